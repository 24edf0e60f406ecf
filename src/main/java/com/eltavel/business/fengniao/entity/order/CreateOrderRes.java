package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 创建订单应答
 */
@Data
public class CreateOrderRes {

    /**
     * 蜂鸟订单号
     */
    @JSONField(name = "order_id")
    private Long orderId;
}
