/*
 * Records order status transitions and fetches one transition by order id and status code.
 */
package com.eltavel.dao;

import com.eltavel.business.po.OrderStatus;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrderStatusMapper {

    int insertOne(OrderStatus orderStatus);

    /**
     * 根据订单号和状态查询一条状态流转记录
     */
    OrderStatus getByOrderIdAndStatus(@Param("orderId") String orderId, @Param("status") Integer status);
}
