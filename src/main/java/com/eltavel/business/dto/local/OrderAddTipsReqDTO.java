/*
 * Carries a request to add a tip to a delivery order on a third-party logistics platform: that
 * platform's order id, the tip in yuan, and the city name.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for all three fields.
 */
@Data
public class OrderAddTipsReqDTO {
    /**
     * 第三方物流平台返回的订单id
     */
    @ApiModelProperty(name = "deliverId", value = "第三方物流平台返回的订单id", dataType = "String")
    private String deliveryId;
    /**
     * 小费金额 单位 '元' 取值: 1 <= tips <= 10
     */
    @ApiModelProperty(name = "delivetipsrId", value = "小费金额 单位 '元' 取值: 1 <= tips <= 10", dataType = "Integer")
    private Integer tips;
    /**
     * 城市名称
     */
    @ApiModelProperty(name = "cityName", value = "城市名称", dataType = "String")
    private String cityName;
}
