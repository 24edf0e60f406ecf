/*
 * Carries the result of cancelling an order: the penalty deducted, in yuan as text, and any
 * cancellation error message. Lombok generates the accessors.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 取消订单 结果
 */
@Data
public class OrderCancelRespDTO {

    @ApiModelProperty(name = "deductFee", value = "扣除的违约金(单位：元)", dataType = "String")
    private String deductFee;

    @ApiModelProperty(name = "errMsg", value = "取消的异常信息", dataType = "String")
    private String errMsg;
}
