package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * 美团同城配送 -- 根据 id 取消订单
 */
@Data
public class CancelMtLocalOrderReqVO extends NewBaseReqVO {

    /**
     * Id of the order to cancel; nothing here rejects null.
     */
    private Long id;

    // 取消原因 ID
    private String cancel_reason_id;

    // 取消原因
    private String cancel_reason;
}
