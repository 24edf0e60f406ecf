/*
 * Lists three client platforms by constant name alone, with no code or label attached.
 */
package com.eltavel.enums.ems;

public enum PlatformEnum {
    /**
     * 支付宝
     */
    ALIPAY,
    /**
     * 微信
     */
    WECHAT,
    /**
     * 嘟嘟
     */
    DUMAPP
}
