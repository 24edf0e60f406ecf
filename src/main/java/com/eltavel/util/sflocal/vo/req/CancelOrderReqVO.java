/*
 * Holds the fields of an order-cancellation request as a mutable data object with no logic of its
 * own.
 */
package com.eltavel.util.sflocal.vo.req;

import lombok.Data;

@Data
public class CancelOrderReqVO {
    /**
     * 开发者code，由闪送分配
     */
    private Integer dev_id;
    /**
     * 商家侧订单号
     */
    private String order_id;
    /**
     * 订单类型，该订单类型为闪送下达的订单类型 1：闪送单 2：跑腿品类订单
     */
    private Integer order_type;
    /**
     * 店铺id
     */
    private String shop_id;
    /**
     * 店铺类型
     */
    private Integer shop_type;
    /**
     * 取消原因
     */
    private String cancel_reason;
    /**
     * 推送时间戳  推送秒级时间戳，用于解析请求是否超时，服务端做请求超时判断。可以半个小时作为超时时间
     */
    private Integer push_time;
}
