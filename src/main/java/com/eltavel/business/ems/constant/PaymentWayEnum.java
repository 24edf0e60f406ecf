/*
 * Lists the payment channels an order may use, including delayed payment and sending a link to pay
 * on a platform.
 */
package com.eltavel.business.ems.constant;

public enum PaymentWayEnum {

    /**
     * 第三方支付
     */
    THIRD_PART_PAY,

    /**
     * 微信支付
     */
    WECHAT,

    /**
     * 银联支付
     */
    UNIONPAY,

    /**
     * 延迟支付
     */
    DELAYPAY,

    /**
     * 发送链接到平台支付
     */
    SENDPAY,

    /**
     * 支付宝
     */
    ALIPAY
}
