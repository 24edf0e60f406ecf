package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * 美团物流-获取订单状态信息和配送异常状态信息列表
 */
@Data
public class GetOrderStatusMsgListAndExceptionMsgReqVO extends NewBaseReqVO {

    // 美团配送 ID
    private String mtPeisongId;
}
