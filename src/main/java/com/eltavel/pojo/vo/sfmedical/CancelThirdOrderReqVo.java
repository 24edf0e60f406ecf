/*
 * Holds a single order number; unlike the sfmedical.req variant, nothing validates it.
 */
package com.eltavel.pojo.vo.sfmedical;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 取消订单 入参
 */
@Data
public class CancelThirdOrderReqVo {

    @ApiModelProperty(value = "订单号")
    private String orderNo;

}
