package com.eltavel.msg;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 推送给商户的顺丰同城订单消息（SfLocalCallbackController 签名后 POST 到订单的 notify_url）
 */
@Data
public class SfLocalMsgInfo {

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
     * 消息类型：10-配送状态变更 20-订单完成 30-顺丰原因取消 40-配送异常
     */
    @ApiModelProperty(name = "msgType", value = "消息类型 10-配送状态变更 20-订单完成 30-顺丰原因取消 40-配送异常")
    private Integer msgType;

    /**
     * 顺丰同城推送的原始消息（JSON）
     */
    @ApiModelProperty(name = "message", value = "顺丰同城推送的消息")
    private String message;
}
