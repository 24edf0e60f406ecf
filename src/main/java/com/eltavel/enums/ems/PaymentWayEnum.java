package com.eltavel.enums.ems;

/**
 * There are no explicit codes, so name() and ordinal() identify a constant, and reordering shifts
 * ordinals.
 */
public enum  PaymentWayEnum {
    /**
     * 第三方支付
     */
    THIRD_PART_PAY,
    /**
     * 微信支付
     */
    WECHAT,
    /**
     * 银联
     */
    UNIONPAY,
    /**
     * 到付
     */
    DELAYPAY,
    /**
     * 寄付
     */
    SENDPAY,
    /**
     * 支付宝
     */
    ALIPAY
}
