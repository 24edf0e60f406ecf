/*
 * Carries a waybill-cancellation request; Lombok @Data generates the accessors, and the @NotEmpty
 * checks apply only when a validator runs on the object.
 */
package com.eltavel.pojo.vo.jdlogistics;

import com.eltavel.pojo.vo.req.NewBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class LdopDeliveryProviderCancelWayBillVo  extends NewBaseReqVO {

    @ApiModelProperty("用户唯一标识,与下单一致可不填写")
    private String userPin;

    @NotEmpty(message = "运单号不能为空")
    @ApiModelProperty("运单号")
    private String waybillCode;

    /**
     * 商家编码
     */
    @NotEmpty(message = "商家编码不能为空")
    @ApiModelProperty("商家编码")
    private String customerCode = "YOUR_VENDOR_CODE";

    /**
     * 来源
     */
    @NotEmpty(message = "来源不能为空")
    @ApiModelProperty("来源")
    private String source;

    /**
     * 取消原因
     */
    @NotEmpty(message = "取消原因不能为空")
    @ApiModelProperty("取消原因")
    private String cancelReason;

    /**
     * 操作人
     */
    @NotEmpty(message = "操作人不能为空")
    @ApiModelProperty("操作人")
    private String operatorName;
}
