/*
 * Request for a waybill trace query; both fields carry @NotEmpty, which a validator checks.
 */
package com.eltavel.pojo.vo.jdlogistics;

import com.eltavel.pojo.vo.req.NewBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotEmpty;

/** 轨迹查询
 */
@Data
public class LdopReceiveTraceGetVo extends NewBaseReqVO {
    /**
     * Starts non-empty, so validation fails only if a caller sets it to null or an empty string.
     */
    @ApiModelProperty(value = "商家编码")
    @NotEmpty(message = "商家编码不能为空")
    private String customerCode = "YOUR_CUSTOMER_CODE";
    /**
     * No default, so the caller must supply it.
     */
    @ApiModelProperty(value = "运单号")
    @NotEmpty(message = "运单号不能为空")
    private String waybillCode;
}
