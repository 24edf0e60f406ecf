/*
 * Request body for cancelling a local delivery order, identified by both the business order id and
 * the platform's delivery id.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 取消订单 参数
 */
@Data
public class OrderCancelReqDTO {

    @ApiModelProperty(name = "orderId", value = "业务方订单id", dataType = "String")
    private String orderId;

    @ApiModelProperty(name = "deliveryId", value = "第三方物流平台返回的订单id", dataType = "String")
    private String deliveryId;

    /**
     * Uses the same code space that DadaCancelReason.getBySysCode accepts.
     */
    @ApiModelProperty(name = "code", value = "系统取消原因码（见 SysOrderCancel）", dataType = "Integer")
    private Integer code;

    @ApiModelProperty(name = "reason", value = "取消原因", dataType = "String")
    private String reason;
}
