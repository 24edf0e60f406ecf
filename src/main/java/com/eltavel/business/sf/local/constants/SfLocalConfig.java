/*
 * Holds the relative paths of the same-city delivery open API, one constant per operation,
 * alongside a shared prefix field.
 */
package com.eltavel.business.sf.local.constants;

public class SfLocalConfig {

    /**
     * Not final and never assigned here, so it stays null until other code sets it at runtime.
     */
    public static String INTERFACE_PREFIX;

    public static final String PRE_CREATE_ORDER = "/open/api/external/precreateorder";

    public static final String CREATE_ORDER = "/open/api/external/createorder";

    /**
     * Same path as ORDER_CANCEL in UrlConstants.
     */
    public static final String CANCEL_ORDER = "/open/api/external/cancelorder";

    /**
     * Same path as TIP_ADD in UrlConstants.
     */
    public static final String ADD_ORDER_GRATUITYFEE = "/open/api/external/addordergratuityfee";

    public static final String LIST_ORDER_FEED = "/open/api/external/listorderfeed";

    public static final String GET_ORDER_STATUS = "/open/api/external/getorderstatus";

}
