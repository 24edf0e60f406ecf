/*
 * Request body for a logistics route query, pairing a hospital id required by bean validation with
 * a LogisticsRouteDTO.
 */
package com.eltavel.pojo.vo.newems;

import com.eltavel.pojo.dto.newems.LogisticsRouteDTO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class LogisticsRouteReqVo {
    /**
     * 医院id
     */
    @ApiModelProperty(value = "hospitalId", example = "130222")
    @NotNull(message = "hospitalId不能为空")
    private String hospitalId;

    private LogisticsRouteDTO logisticsRouteDTO;
}
