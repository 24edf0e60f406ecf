/*
 * Decrypted EMS create-order result, holding the EMS order id and the partner's own order id.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * EMS 下单返回
 */
@Data
@ApiModel("EMS下单返回")
public class EmsCreateOrderResp {

    @ApiModelProperty("EMS订单号")
    private String orderId;

    @ApiModelProperty("合作商订单号")
    private String thirdOrderId;
}
