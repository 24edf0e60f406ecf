package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 蜂鸟配送 - 取消原因列表
 */
@Data
public class CancelReasonListReq {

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
}
