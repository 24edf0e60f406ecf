/*
 * Request body that holds the one waybill number whose logistics route is queried.
 */
package com.eltavel.pojo.dto.newems;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class LogisticsRouteDTO {

    @ApiModelProperty(value = "运单号", example = "112104302300991", required = true)
    private String waybillNo;
}
