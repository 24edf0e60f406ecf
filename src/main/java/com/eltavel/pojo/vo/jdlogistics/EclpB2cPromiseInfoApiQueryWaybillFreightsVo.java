/*
 * Requests the freight charged on one waybill; Lombok @Data generates the accessors. @NotEmpty
 * rejects a null or empty waybill code once the object is validated, while vendorCode starts
 * preset, so it passes unless cleared.
 */
package com.eltavel.pojo.vo.jdlogistics;

import com.eltavel.pojo.vo.req.NewBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class EclpB2cPromiseInfoApiQueryWaybillFreightsVo extends NewBaseReqVO {

    /**
     * 商家编码
     */
    @ApiModelProperty(value = "商家编码")
    @NotEmpty(message = "商家编码不能为空")
    private String vendorCode = "YOUR_VENDOR_CODE";

    /**
     * 商家订单号（暂不支持，请勿填写）
     */
    @ApiModelProperty(value = "商家订单号（暂不支持，请勿填写）")
    private String orderId;

    /**
     * 运单号/取件单号
     */
    @ApiModelProperty(value = "运单号/取件单号")
    @NotEmpty(message="运单号/取件单号不能为空")
    private String waybillCode;
}
