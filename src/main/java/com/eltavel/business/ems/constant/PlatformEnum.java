/*
 * Names three platforms as bare constants, with no code or description attached.
 */
package com.eltavel.business.ems.constant;

/**
 * 平台
 */
public enum PlatformEnum {

    ALIPAY, WECHAT, DUMAPP;
}
