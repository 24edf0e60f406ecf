/*
 * Lists the platform's order cancel reason codes with their texts, in three-digit and four-digit
 * (11xx, 12xx, 13xx) groups; getDescByCode turns a code into its text.
 */
package com.eltavel.business.mt.constants;

import java.util.stream.Stream;

public enum MtOrderCancelReason {

    ONE_ONE(101, "顾客主动取消"),
        ONE_TWO(102, "顾客更改配送时间/地址"),
        ONE_THREE(103, "备货、包装、货品质量问题取消"),
        ONE_NINE(199, "其他接入方原因"),
    TWO_ONE(201, "配送服务态度问题取消"),
        TWO_TWO(202, "骑手配送不及时"),
        TWO_THREE(203, "骑手取货不及时"),
        TWO_NINE_NINE(299, "其他美团配送原因"),
    THREE_NINE_NINE(399, "其他原因"),

    ELEVEN_TEN(1110, "取货地址超区"),
        ELEVEN_ELEVEN(1111, "送货地址超区"),
        ELEVEN_NINES(1199, "其他接入方原因"),

    TWELVE_ONE(1201, "当前运力紧张，暂无骑手接单，建议稍后重新发单"),
        TWELVE_TWO(1202, "因骑手原因，订单被取消"),
        TWELVE_THREE(1203, "因系统原因，订单被取消，建议稍后重新发单"),
        TWELVE_NINES(1299, "其他美团配送原因"),
    THIRTEEN_NINES(1399, "其他原因");

    private Integer code;
    private String reason;

    public Integer code() {
        return code;
    }
    public String reason() {
        return reason;
    }

    MtOrderCancelReason(Integer code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /**
     * Scans values() in declaration order and takes the first equal code; an unknown or null code
     * matches nothing and falls back to THREE_NINE_NINE, so 1500 gives the text of code 399.
     */
    public static String getDescByCode(Integer code) {
        return Stream.of(MtOrderCancelReason.values()).filter(e->e.code.equals(code)).findFirst().orElse(THREE_NINE_NINE).reason();
    }
}
