/*
 * Holds the API version string and the five open API endpoint paths as plain constants, the same
 * paths that SFMedicalMethodEnum stores as its display values.
 */
package com.eltavel.business.sf.medical.constant;

public class SfMedicalConfig {

    public static final String VERSION = "1.0";

    /**
     * 开放接口的方法
     */
    public final static String ADD_ORDER = "/api/open/api/addOrder";

    public final static String FREIGHT_QUERY = "/api/open/api/freightQuery";

    public final static String LIST_ORDER_ROUTE = "/api/open/api/listOrderRoute";

    public final static String SIEVE_ORDER = "/api/open/api/sieveOrder";

    public final static String CANCEL_THIRD_ORDER = "/api/open/api/cancelThirdOrder";

}
