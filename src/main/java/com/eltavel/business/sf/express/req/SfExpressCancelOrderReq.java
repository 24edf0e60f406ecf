package com.eltavel.business.sf.express.req;

import lombok.Data;

/**
 * 顺丰速运订单取消（订单确认/取消接口）请求
 */
@Data
public class SfExpressCancelOrderReq {

    /** 客户订单号 */
    private String orderId;

    /** 处理类型 1：确认 2：取消 */
    private Integer dealType;
}
