package com.eltavel.business.vo.sf.local;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 顺丰请求，对应tip接口
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SfLocalTipRequestVO
{

    /**
     * 顺丰跑腿订单编号
     */
    private String orderId;

    /**
     * 小费金额（单位:分）
     */
    private Integer gratuityFee;
}
