/*
 * Request for SF order screening, taking the sender and recipient addresses each as one combined
 * province, city, district and detail string.
 */
package com.eltavel.pojo.vo.sfmedical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @Description: 顺丰 筛单 入参
 */
@Data
public class SfSieveOrderReqVO extends SfMedicalBaseReqVO {

    /**
     * Both addresses must be non-blank under bean validation.
     */
    @NotBlank(message = "srcAddress 不能为空")
    @ApiModelProperty(value = "寄件地址(省市区+详细地址)")
    private String srcAddress;

    @NotBlank(message = "destAddress 不能为空")
    @ApiModelProperty(value = "收件地址(省市区+详细地址)")
    private String destAddress;
}
