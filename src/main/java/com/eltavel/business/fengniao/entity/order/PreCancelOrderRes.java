package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 预取消应答
 */
@Data
public class PreCancelOrderRes {

    /**
     * 实际取消费用（分）
     */
    @JSONField(name = "actual_cancel_cost_cent")
    private long actualCancelCostCent;
}
