/*
 * Holds the result of placing an order with a third-party logistics platform: the platform's
 * delivery id, the platform type, and any error message from the attempt.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderAddRespDTO {

    @ApiModelProperty(name = "deliverId",value = "第三方物流平台返回的订单id",dataType = "String")
    private String deliveryId; //运单号

    @ApiModelProperty(name = "channelType",value = "第三方物流平台类型",dataType = "String")
    private String channelType; //第三方物流平台类型

    @ApiModelProperty(name = "errMsg",value = "下单 的异常信息",dataType = "String")
    private String errMsg; //下单的异常信息
}
