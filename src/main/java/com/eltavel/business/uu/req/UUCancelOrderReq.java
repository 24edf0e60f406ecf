/*
 * Request body for cancelling a UU order: signature fields, order_code or origin_id to pick the
 * order, and a reason. Lombok @Data generates accessors, equals and hashCode.
 */
package com.eltavel.business.uu.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UUCancelOrderReq {

    @ApiModelProperty("加密签名，详情见 消息体签名算法")
    private String sign;

    @ApiModelProperty("随机字符串，不长于32位")
    private String nonce_str;

    @ApiModelProperty("时间戳，以秒计算时间，即unix-timestamp")
    private String timestamp;

    @ApiModelProperty("UU跑腿订单编号，order_code和origin_id必须二选其一，如果都传，则只根据order_code返回")
    private String order_code;

    @ApiModelProperty("第三方对接平台订单id，order_code和origin_id必须二选其一，如果都传，则只根据order_code返回")
    private String origin_id;

    @ApiModelProperty("取消原因")
    private String reason;


}
