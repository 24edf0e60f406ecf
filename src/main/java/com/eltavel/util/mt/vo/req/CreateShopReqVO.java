/*
 * Carries shop-creation parameters as String fields, with Lombok @Data generating accessors,
 * equals, hashCode and toString.
 */
package com.eltavel.util.mt.vo.req;

import lombok.Data;

@Data
public class CreateShopReqVO {
    private String business_hours;
    private String contact_name;
    private String contact_phone;
    /**
     * Latitude and longitude stay as text, so nothing here checks their format or range.
     */
    private String shop_lat;
    private String second_category;
    private String delivery_service_codes;
    private String shop_name;
    private String shop_lng;
    private String shop_address;
    private String contact_email;
    private String shop_id;
    private String shop_address_detail;
    private String category;
    private String coordinate_type;
}
