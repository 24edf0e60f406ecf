/*
 * Looks up one SF Express order by its customer order id, which must be non-blank.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 顺丰订单查询请求
 */
@Data
public class OrderSearchDto {

    @ApiModelProperty(value = "客户订单号", required = true)
    @NotBlank(message = "订单号不能为空")
    private String orderId;
}
