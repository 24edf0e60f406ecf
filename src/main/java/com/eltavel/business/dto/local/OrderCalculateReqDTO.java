/*
 * Carries the input for a delivery fee estimate: the order id, the destination (city, area,
 * address, receiver and coordinates), cargo value, weight and count, an optional tip and pickup
 * time, and a list of line items. Lombok @Data generates getters, setters, equals, hashCode and
 * toString for this class and its nested item class. ApiModelProperty only describes fields in
 * Swagger docs; it enforces nothing.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 运单费用预估请求对象
 */
@Data
public class OrderCalculateReqDTO {

    @ApiModelProperty(name = "orderId", value = "业务方订单id", required = true, dataType = "String")
    private String orderId;

    @ApiModelProperty(name = "goodsTypeCode", value = "物品品类码", required = true, dataType = "String")
    private Integer goodsTypeCode;

    /**
     * The rule that the city name carries the '市' suffix is stated only in the doc text; nothing
     * here checks it, so callers must supply it that way.
     */
    @ApiModelProperty(name = "cityName", value = "城市名称（必须带 '市'）", required = true, dataType = "String")
    private String cityName;

    @ApiModelProperty(name = "area", value = "区/镇", required = true, dataType = "String")
    private String area;

    /**
     * Kept as a String in yuan, so parsing and rounding happen wherever the value is read.
     */
    @ApiModelProperty(name = "cargoPrice", value = "订单金额 单位 '元'", required = true, dataType = "String")
    private String cargoPrice;

    @ApiModelProperty(name = "receiverName", value = "收货人姓名", required = true, dataType = "String")
    private String receiverName;

    @ApiModelProperty(name = "receiverPhone", value = "收货人手机号", required = true, dataType = "String")
    private String receiverPhone;

    @ApiModelProperty(name = "toAddress", value = "收货人地址", required = true, dataType = "String")
    private String toAddress;

    @ApiModelProperty(name = "toLng", value = "收货地经度（高德坐标系）", required = true, dataType = "String")
    private String toLng;

    @ApiModelProperty(name = "toLat", value = "收货地纬度（高德坐标系）", required = true, dataType = "String")
    private String toLat;

    /**
     * Optional; when sent it is documented as a positive whole number of yuan, still held as a
     * String.
     */
    @ApiModelProperty(name = "tips", value = "小费 单位：元 （正整数）", dataType = "String")
    private String tips;

    @ApiModelProperty(name = "cargoWeight", value = "订单重量 单位：kg", required = true, dataType = "String")
    private String cargoWeight;

    @ApiModelProperty(name = "cargoNum", value = "订单商品数量", dataType = "String")
    private Integer cargoNum;

    @ApiModelProperty(name = "channelType", value = "订单备注", dataType = "String")
    private String remark;

    @ApiModelProperty(name = "originNo", value = "订单来源编号", dataType = "String")
    private String originNo;

    /**
     * A boxed Long, so it can stay null; the doc says it holds seconds since the epoch and must be
     * set for pre-booked orders.
     */
    @ApiModelProperty(name = "publishTime", value = "预约取货时间（秒级时间戳，预发单必填）", dataType = "String")
    private Long publishTime;

    @ApiModelProperty(name = "productInfoList", value = "订单商品明细", required = true, dataType = "String")
    private List<ProductInfo> productInfoList;
    /**
     * 订单商品明细
     */
    @Data
    public static class ProductInfo {
        /**
         * The 128 and 64 character limits on skuName and productNo are only documented; no
         * annotation here enforces them.
         */
        @ApiModelProperty(name = "skuName", value = "商品名称，限制长度128", required = true, dataType = "String")
        private String skuName;

        @ApiModelProperty(name = "productNo", value = "商品编码，限制长度64", required = true, dataType = "String")
        private String productNo;

        @ApiModelProperty(name = "count", value = " 商品数量", required = true, dataType = "String")
        private Integer count;

        @ApiModelProperty(name = "unit", value = "商品单位，默认：件", required = true, dataType = "String")
        private String unit;

        @ApiModelProperty(name = "skuPrice", value = "单品价格 元", required = true, dataType = "String")
        private String skuPrice;
    }
}
