/*
 * Carries a priced quote for an order: the money amounts, the delivery distance and a price token,
 * plus the inherited status code and message. Every amount is kept as a String, so callers must
 * parse it before doing any arithmetic.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Generated equality and hashing also compare the inherited base fields, because callSuper is
 * true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetOrderPriceResp extends UUBaseResp{
    @ApiModelProperty("第三方对接平台订单id")
    private String origin_id;
    @ApiModelProperty("金额令牌，提交订单前必须先计算价格")
    private String price_token;
    @ApiModelProperty("订单总金额（优惠前）")
    private String total_money;
    @ApiModelProperty("实际需要支付金额")
    private String need_paymoney;
    @ApiModelProperty("总优惠金额")
    private String total_priceoff;
    @ApiModelProperty("配送距离（单位：米）")
    private String distance;
    @ApiModelProperty("跑腿费")
    private String freight_money;
    @ApiModelProperty("优惠券ID")
    private String couponid;
    @ApiModelProperty("优惠券金额")
    private String coupon_amount;
    @ApiModelProperty("加价金额")
    private String addfee;
    @ApiModelProperty("商品保价金额")
    private String goods_insurancemoney;
    @ApiModelProperty("price_token的过期时间（单位：秒）")
    private String expires_in;
}
