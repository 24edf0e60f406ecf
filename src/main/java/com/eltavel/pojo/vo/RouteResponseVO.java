/*
 * Outbound view of one route node in which every value is a string. The fields mirror the waybill
 * route entity.
 */
package com.eltavel.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 顺丰路由节点
 */
@Data
public class RouteResponseVO {

    @ApiModelProperty(value = "顺丰运单号")
    private String mailNo;

    @ApiModelProperty(value = "客户订单号")
    private String orderId;

    /**
     * Already formatted text rather than a Date, so callers receive it exactly as written.
     */
    @ApiModelProperty(value = "路由节点产生的时间，格式：yyyy-MM-dd HH:mm:ss")
    private String acceptTime;

    @ApiModelProperty(value = "路由节点发生的城市")
    private String acceptAddress;

    @ApiModelProperty(value = "路由节点具体描述")
    private String remark;

    @ApiModelProperty(value = "路由节点操作码，例如：50已揽件")
    private String opCode;
}
