/*
 * Request body for a shipping cost estimate, pairing the hospital id with the nested estimate
 * data; Lombok @Data generates the accessors.
 */
package com.eltavel.pojo.vo.newems;

import com.eltavel.pojo.dto.newems.ShippingCostEstimateDTO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
* 运费预估 请求参数实体
*/
@Data
public class ShippingCostEstimateReqVO {
    @ApiModelProperty(value = "hospitalId", example = "130222")
    @NotNull(message = "hospitalId不能为空")
    private String hospitalId;
    /**
     * Carries no constraint, so bean validation accepts null here.
     */
    private ShippingCostEstimateDTO shippingCostEstimateDTO;
}
