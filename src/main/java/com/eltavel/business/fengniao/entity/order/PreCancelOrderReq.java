package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 蜂鸟配送 - 预取消订单
 */
@Data
public class PreCancelOrderReq {

    /**
     * 蜂鸟订单号
     */
    @JSONField(name = "order_id")
    private String orderId;

    /**
     * 商户订单号
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 取消原因 code
     */
    @JSONField(name = "order_cancel_code")
    private Integer orderCancelCode;
}
