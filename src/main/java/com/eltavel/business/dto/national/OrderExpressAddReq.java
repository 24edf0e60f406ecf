/*
 * Request for placing a national express order. It extends OrderBaseReq, so it also carries the
 * channel type and merchant id. It holds the business order number, optional store, callback and
 * product fields, a free-form bizInfo, and the name, phone and four address parts of both the
 * sender and the receiver. srcAddress and destAddress join those parts into one string.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 快递下单请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderExpressAddReq extends OrderBaseReq {

    @ApiModelProperty(name = "orderNo", value = "业务方订单编号", required = true, dataType = "String")
    private String orderNo;

    /**
     * This store id is a String here, while ShopReqDTO carries stationCommonId as a Long; convert
     * it when linking the two.
     */
    @ApiModelProperty(name = "stationCommonId", value = "中台商户门店ID", dataType = "String")
    private String stationCommonId;

    @ApiModelProperty(name = "callBackUrl", value = "业务方回调地址", dataType = "String")
    private String callBackUrl;

    @ApiModelProperty(name = "depositumInfo", value = "托寄物信息", dataType = "String")
    private String depositumInfo;

    @ApiModelProperty(name = "baseProductNo", value = "基础产品代码", dataType = "String")
    private String baseProductNo;

    /**
     * 渠道业务扩展信息（EMS 下单时原样转为 JSON 文本）
     */
    @ApiModelProperty(name = "bizInfo", value = "业务扩展信息", dataType = "Object")
    private Object bizInfo;

    /**
     * 寄件人详情
     */
    @ApiModelProperty(name = "srcName", value = "寄件人姓名", required = true, dataType = "String")
    private String srcName;

    @ApiModelProperty(name = "srcPhone", value = "寄件人电话", required = true, dataType = "String")
    private String srcPhone;

    @ApiModelProperty(name = "srcProvince", value = "寄 省名称", required = true, dataType = "String")
    private String srcProvince;

    @ApiModelProperty(name = "srcCity", value = "寄 城市名称", required = true, dataType = "String")
    private String srcCity;

    @ApiModelProperty(name = "srcDistrict", value = "寄 区镇名称", required = true, dataType = "String")
    private String srcDistrict;

    @ApiModelProperty(name = "srcDetail", value = "寄件地址(详细地址)", required = true, dataType = "String")
    private String srcDetail;

    /**
     * 收件人详情
     */
    @ApiModelProperty(name = "destName", value = "收件人姓名", required = true, dataType = "String")
    private String destName;

    @ApiModelProperty(name = "destPhone", value = "收件人电话", required = true, dataType = "String")
    private String destPhone;

    @ApiModelProperty(name = "destProvince", value = "收 省名称", required = true, dataType = "String")
    private String destProvince;

    @ApiModelProperty(name = "destCity", value = "收 城市名称", required = true, dataType = "String")
    private String destCity;

    @ApiModelProperty(name = "destDistrict", value = "收 区镇名称", required = true, dataType = "String")
    private String destDistrict;

    @ApiModelProperty(name = "destDetail", value = "收件地址(详细地址)", required = true, dataType = "String")
    private String destDetail;

    /**
     * Plain concatenation with no separators: for example, parts P, C, D and X give PCDX. A null
     * part appears as the text "null".
     */
    public String srcAddress() {
        return srcProvince + srcCity + srcDistrict + srcDetail;
    }

    /**
     * Follows the same joining rule as srcAddress, applied to the receiver fields.
     */
    public String destAddress() {
        return destProvince + destCity + destDistrict + destDetail;
    }
}
