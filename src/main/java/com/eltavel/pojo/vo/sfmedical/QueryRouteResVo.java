/*
 * Carries one route record as camelCase string fields, plus the delivery person's name and phone,
 * which QueryRouteSFResVo does not have.
 */
package com.eltavel.pojo.vo.sfmedical;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryRouteResVo {
    @ApiModelProperty(value = "运单号")
    private String mailNo;
    private String acceptAddress;
    private String acceptDate;
    private String remark;
    private String opCode;
    private String acceptTime;
    private String acceptTotalTime;
    private String deliveryName;
    private String deliveryPhone;
}
