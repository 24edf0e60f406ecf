/*
 * Asks for the tracking route of one order by its business-side and platform-side order numbers.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Generated equals, hashCode and builder cover only the two fields declared here, not inherited
 * ones.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderExpressRouteReq extends OrderBaseReq {

    @ApiModelProperty(name = "orderNo", value = "业务方订单编号", required = true, dataType = "String")
    private String orderNo;

    @ApiModelProperty(name = "thirdOrderNo", value = "物流平台方订单编号", required = true, dataType = "String")
    private String thirdOrderNo;
}
