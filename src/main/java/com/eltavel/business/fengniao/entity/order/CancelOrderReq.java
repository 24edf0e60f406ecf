package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 蜂鸟配送 - 取消订单
 *
 */
@Data
public class CancelOrderReq {

    /**
     * 订单 ID
     * <p>
     */
    @JSONField(name = "order_id")
    private String orderId;

    /**
     * 第三方订单 id
     * <p>
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 取消原因 code
     * <p>
     */
    @JSONField(name = "order_cancel_code")
    private int orderCancelCode;

    /**
     * 实际取消费用 (分)
     * <p>
     */
    @JSONField(name = "actual_cancel_cost_cent")
    private long actualCancelCostCent;

    /**
     * 其他取消原因描述
     * <p>
     */
    @JSONField(name = "order_cancel_other_reason")
    private String orderCancelOtherReason;

    /**
     * 取消发起方
     * <p>
     */
    @JSONField(name = "order_cancel_role")
    private int orderCancelRole;


 }
