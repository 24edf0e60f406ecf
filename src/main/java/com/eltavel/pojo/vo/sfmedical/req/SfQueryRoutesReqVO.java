/*
 * Route query parameters, adding the query number, its type and an optional phone suffix to the
 * shared base request fields.
 */
package com.eltavel.pojo.vo.sfmedical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 顺丰查询路由接口参数
 */
@Data
public class SfQueryRoutesReqVO extends SfMedicalBaseReqVO {

    /**
     * Held as a String and only checked for being non-blank, so a value other than "1" or "2"
     * still passes validation.
     */
    @ApiModelProperty("查询号类型1：根据顺丰运单号查询;2：根据客户订单号查")
    @NotBlank(message = "查询号类型不能为空(1：根据顺丰运单号查询;2：根据客户订单号查)")
    private String trackingType;
    @ApiModelProperty("查询号:trackingType=1,则此值为顺丰运单号,如果trackingType=2,则此值为客户订单号")
    @NotBlank(message = "查询号不能为空(trackingType=1,则此值为顺丰运单号,如果trackingType=2,则此值为客户订单号)")
    private String trackingNumber;
    /**
     * Not validated, so it may be absent or of any length.
     */
    @ApiModelProperty("收件人电话后四位（trackingType=1时如果查不到路由信息，请尝试传该字段）")
    private String phone;

}
