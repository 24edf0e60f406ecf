/*
 * Carries only the business order id, used to confirm the return of undelivered goods.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 确认送达（妥投异常物品返还确认）参数
 */
@Data
public class OrderConfirmReqDTO {

    @ApiModelProperty(name = "orderId", value = "业务方订单id", dataType = "String")
    private String orderId;
}
