/*
 * Carries an order cancellation's penalty, type and reason; Lombok @Data adds accessors.
 */
package com.eltavel.business.shansong.resp;

import lombok.Data;

@Data
public class SsCancelOrderResp {  // 取消订单响应实体

    private Integer deductAmount; // 违约金金额

    private Integer abortType;   // 取消类型

    private String abortReason;    // 取消原因

}
