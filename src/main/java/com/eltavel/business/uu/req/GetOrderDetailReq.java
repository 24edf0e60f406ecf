/*
 * Identifies one order for a detail lookup, either by the delivery service's order code or by the
 * caller's own origin id, added to the base request.
 */
package com.eltavel.business.uu.req;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper, equality also covers the inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetOrderDetailReq extends UUBaseReq {

    @ApiModelProperty("UU跑腿订单编号，order_code和origin_id必须二选其一，如果都传，则只根据order_code返回")
    private String order_code;

    @ApiModelProperty("第三方对接平台订单id，order_code和origin_id必须二选其一，如果都传，则只根据order_code返回")
    private String origin_id;
}
