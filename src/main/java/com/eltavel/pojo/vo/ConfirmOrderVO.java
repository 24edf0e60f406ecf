/*
 * Returns the outcome of confirming or cancelling one order, identified by both its order number
 * and its waybill number.
 */
package com.eltavel.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 顺丰订单确认（取消）结果
 */
@Data
public class ConfirmOrderVO {

    @ApiModelProperty(value = "客户订单号")
    private String orderId;

    @ApiModelProperty(value = "顺丰运单号")
    private String mailNo;

    /**
     * Boxed Integer, so null means no result was set; only the values 1 and 2 are described.
     */
    @ApiModelProperty(value = "处理结果：1订单号与运单号不匹配 2成功")
    private Integer resStatus;
}
