/*
 * Carries the data for creating a delivery order: the business order id, goods category,
 * destination city, area, address and coordinates, receiver, prices, tip, weight, callback, and a
 * list of product lines. Lombok's @Data generates the accessors, and the Swagger annotations
 * describe each field in the generated API docs. The nested ProductInfo holds one line of goods.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class OrderAddReqDTO {

    /**
     * Unlike orderId, this field is not marked required, because it is described as the id that
     * the logistics platform returns.
     */
    @ApiModelProperty(name="deliveryId",value = "物流品台返回的id",dataType = "String")
    private String deliveryId;  //物流品台返回的id

    @ApiModelProperty(name="orderId",value = "业务方订单id",required = true,dataType = "String")
    private String orderId;     //业务方订单id

    @ApiModelProperty(name="goodsTypeCode",value = "物品品类码",required = true,dataType = "String")
    private Integer goodsTypeCode;  //物品品类码

    @ApiModelProperty(name="cityName",value = "城市名称（必须带 '市'）",required = true,dataType = "String")
    private String cityName;    //城市名称

    @ApiModelProperty(name="area",value = "区/镇",required = true,dataType = "String")
    private String area; //区

    /**
     * Money amounts are held as strings in yuan, so any arithmetic on totalPrice or payMoney needs
     * parsing first. Only totalPrice is marked required.
     */
    @ApiModelProperty(name="totalPrice",value = "订单总价 单位 '元'",required = true,dataType = "String")
    private String totalPrice; //订单总价

    @ApiModelProperty(name="payMoney",value = "实际要支付的订单价格",dataType = "String")
    private String payMoney; //实际要支付的订单价格

    @ApiModelProperty(name="callback",value = "业务方回调地址",required = true,dataType = "String")
    private String callback; //业务方回调地址

    @ApiModelProperty(name="receiverName",value = "收货人姓名",required = true,dataType = "String")
    private String receiverName; //收货人姓名

    @ApiModelProperty(name="receiverPhone",value = "收货人手机号",required = true,dataType = "String")
    private String receiverPhone; //收货人手机号

    @ApiModelProperty(name="toAddress",value = "收货人地址",required = true,dataType = "String")
    private String toAddress; //收货人地址

    @ApiModelProperty(name="toLng",value = "收货地经度（高德坐标系）",required = true,dataType = "String")
    private String toLng; //收货地经度（高德坐标系）

    @ApiModelProperty(name="toLat",value = "收货地纬度（高德坐标系）",required = true,dataType = "String")
    private String toLat; //收货地纬度（高德坐标系）

    /**
     * Unlike the price fields, the tip is an Integer, so it holds only whole yuan.
     */
    @ApiModelProperty(name="tips",value = "小费 单位：元 （正整数）",dataType = "String")
    private Integer tips; //小费 单位：元 （正整数）

    @ApiModelProperty(name="cargoWeight",value = "订单重量 单位：kg",required = true,dataType = "String")
    private Integer cargoWeight; //订单重量 单位：kg

    @ApiModelProperty(name="cargoNum",value = "订单商品数量",dataType = "String")
    private Integer cargoNum; //订单商品数量

    @ApiModelProperty(name="channelType",value = "订单备注",dataType = "String")
    private String remark; //订单备注

    @ApiModelProperty(name="originNo",value = "订单来源编号",dataType = "String")
    private String originNo; //订单来源编号

    /**
     * The field is a Long holding a timestamp in seconds. Its annotation says it is required only
     * for scheduled orders.
     */
    @ApiModelProperty(name="publishTime",value = "预约取货时间（秒级时间戳，预发单必填）",dataType = "String")
    private Long publishTime;  //预约取货的时间

    /**
     * Each ProductInfo entry is one line of goods. Nothing here ties the cargoNum field to the
     * number or counts of these entries.
     */
    @ApiModelProperty(name="productInfoList",value = "订单商品明细",required = true,dataType = "String")
    private List<ProductInfo> productInfoList; //商品明细

    /**
     * 商品详情
     */
    @Data
    @ApiModel
    public static class ProductInfo{

        @ApiModelProperty(name="skuName",value = "商品名称，限制长度128",required = true,dataType = "String")
        private String skuName;  //商品名称，限制长度128

        @ApiModelProperty(name="productNo",value = "商品编码，限制长度64",required = true,dataType = "String")
        private String productNo; //商品编码

        @ApiModelProperty(name="count",value = " 商品数量",required = true,dataType = "String")
        private Integer count;   //  商品数量

        @ApiModelProperty(name="unit",value = "商品单位，默认：件",required = true,dataType = "String")
        private String unit; //商品单位，默认：件

        /**
         * Like the order totals, the unit price is a string in yuan.
         */
        @ApiModelProperty(name="skuPrice",value = "单品价格 元",required = true,dataType = "String")
        private String skuPrice; //单品价格
    }

}
