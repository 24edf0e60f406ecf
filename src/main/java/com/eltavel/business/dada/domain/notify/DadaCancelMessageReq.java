package com.eltavel.business.dada.domain.notify;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 入参(达达通知)
 */
@EqualsAndHashCode
@ToString
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaCancelMessageReq {
    /**
     * 处方服务编码
     */
    private String orderId;

    /**
     * 达达服务商订单号
     */
    private String dadaOrderId;

    /**
     * 是否确认可取消订单,
     * 1是，确认存在纠纷，走人工客服小二核实后回调给达达取消订单
     * 2否，无近期没纠纷，自动取消
     */
    private Integer isConfirm;
}
