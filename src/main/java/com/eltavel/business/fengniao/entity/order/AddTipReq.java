package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 蜂鸟配送 - 加小费
 */
@Data
public class AddTipReq {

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
     * 小费金额（分）
     */
    @JSONField(name = "add_tip_amount_cent")
    private Integer addTipAmountCent;

    /**
     * 加小费的商户流水号
     */
    @JSONField(name = "third_index_id")
    private Long thirdIndexId;
}
