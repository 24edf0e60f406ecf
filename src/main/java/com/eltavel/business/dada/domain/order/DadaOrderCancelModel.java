/*
 * Carries an order ID, cancel-reason ID and cancel-reason text on top of DadaBaseModel's fields
 * for serializing with fastjson.
 */
package com.eltavel.business.dada.domain.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltavel.business.dada.domain.DadaBaseModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaOrderCancelModel extends DadaBaseModel {

    /** 第三方订单ID */
    @JSONField(name = "order_id")
    private String orderId;

    /** 取消单对应的原因ID */
    @JSONField(name = "cancel_reason_id")
    private Integer cancelReasonId;

    /** 取消单的原因 */
    @JSONField(name = "cancel_reason")
    private String cancelReason;
}
