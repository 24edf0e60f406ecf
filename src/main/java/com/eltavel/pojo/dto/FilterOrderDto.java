/*
 * Asks SF Express to screen whether an order can be served. Only receiverAddress is required;
 * every other field may be null, including the order id and filter type.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 顺丰筛单请求
 */
@Data
public class FilterOrderDto {

    /**
     * Nullable Integer with no range check, so validation accepts any value or none.
     */
    @ApiModelProperty(value = "筛单类型：1自动筛单 2可人工筛单")
    private Integer filterType;

    @ApiModelProperty(value = "客户订单号")
    private String orderId;

    @ApiModelProperty(value = "收件详细地址", required = true)
    @NotBlank(message = "收件地址不能为空")
    private String receiverAddress;

    /**
     * Sender fields are all optional, so a screening request can carry the receiver address alone.
     */
    @ApiModelProperty(value = "寄件电话")
    private String senderTel;

    @ApiModelProperty(value = "寄件省")
    private String senderProvince;

    @ApiModelProperty(value = "寄件市")
    private String senderCity;

    @ApiModelProperty(value = "寄件区县")
    private String senderCounty;

    @ApiModelProperty(value = "寄件详细地址")
    private String senderAddress;

    @ApiModelProperty(value = "收件电话")
    private String receiverTel;

    @ApiModelProperty(value = "收件省")
    private String receiverProvince;

    @ApiModelProperty(value = "收件市")
    private String receiverCity;

    @ApiModelProperty(value = "收件区县")
    private String receiverCounty;
}
