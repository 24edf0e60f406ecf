/*
 * Holds the list of cancel reasons, each a code with a description, read from the
 * cancel_reason_list JSON key.
 */
package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class CancelReasonListRes {
    /**
     * 取消订单原因code list
     * <p>
     */
    @JSONField(name = "cancel_reason_list")
    private List<CancelReasonDTO> cancelReasonList;
}
