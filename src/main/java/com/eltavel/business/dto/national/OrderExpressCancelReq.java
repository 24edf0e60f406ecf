/*
 * Carries a request to cancel a logistics order, naming it by business-side and platform-side
 * order numbers plus an optional reason; equality also compares inherited fields.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderExpressCancelReq extends OrderBaseReq {

    @ApiModelProperty(name = "orderNo", value = "业务方订单编号", required = true, dataType = "String")
    private String orderNo;

    @ApiModelProperty(name = "thirdOrderNo", value = "物流平台方订单编号", required = true, dataType = "String")
    private String thirdOrderNo;

    @ApiModelProperty(value = "取消原因")
    private String cancelReason;
}
