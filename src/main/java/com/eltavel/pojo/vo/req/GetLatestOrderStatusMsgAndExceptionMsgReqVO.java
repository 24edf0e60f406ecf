package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * 美团物流-根据第三方订单号获取最新的订单状态信息和配送异常状态信息，入参 VO
 */
@Data
public class GetLatestOrderStatusMsgAndExceptionMsgReqVO extends NewBaseReqVO {

    // 美团配送 ID
    private String mtPeisongId;
}
