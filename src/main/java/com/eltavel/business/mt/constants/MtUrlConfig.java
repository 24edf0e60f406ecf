/*
 * Holds the constants for calling the platform's delivery API: the protocol version, the charset
 * and the absolute HTTPS endpoints for querying, creating and updating shops, for creating,
 * pre-creating, querying and cancelling orders, and for adding a tip.
 */
package com.eltavel.business.mt.constants;

public class MtUrlConfig {

    /**
     * 访问协议版本
     */
    public static final String VERSION = "2";

    /**
     * VERSION and CHARSET are kept as strings, so they can go straight into request parameters
     * without any conversion.
     */
    public static final String CHARSET = "utf-8";

    /**
     * 门店
     */
    public static final String SHOP_QUERY = "https://api-open-cater.meituan.com/peisong/shop/query";
    public static final String SHOP_CREATE = "https://api-open-cater.meituan.com/peisong/shop/create";
    public static final String SHOP_UPDATE = "https://api-open-cater.meituan.com/peisong/shop/update";

    /**
     * 订单
     */
    public static final String ORDER_CREATE_BY_SHOP = "https://api-open-cater.meituan.com/peisong/order/createByShop";
    public static final String PRE_ORDER_CREATE = "https://api-open-cater.meituan.com/peisong/order/preCreateByShop";
    public static final String ORDER_QUERY_STATUS = "https://api-open-cater.meituan.com/peisong/order/queryStatus";
    public static final String ORDER_CANCEL = "https://api-open-cater.meituan.com/peisong/order/cancel";

    /**
     * 加小费
     */
    public static final String ADD_TIP= "https://api-open-cater.meituan.com/peisong/order/addTip";
}
