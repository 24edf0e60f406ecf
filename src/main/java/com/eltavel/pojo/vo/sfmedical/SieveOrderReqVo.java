/*
 * Request body with the sender and recipient addresses, each written as province, city and
 * district followed by the street detail.
 */
package com.eltavel.pojo.vo.sfmedical;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SieveOrderReqVo {

    @ApiModelProperty(value = "寄件地址(省市区+详细地址)")
    private String srcAddress;

    @ApiModelProperty(value = "收件地址(省市区+详细地址)")
    private String destAddress;

}
