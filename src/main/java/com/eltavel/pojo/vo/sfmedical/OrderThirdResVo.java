/*
 * Holds a waybill number and a business order number, with Swagger annotations for API docs.
 */
package com.eltavel.pojo.vo.sfmedical;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderThirdResVo {
    @ApiModelProperty(value = "运单号")
    private String mailNo;
    @ApiModelProperty(value = "业务订单号")
    private String bspOrderNo;
}
