/*
 * Request for a freight quote when placing an order: sender and receiver addresses split into
 * province, city, district and detail, plus parcel weight, item count and optional express type or
 * product code, on top of the fields inherited from OrderBaseReq. Lombok generates the accessors,
 * constructors and builder.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.Positive;

/**
 * 下单获取运费
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderExpressValuationReq extends OrderBaseReq{
    @ApiModelProperty(name = "expressType", value = "物流产品类型(不填写使用现有默认) ", dataType = "String")
    private String expressType;

    @Positive
    @ApiModelProperty(name = "parcelWeighs", value = "包裹重量", required = true, dataType = "int")
    private int parcelWeighs;

    @ApiModelProperty(name = "srcProvince", value = "寄件人省份", required = true, dataType = "String")
    private String srcProvince;

    @ApiModelProperty(name = "srcCity", value = "寄件人城市", required = true, dataType = "String")
    private String srcCity;

    @ApiModelProperty(name = "srcDistrict", value = "寄件人镇/区", required = true, dataType = "String")
    private String srcDistrict;

    @ApiModelProperty(name = "srcDetail", value = "寄件人详细地址", required = true, dataType = "String")
    private String srcDetail;

    @ApiModelProperty(name = "destProvince", value = "收件人省份", required = true, dataType = "String")
    private String destProvince;

    @ApiModelProperty(name = "destCity", value = "收件人城市", required = true, dataType = "String")
    private String destCity;

    @ApiModelProperty(name = "destDistrict", value = "收件人镇区", required = true, dataType = "String")
    private String destDistrict;

    @ApiModelProperty(name = "destDetail", value = "收件人详细地址", required = true, dataType = "String")
    private String destDetail;

    /**
     * Same rule as the weight: a missing count defaults to 0 and fails validation, so callers must
     * send at least 1.
     */
    @Positive
    @ApiModelProperty(name = "destDetail", value = "合计件数，单位个", dataType = "int")
    private int mailNum;

    @ApiModelProperty(name = "productCode", value = "15位产品代码", required = false, dataType = "String")
    private String productCode;

    private String orderId;

    /*站点配置id*/
    private Long stationCommonId;

    /**
     * Joins the four parts with no separator, so 广东省, 深圳市, 南山区 and X路1号 give one run-on string. A
     * null part appears as the text "null".
     */
    public String srcAddress(){
        return this.srcProvince + srcCity + srcDistrict + srcDetail;
    }

    public String destAddress(){
        return this.destProvince + destCity + destDistrict + destDetail;
    }
}
