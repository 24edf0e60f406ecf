package com.eltavel.util.ems;

/**
 * describe: EMS接口信息配置信息
 */
public class EMSConfig {

    /**
     * 创建订单
     */
    public static String EMS_CREATE_MULTIPLE_ORDER;

    /**
     * 查询订单详情
     */
    public static String EMS_ORDER_OPERATION_DETAILS;

    /**
     * 取消订单
     */
    public static String EMS_ORDER_CANCEL_ORDER;

    /**
     * 邮政快递物流查询接口
     */
    public static String EMS_ORDER_LOGISTICS;

    /**
     * EMS运费查询
     */
    public static String EMS_CALCULATE_PRICE;

    /**
     * 绑定邮件号
     */
    public static String EMS_BIND_MAIL_CODE;
}
