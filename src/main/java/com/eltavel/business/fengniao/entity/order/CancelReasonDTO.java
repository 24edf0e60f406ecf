package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 取消原因 Code
 */
@Data
public class CancelReasonDTO {

    /**
     * 取消原因 code
     * <p>
     */
    @JSONField(name = "order_cancel_code")
    private int orderCancelCode;

    /**
     * 取消描述
     * <p>
     */
    @JSONField(name = "order_cancel_desc")
    private String orderCancelDesc;

}
