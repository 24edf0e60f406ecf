/*
 * Request body for cancelling an ems order by logistics order number and waybill number with a
 * reason. required=true only marks the fields in Swagger and validates nothing.
 */
package com.eltavel.pojo.dto.newems;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class CancelOrderDTO {

    @ApiModelProperty(value = "物流订单号", example = "112104302300991", required = true)
    private String logisticsOrderNo;

    @ApiModelProperty(value = "运单号", example = "112104302300991", required = true)
    private String waybillNo;

    @ApiModelProperty(value = "取消原因", example = "客户取消", required = true)
    private String cancelReason;
}
