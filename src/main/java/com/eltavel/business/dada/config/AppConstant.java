/*
 * Fixed Dada API hosts for QA and production, request format and version values, and callback
 * addresses for test and production; AppConfig picks its host from these.
 */
package com.eltavel.business.dada.config;

/**
 * desc: 常量
 **/
public class AppConstant {
    public static final String ONLINE_HOST = "https://newopen.imdada.cn";
    public static final String QA_HOST = "http://newopen.qa.imdada.cn";
    public static final String FORMAT = "json";
    public static final String V = "1.0";
    public static final String QA_CALL_BACK_URL = "https://test.callback.example/logistic/order/notify/";
    public static final String ONLINE_CALL_BACK_URL = "https://callback.example/logistic/order/notify/";
}
