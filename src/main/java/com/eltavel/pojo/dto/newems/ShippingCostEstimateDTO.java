/*
 * Request body for an ems freight estimate: product code, weight in grams, sender and receiver
 * addresses, and the optional insurance fields.
 */
package com.eltavel.pojo.dto.newems;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 物流计费预估 请求参数
 */
@Data
public class ShippingCostEstimateDTO {

    @ApiModelProperty(value = "产品代码", example = "112104302300991", required = true)
    private String productCode;


    @ApiModelProperty(value = "重量(克)", example = "10", required = true)
    @Size(min = 1, message = "重量必须大于0")
    @DecimalMin(value = "0", inclusive = false, message = "重量必须大于0")
    private String weight;

    @ApiModelProperty(value = "寄件人地址", example = "示例省示例市示例区示例路1号", required = true)
    @Size(max = 200, message = "寄件人地址长度不能超过200个字符")
    private String senderInfo;

    @ApiModelProperty(value = "收件人地址", example = "示例省示例市示例县示例镇示例村", required = true)
    @Size(max = 200, message = "收件人地址长度不能超过200个字符")
    private String receiveInfo;

    /**
     * Boxed Integer, so an omitted value is null. allowableValues only documents 1 and 2 and does
     * not enforce them.
     */
    @ApiModelProperty(value = "保价类型 有保价则固定传2", example = "2", allowableValues = "1,2", required = false)
    private Integer duty;

    @ApiModelProperty(value = "保额(含保险与保价)", example = "2", required = false)
    private BigDecimal insuranceMoney;
}
