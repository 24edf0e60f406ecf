package com.eltavel.util.mt;

/**
 * All fields start null and must be assigned before any MTRequestHelper call, which reads them on
 * every request.
 */
public class Config {
    public static String DEVELOPER_ID; //开发者ID
    public static String SIGN_KEY; //签名秘钥

    public static String CHARSET;//字符编码
    public static String VERSION;//API版本

    public static String SHOP_QUERY;// 查询配送门店地址

    public static String SHOP_CREATE;// 创建/更新配送门店地址

    public static String ORDER_CREATE_BY_SHOP;// 保存配送单地址
    public static String ORDER_QUERY_STATUS;// 查询配送订单地址
    public static String ORDER_CANCEL;// 取消配送单地址

}
