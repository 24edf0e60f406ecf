/*
 * Response body for cancelling an order, echoing both order identifiers; equality also covers the
 * inherited UUBaseResp fields.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CancelOrderResp extends UUBaseResp{

    @ApiModelProperty(value = "订单号")
    private String order_code;

    @ApiModelProperty(value = "第三方对接平台订单id")
    private String origin_id;

}
