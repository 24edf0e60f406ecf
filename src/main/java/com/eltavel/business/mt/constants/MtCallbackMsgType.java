/*
 * Maps numeric callback message types to constants. getByCode falls back to INVALID instead of
 * returning null.
 */
package com.eltavel.business.mt.constants;

import java.util.stream.Stream;

public enum MtCallbackMsgType {
    /** 订单状态相关 */
    ORDER_STATUS(19101),
    /** 订单异常相关 */
    ORDER_EX(19102),
    /** 门店状态相关 */
    SHOP_STATE(19103),
    /** 商家骑手配送区域相关 */
    SHOP_DELIVERY_AREA(19104),
    /** 商家骑手作户高峰相关 */
    SHOP_DELIVERY_RISK(19105),
    INVALID(-1);

    private Integer code;

    MtCallbackMsgType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    public static MtCallbackMsgType getByCode(Integer code){
        // Example: 19103 gives SHOP_STATE, while null or an unknown value such as 0 gives INVALID
        // because no code equals it.
        return Stream.of(values()).filter(t -> t.code.equals(code)).findFirst().orElse(INVALID);
    }
}
