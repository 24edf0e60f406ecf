package com.eltavel.business.vo.sf.local;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 顺丰请求，对应cancel接口
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SfLocalCancelRequestVO
{

    /**
     * 顺丰跑腿订单编号
     */
    private String orderId;

    /**
     * 订单取消折损类型，顺丰上游平台按照取消类型（骑士已接单状态判定）
     */
    private Integer cancelCode;
}
