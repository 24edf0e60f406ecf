/*
 * Response body for creating an order, carrying the UU order number alongside the caller's own
 * order id plus the UUBaseResp fields.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddOrderResp extends UUBaseResp{

    @ApiModelProperty(value = "订单号")
    private String ordercode;
    @ApiModelProperty(value = "第三方对接平台订单id")
    private String origin_id;
}
