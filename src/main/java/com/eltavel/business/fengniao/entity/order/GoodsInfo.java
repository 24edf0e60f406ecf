package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 预下单报价
 */
@Data
public class GoodsInfo {

    /**
     * 报价编号（下单时作 pre_create_order_t_index_id）
     */
    @JSONField(name = "t_index_id")
    private String tIndexid;

    /**
     * 配送费原价（分）
     */
    @JSONField(name = "total_delivery_amount_cent")
    private Long totalDeliveryAmountCent;

    /**
     * 实付配送费（分）
     */
    @JSONField(name = "actual_delivery_amount_cent")
    private Long actualDeliveryAmountCent;
}
