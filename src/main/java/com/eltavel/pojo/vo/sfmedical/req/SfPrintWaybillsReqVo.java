/*
 * Waybill print request parameters, adding the order number, mask flag, template code and logo
 * choice to the shared base request fields.
 */
package com.eltavel.pojo.vo.sfmedical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 顺丰打印接口参数
 */
@Data
public class SfPrintWaybillsReqVo extends SfMedicalBaseReqVO {

    @ApiModelProperty("客户订单号")
    @NotBlank(message = "客户订单号不能为空")
    private String merchantOrderNo;

    /**
     * Has no constraint, so it may be null.
     */
    @ApiModelProperty("脱敏标识")
    private Integer maskFlag;

    @ApiModelProperty("面单模板编码")
    @NotBlank(message = "面单模板编码不能为空")
    private String templateCode;

    @ApiModelProperty("是否打印顺丰速运logo")
    @NotNull(message = "是否打印顺丰速运logo不能为空")
    private Boolean isPrintLogo;


}
