/*
 * Result of placing an express order: the business order number, the carrier's waybill number and
 * the id of the store's channel record.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 快递下单响应
 */
@Data
public class OrderExpressAddResp {

    @ApiModelProperty(name = "orderNo", value = "业务方订单编号", dataType = "String")
    private String orderNo;

    @ApiModelProperty(name = "thirdOrderNo", value = "物流平台方订单编号(运单号)", dataType = "String")
    private String thirdOrderNo;

    @ApiModelProperty(name = "stationChannelId", value = "门店对应物流平台信息表ID", dataType = "String")
    private String stationChannelId;
}
