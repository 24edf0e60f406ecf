/*
 * Request for an SF medical freight quote, carrying an optional product type and parcel weight
 * plus sender and recipient addresses split into province, city, district and detail. Lombok @Data
 * generates the accessors, and the @NotBlank fields are checked only when the object goes through
 * bean validation, such as a @Valid parameter.
 */
package com.eltavel.pojo.vo.sfmedical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @Description: 顺丰医药 运费查询
 */
@Data
public class SfFreightQueryReqVO extends SfMedicalBaseReqVO {

    /**
     * Optional, with no constraint, so null or blank passes validation.
     */
    @ApiModelProperty(name = "expressType", value = "产品类型", required = false, dataType = "String")
    private String expressType;

    /**
     * Weight is held as a String, so no numeric or range check happens here, and blank is
     * accepted.
     */
    @ApiModelProperty(name = "parcelWeighs", value = "包裹重量", required = false, dataType = "String")
    private String parcelWeighs;

    @NotBlank(message = "寄件人省份 (必填)")
    @ApiModelProperty(name = "srcProvince", value = "寄件人省份", required = true, dataType = "String")
    private String srcProvince;

    @NotBlank(message = "寄件人城市 (必填)")
    @ApiModelProperty(name = "srcCity", value = "寄件人城市", required = true, dataType = "String")
    private String srcCity;

    @NotBlank(message = "寄件人镇/区 (必填)")
    @ApiModelProperty(name = "srcDistrict", value = "寄件人镇/区", required = true, dataType = "String")
    private String srcDistrict;

    /**
     * The message asks for a real, accurate address, but only non-blankness is enforced.
     */
    @NotBlank(message = "寄件人详细地址,须真实准确 (必填)")
    @ApiModelProperty(name = "srcAddress", value = "寄件人详细地址", required = true, dataType = "String")
    private String srcAddress;

    /**
     * Recipient fields follow the same non-blank rule as the sender fields.
     */
    @NotBlank(message = "收件人省份 (必填)")
    @ApiModelProperty(name = "destProvince", value = "收件人省份", required = true, dataType = "String")
    private String destProvince;

    @NotBlank(message = "收件人城市 (必填)")
    @ApiModelProperty(name = "destCity", value = "收件人城市", required = true, dataType = "String")
    private String destCity;

    @NotBlank(message = "收件人镇区 (必填)")
    @ApiModelProperty(name = "destDistrict", value = "收件人镇区", required = true, dataType = "String")
    private String destDistrict;

    @NotBlank(message = "收件人详细地址,须真实准确 (必填)")
    @ApiModelProperty(name = "destAddress", value = "收件人详细地址", required = true, dataType = "String")
    private String destAddress;
}
