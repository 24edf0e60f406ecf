/*
 * Asks SF Express to confirm or cancel an order, chosen by dealType; orderId must be non-blank and
 * dealType non-null, while mailNo may be omitted.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 顺丰订单确认（取消）请求
 */
@Data
public class ConfirmOrderDto {

    @ApiModelProperty(value = "客户订单号", required = true)
    @NotBlank(message = "订单号不能为空")
    private String orderId;

    @ApiModelProperty(value = "顺丰运单号，不填取下单时返回的运单号")
    private String mailNo;

    @ApiModelProperty(value = "处理类型：1确认 2取消", required = true)
    @NotNull(message = "处理类型不能为空")
    private Integer dealType;
}
