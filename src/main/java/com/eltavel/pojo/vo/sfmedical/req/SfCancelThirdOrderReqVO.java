/*
 * Adds a required order number to the merchant, hospital code and key inherited from the base
 * request. @NotBlank rejects null, empty and whitespace-only values.
 */
package com.eltavel.pojo.vo.sfmedical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @Description: 顺丰医药 取消订单 入参
 */
@Data
public class SfCancelThirdOrderReqVO extends SfMedicalBaseReqVO {

    @NotBlank(message = "orderNo 不能为空")
    @ApiModelProperty(value = "订单号")
    private String orderNo;
}
