/*
 * Holds public, mutable static strings for credentials, charset, version and endpoint names;
 * nothing here assigns them, so each stays null until some code sets it.
 */
package com.eltavel.business.mt.constants;

/**
 * 常量管理
 */
public class Config {
    public static String DEVELOPER_ID;
    public static String SIGN_KEY;
    public static String CHARSET;
    public static String VERSION;

    public static String SHOP_QUERY;
    public static String SHOP_CREATE;
    public static String ORDER_CREATE_BY_SHOP;
    public static String ORDER_QUERY_STATUS;
    public static String ORDER_CANCEL;

}
