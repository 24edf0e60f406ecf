/*
 * Request body for paying a tip on a UU order; callSuper makes equals and hashCode also compare
 * the UUBaseReq fields.
 */
package com.eltavel.business.uu.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UUPayonlinefeeReq extends UUBaseReq{
    @ApiModelProperty(value = "UU跑腿订单编号，order_code和origin_id必须二选其一，如果都传，则只根据order_code返回")
    private String order_code;
    @ApiModelProperty(value = "第三方对接平台订单id，order_code和origin_id必须二选其一，如果都传，则只根据order_code返回")
    private String origin_id;
    /**
     * Integer keeps the tip whole, matching the stated rule that decimals are not accepted.
     */
    @ApiModelProperty(value = "支付小费金额，最低1元，只能整数（不支持小数）")
    private Integer onlinefee;

}
