/*
 * Carries the identifiers returned after an order is placed: the customer's order number paired
 * with the waybill number and both area codes.
 */
package com.eltavel.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 申请顺丰订单结果
 */
@Data
public class ApplyOrderVO {

    @ApiModelProperty(value = "客户订单号")
    private String orderId;

    @ApiModelProperty(value = "顺丰运单号")
    private String mailNo;

    @ApiModelProperty(value = "原寄地区域代码")
    private String originCode;

    @ApiModelProperty(value = "目的地区域代码")
    private String destCode;
}
