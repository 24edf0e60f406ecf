/*
 * Lombok generates accessors for the three string filters used in order lookups.
 */
package com.eltavel.pojo.qo;

import lombok.Data;

/**
 * 订单查询条件（为空的条件不参与查询）
 */
@Data
public class OrderQO {

    private String orderId;

    private String deliveryNo;

    private String type;
}
