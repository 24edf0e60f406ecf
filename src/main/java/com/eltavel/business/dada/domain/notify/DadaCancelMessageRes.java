package com.eltavel.business.dada.domain.notify;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 出参（达达通知
 */
@EqualsAndHashCode
@ToString
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaCancelMessageRes {
    /**
     * 处方服务编码
     */
    private String orderId;

    /**
     * 达达服务商订单号
     */
    private String dadaOrderId;

    /**
     * 配送已取消原因
     * 纠纷不退款：存在配送纠纷，配送已终止，费用不退回
     * 超时未取货转单：因超时订单未取货，配送已终止
     * 系统取消订单：超时订单未接单，配送已终止
     */
    private String cancelReason;

}
