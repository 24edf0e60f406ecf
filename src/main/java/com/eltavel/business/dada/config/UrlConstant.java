/*
 * Dada API path constants, each appended after a host to form a full request URL.
 */
package com.eltavel.business.dada.config;

/**
 * 达达接口路径（拼在 host 之后）
 */
public class UrlConstant {
    public static final String CITY_CODE_URL = "/api/cityCode/list";
    public static final String SHOP_ADD_URL = "/api/shop/add";
    public static final String ORDER_ADD_URL = "/api/order/addOrder";
}
