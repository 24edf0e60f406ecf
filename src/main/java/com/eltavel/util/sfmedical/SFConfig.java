/*
 * Holds the endpoint URLs and version string as non-final static fields that
 * SFMedicalRequestHelper reads on every call; they stay null until something assigns them.
 */
package com.eltavel.util.sfmedical;

/**
 * SF 配置类
 *
 */
public class SFConfig {
    /**
     * 接口版本
     */
    public static String VERSION;
    /**
     * 批量下单
     */
    public static String ADD_ORDER;
    /**
     * 顺丰时效运费查询
     */
    public static String FREIGHT_QUERY;
    /**
     * 顺丰直连路由查询
     */
    public static String LIST_ORDER_ROUTE;
    /**
     * 顺利直连订单筛选
     */
    public static String SIEVE_ORDER;
    /**
     * 顺利直连取消下单
     */
    public static String CANCEL_THIRD_ORDER;
    public static String VERSION_V2;
    public static String QUERY_ROUTES;
    public static String PRINT_WAY_BILLS;


}
