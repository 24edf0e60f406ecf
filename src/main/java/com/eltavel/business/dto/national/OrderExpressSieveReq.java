/*
 * Describes a sender and a receiver address, each split into province, city, district and detail,
 * plus an optional base product code. When the request is validated, Bean Validation rejects any
 * blank address part. The two helper methods join each side's parts into a single string.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

/**
 * Equality and hashCode include fields inherited from OrderBaseReq as well as those declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderExpressSieveReq extends OrderBaseReq {

    /**
     * 寄件人详情
     */
    @NotBlank(message = "provinceName 不能为空")
    @ApiModelProperty(name = "srcProvince", value = "寄 省名称", required = true, dataType = "String")
    private String srcProvince;

    @NotBlank(message = "cityName 不能为空")
    @ApiModelProperty(name = "srcCity", value = "寄 城市名称 带'市'", required = true, dataType = "String")
    private String srcCity;

    @NotBlank(message = "distAreaName 不能为空")
    @ApiModelProperty(name = "srcDistrict", value = "寄 区镇名称", required = true, dataType = "String")
    private String srcDistrict;

    @NotBlank(message = "destDetail 不能为空")
    @ApiModelProperty(name = "srcDetail", value = "寄件地址(详细地址)", required = true, dataType = "String")
    private String srcDetail;

    /**
     * 收件人详情
     */
    @NotBlank(message = "destProvince 不能为空")
    @ApiModelProperty(name = "destProvince", value = "收 省名称", required = true, dataType = "String")
    private String destProvince;

    /**
     * As its API text notes, the city name keeps its city suffix, so the joined address includes
     * it.
     */
    @NotBlank(message = "destCity 不能为空")
    @ApiModelProperty(name = "destCity", value = "收 城市名称 '市'", required = true, dataType = "String")
    private String destCity;

    @NotBlank(message = "destDistrict 不能为空")
    @ApiModelProperty(name = "destDistrict", value = "收 区镇名称", required = true, dataType = "String")
    private String destDistrict;

    @NotBlank(message = "destDetail 不能为空")
    @ApiModelProperty(name = "destDetail", value = "收件地址(详细地址)", required = true, dataType = "String")
    private String destDetail;

    /**
     * 基础产品代码
     */
    @ApiModelProperty(name = "baseProductNo", value = "基础产品代码", required = false, dataType = "String")
    public String baseProductNo;

    /**
     * Joins the four parts with no separator, so parts A, B, C and D give ABCD; a null part would
     * appear as the text null.
     */
    public String srcAddress() {
        return srcProvince + srcCity + srcDistrict + srcDetail;
    }

    public String destAddress() {
        return destProvince + destCity + destDistrict + destDetail;
    }
}
