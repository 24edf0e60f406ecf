/*
 * Request body for creating a delivery order for a shop, carrying the recipient's location, the
 * goods, the payment, the insurance and tip details, and the push time. Bean Validation requires
 * only dev_id, shop_id, shop_type and push_time; every other field may be null. Lombok generates
 * the accessors, and field names stay snake_case to match the wire names given in
 * ApiModelProperty.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@EqualsAndHashCode(callSuper = false)
public class SflPrCreateOrderReqVO extends NewBaseReqVO {

    @ApiModelProperty(name = "dev_id", value = "api开发者ID")
    @NotNull(message = "api开发者ID 不能为空")
    private Integer dev_id;

    @ApiModelProperty(name = "shop_id", value = "店铺ID")
    @NotBlank(message = "店铺ID 不能为空")
    private String shop_id;

    /**
     * Sets how shop_id is read: 1 means the delivery service's own shop ID, 2 means the caller's
     * ID.
     */
    @ApiModelProperty(name = "shop_type", value = "店铺ID类型 1:顺丰店铺ID 2:接入方店铺ID")
    @NotNull(message = "店铺ID类型 不能为空")
    private Integer shop_type;

    /**
     * Coordinates are kept as strings, and their coordinate system is given by lbs_type.
     */
    @ApiModelProperty(name = "user_lng", value = "用户地址经度")
    private String user_lng;

    @ApiModelProperty(name = "user_lat", value = "用户地址纬度")
    private String user_lat;

    @ApiModelProperty(name = "user_address", value = "用户详细地址")
    private String user_address;

    @ApiModelProperty(name = "city_name", value = "发单城市")
    private String city_name;

    @ApiModelProperty(name = "weight", value = "物品重量（单位：克）")
    private Integer weight;

    @ApiModelProperty(name = "product_type", value = "物品类型  药品10")
    private Integer product_type;

    /**
     * Amounts are whole cents, so 12.50 is sent as 1250.
     */
    @ApiModelProperty(name = "total_price", value = "用户订单总金额（单位：分）")
    private Integer total_price;

    @ApiModelProperty(name = "is_appoint", value = "是否是预约单")
    private Integer is_appoint;

    /**
     * Nothing here checks that this is present when is_appoint marks a booked order.
     */
    @ApiModelProperty(name = "expect_time", value = "期望送达时间,预约单需必传  秒级时间戳")
    private Integer expect_time;

    @ApiModelProperty(name = "lbs_type", value = "坐标类型，1：百度坐标，2：高德坐标")
    private Integer lbs_type;

    @ApiModelProperty(name = "pay_type", value = "用户支付方式：1、已支付 0、货到付款")
    private Integer pay_type;

    @ApiModelProperty(name = "receive_user_money", value = "代收金额")
    private Integer receive_user_money;

    @ApiModelProperty(name = "is_insured", value = "是否保价，0：非保价；1：保价")
    private Integer is_insured;

    @ApiModelProperty(name = "declared_value", value = "保价金额 单位：分")
    private Integer declared_value;

    /**
     * The 100-cent minimum is not checked in this class.
     */
    @ApiModelProperty(name = "gratuity_fee", value = "订单小费，不传或者传0为不加小费 单位分，加小费最低不能少于100分")
    private Integer gratuity_fee;

    @ApiModelProperty(name = "rider_pick_method", value = "物流流向")
    private Integer rider_pick_method;

    @ApiModelProperty(name = "push_time", value = "推单时间")
    @NotNull(message = "推单时间 不能为空")
    private Integer push_time;
}
