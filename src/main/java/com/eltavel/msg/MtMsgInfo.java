package com.eltavel.msg;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 推送给商户的美团订单消息（经 mt_order_msg_exchange 交给 MtOrderStatusMsgConsumer）
 */
@Data
public class MtMsgInfo {

    /**
     * 商户ID
     */
    @ApiModelProperty(name = "merchantId", value = "商户ID")
    private Long merchantId;

    /**
     * 应用标识
     */
    @ApiModelProperty(name = "appId", value = "应用标识")
    private String appId;

    /**
     * 时间戳（秒）
     */
    @ApiModelProperty(name = "timestamp", value = "时间戳")
    private Long timestamp;

    /**
     * 美团推送的原始消息（JSON）
     */
    @ApiModelProperty(name = "message", value = "美团推送的消息")
    private String message;

    /**
     * 消息类型：10-订单状态变更 20-订单异常
     */
    @ApiModelProperty(name = "msgType", value = "消息类型 10-订单状态变更 20-订单异常")
    private Integer msgType;
}
