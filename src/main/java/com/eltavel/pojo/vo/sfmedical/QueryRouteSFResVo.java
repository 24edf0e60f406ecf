/*
 * Holds the same route fields as QueryRouteResVo without the delivery name and phone. Its names
 * are lowercase or underscored, so only remark matches by name.
 */
package com.eltavel.pojo.vo.sfmedical;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryRouteSFResVo {
    @ApiModelProperty(value = "运单号")
    private String mailno;
    private String accept_address;
    private String accept_date;
    private String remark;
    private String opcode;
    private String accept_time;
    private String accept_totaltime;
}
