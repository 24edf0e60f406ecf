/*
 * Queries SF Express routes for one or more tracking numbers. Only trackingNumber is validated, as
 * non-blank; the other fields may be null.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 顺丰路由查询请求（请求参数）
 */
@Data
public class RouteDto {

    @ApiModelProperty(value = "单号类型：1运单号 2订单号，默认1")
    private Integer trackingType;

    @ApiModelProperty(value = "单号，多个用英文逗号分隔", required = true)
    @NotBlank(message = "单号不能为空")
    private String trackingNumber;

    @ApiModelProperty(value = "路由查询类型：1标准路由")
    private Integer methodType;

    /**
     * Optional, and no length check enforces four digits.
     */
    @ApiModelProperty(value = "寄件或收件电话后四位")
    private String checkPhoneNo;
}
