/*
 * Holds a shop-update request keyed by shop_id; unlike the creation request, it has no category
 * fields and no business hours.
 */
package com.eltavel.business.mt.req;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, and any field left
 * unset stays null.
 */
@Data
@EqualsAndHashCode
@ToString
public class MtShopUpdateReq {
    /** 门店唯一标识，商家门店 ID */
    private String  shop_id;

    /** 门店名称 */
    private String  shop_name;

    /** 联系人 */
    private String  contact_name;

    /** 联系人电话 */
    private String  contact_phone;

    /** 接收告警邮箱 */
    private String  contact_email;

    /** 所在地址省市区街道 */
    private String  shop_address;

    /** 门店所在详细地址 */
    private String  shop_address_detail;

    /** 门店所在详细地址经度 */
    private String  shop_lng;

    /** 门店所在详细地址纬度 */
    private String  shop_lat;

    /** 坐标系类型 */
    private Integer coordinate_type;

    /** 开通的配送服务编码 */
    private String  delivery_service_codes;
}
