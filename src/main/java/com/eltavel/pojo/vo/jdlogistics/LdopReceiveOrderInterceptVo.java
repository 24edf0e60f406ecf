/*
 * Carries a request to intercept a shipment by its deliveryId, with Lombok @Data supplying the
 * accessors. Validation requires only vendorCode, deliveryId and interceptReason to be non-empty,
 * and vendorCode already holds a preset value. The operator code type, cancel time and operator
 * are optional and stay null when unset.
 */
package com.eltavel.pojo.vo.jdlogistics;

import com.eltavel.pojo.vo.req.NewBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class LdopReceiveOrderInterceptVo extends NewBaseReqVO {

    /**
     * 商家编码
     */
    @ApiModelProperty(value = "商家编码")
    @NotEmpty(message = "商家编码不能为空")
    private String vendorCode = "YOUR_VENDOR_CODE";

    /**
     * 运单号
     */
    @ApiModelProperty(value = "运单号")
    @NotEmpty(message = "运单号不能为空")
    private String deliveryId;

    /**
     * 拦截原因
     */
    @ApiModelProperty(value = "拦截原因")
    @NotEmpty(message = "拦截原因不能为空")
    private String interceptReason;

    /**
     * 取消操作人编码类型
     */
    @ApiModelProperty(value = "取消操作人编码类型:1-京东pin,2-erp账号")
    private Integer cancelOperatorCodeType;

    /**
     * 发起取消时间
     */
    @ApiModelProperty(value = "发起取消时间")
    private Date cancelTime;

    /**
     * 取消操作人
     */
    @ApiModelProperty(value = "取消操作人")
    private String cancelOperator;

}
