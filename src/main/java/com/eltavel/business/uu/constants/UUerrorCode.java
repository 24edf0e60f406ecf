/*
 * UU error codes with their message text; only 1009 is defined, for an invalid or already used
 * price token.
 */
package com.eltavel.business.uu.constants;

/**
 * UU 接口错误码
 */
public enum UUerrorCode {
    ONE_ZEROS_NINE(1009, "金额令牌无效或已使用，请重新计算订单价格");

    UUerrorCode(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private final Integer code;
    private final String desc;

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }
}
