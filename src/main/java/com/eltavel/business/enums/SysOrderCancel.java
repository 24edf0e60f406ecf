/*
 * Lists order cancellation reasons with numeric codes grouped by range: 1xx for the customer or
 * integrating side, 2xx for the delivery side, 499 for the system and 599 for unknown causes.
 */
package com.eltavel.business.enums;

import java.util.stream.Stream;

/**
 * @Description 系统订单取消原因
 */
public enum SysOrderCancel {
    C_VOLUNTARILY(101,"顾客主动取消"),
    C_UPDATEINFO(102,"顾客更改配送时间/地址"),
    C_PRODUCT_PROBLEM(103,"备货、包装、货品质量问题取消"),
    C_ORDER_INFO(104,"订单信息有误"),
    C_OTHER(199,"其他接入方原因"),
    S_ATTITUDE(201,"配送服务态度问题取消"),
    S_TIME_OUT(202,"骑手配送不及时"),
    S_CANCEL(203,"骑手主动取消"),
    S_NO_RIDER(204,"没有骑手接单"),
    SYS_OTHER(499,"系统原因取消"),
    OTHER(599,"其它未知原因"),
    ;
    private final Integer code;
    private final String desc;

    SysOrderCancel(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * @Description 根据枚举值获取枚举类型
     * @Param [code]
     **/
    public static SysOrderCancel getByCode(Integer code) {
        // The first constant whose code equals the argument wins; an unlisted code such as 205, or
        // null, ends in IllegalArgumentException rather than a null return.
        return Stream.of(values()).filter(sysComponent -> sysComponent.code.equals(code)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("无效取消码"));
    }

    public Integer code() {
        return code;
    }

    public String desc() {
        return desc;
    }
}
