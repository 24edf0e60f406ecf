/*
 * Carries a request to place an SF Express order. On validation, the @NotBlank fields must be
 * non-null and contain non-whitespace text: order id, sender and receiver name, sender and
 * receiver phone, and sender and receiver detailed address. Every other field may be left null.
 * The goods travel as one nested SfGoodsDto.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 申请顺丰订单请求
 */
@Data
public class ApplyOrderDto {

    @ApiModelProperty(value = "客户订单号", required = true)
    @NotBlank(message = "订单号不能为空")
    private String orderId;

    /**
     * Optional, and no constraint applies, so null passes validation.
     */
    @ApiModelProperty(value = "寄件公司")
    private String senderCompany;

    @ApiModelProperty(value = "寄件联系人", required = true)
    @NotBlank(message = "寄件联系人不能为空")
    private String senderName;

    @ApiModelProperty(value = "寄件电话", required = true)
    @NotBlank(message = "寄件电话不能为空")
    private String senderTel;

    @ApiModelProperty(value = "寄件手机")
    private String senderMobile;

    /**
     * Province, city and county are all optional, unlike the detailed address below, which is
     * required.
     */
    @ApiModelProperty(value = "寄件省")
    private String senderProvince;

    @ApiModelProperty(value = "寄件市")
    private String senderCity;

    @ApiModelProperty(value = "寄件区县")
    private String senderCounty;

    @ApiModelProperty(value = "寄件详细地址", required = true)
    @NotBlank(message = "寄件地址不能为空")
    private String senderAddress;

    @ApiModelProperty(value = "收件联系人", required = true)
    @NotBlank(message = "收件联系人不能为空")
    private String receiverName;

    @ApiModelProperty(value = "收件电话", required = true)
    @NotBlank(message = "收件电话不能为空")
    private String receiverTel;

    @ApiModelProperty(value = "收件手机")
    private String receiverMobile;

    @ApiModelProperty(value = "收件省")
    private String receiverProvince;

    @ApiModelProperty(value = "收件市")
    private String receiverCity;

    @ApiModelProperty(value = "收件区县")
    private String receiverCounty;

    @ApiModelProperty(value = "收件详细地址", required = true)
    @NotBlank(message = "收件地址不能为空")
    private String receiverAddress;

    /**
     * Kept as a free String rather than a boolean, and no constraint limits its value.
     */
    @ApiModelProperty(value = "是否统一运单号")
    private String isUnifiedWaybillNo;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * A single goods item, so this request cannot carry a list of cargo.
     */
    @ApiModelProperty(value = "托寄物")
    private SfGoodsDto cargo;
}
