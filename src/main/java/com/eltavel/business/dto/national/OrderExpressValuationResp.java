/*
 * Freight quote result: postage and total price in yuan as strings, plus an icon and the linked
 * freight id.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderExpressValuationResp {

    @ApiModelProperty(value ="运费，单位元")
    private String postage;

    @ApiModelProperty(value ="总金额，单位元")
    private String totalPrice;

    /**图标*/
    private String iconUrl;

    /**关联的运费id*/
    private String originId;

}
