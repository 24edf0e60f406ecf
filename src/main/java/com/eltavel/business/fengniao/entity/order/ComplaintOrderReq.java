package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 蜂鸟配送 - 投诉订单
 */
@Data
public class ComplaintOrderReq {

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
     * 投诉原因 code
     */
    @JSONField(name = "order_complaint_code")
    private Integer orderComplaintCode;

    /**
     * 投诉描述
     */
    @JSONField(name = "order_complaint_desc")
    private String orderComplaintDesc;
}
