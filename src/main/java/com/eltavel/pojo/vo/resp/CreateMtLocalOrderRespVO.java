/*
 * Holds the result of creating a local delivery order; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.eltavel.pojo.vo.resp;

import lombok.Data;

/**
 * @Description: 美团创建订单相应结果
 */
@Data
public class CreateMtLocalOrderRespVO {

    private Long zwbyOrderId;
    /**
     * 美团返回的配送订单号
     */
    private String orderId;
    /**
     * 配送公司的配送id，非美团配送配送此字段有意义。此id在回调消息中会被带回，用于标识配送公司的单子
     */
    private Long deliveryId;

}
