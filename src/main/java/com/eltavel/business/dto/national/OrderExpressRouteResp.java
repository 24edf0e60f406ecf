/*
 * Describes one tracking event for an order: both order numbers, the event time as text, the
 * handling organisation's code, name and coordinates, and status details.
 */
package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderExpressRouteResp {

    @ApiModelProperty(value = " EMS 方订单号")
    private String thirdOrderNo;

    @ApiModelProperty(name = "orderNo", value = "业务方订单编号", required = true, dataType = "String")
    private String orderNo;

    /**
     * The time arrives preformatted as text, so callers parse it themselves.
     */
    @ApiModelProperty(value = "创建时间戳对应格式，格式：yyyy-MM-dd hh24:mi:ss")
    private String createDateStr;

    @ApiModelProperty(value = "操作信息")
    private String operation;

    @ApiModelProperty(value = "机构编号")
    private String orgCode;

    @ApiModelProperty(value = "所在机构纬度")
    private String orgLat;

    @ApiModelProperty(value = "所在机构经度")
    private String orgLng;

    @ApiModelProperty(value = "所在机构名称")
    private String orgName;

    /**
     * When the order is cancelled, this holds the cancellation reason.
     */
    @ApiModelProperty(value = "订单修改状态信息，若订单状态为已取消则为取消原因")
    private String reason;

    @ApiModelProperty(value = "")
    private String status;

    @ApiModelProperty
    private String statusStr;
}
