/*
 * Request body for cancelling an order, pairing a hospital id required by bean validation with a
 * CancelOrderDTO.
 */
package com.eltavel.pojo.vo.newems;

import com.eltavel.pojo.dto.newems.CancelOrderDTO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class CancelOrderReqVO {
    /**
     * 医院id
     */
    @ApiModelProperty(value = "hospitalId", example = "130222")
    @NotNull(message = "hospitalId不能为空")
    private String hospitalId;

    private CancelOrderDTO cancelOrderDTO;
}
