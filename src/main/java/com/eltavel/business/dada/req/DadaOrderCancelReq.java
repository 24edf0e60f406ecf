package com.eltavel.business.dada.req;

import lombok.Data;

/**
 * 取消订单接口
 */
@Data
public class DadaOrderCancelReq {

    /**
     * 原始订单ID
     */
    private String order_id;

    /**
     * 取消原因id
     */
    private Integer cancel_reason_id;

    /**
     * 取消原因
     */
    private String cancel_reason;

}
