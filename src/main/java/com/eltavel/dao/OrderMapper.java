/*
 * Persists and reads Order objects: one insert, three kinds of update, and lookups by order id,
 * delivery number, query object and channel type.
 */
package com.eltavel.dao;

import com.eltavel.business.po.Order;
import com.eltavel.pojo.qo.OrderQO;

import java.util.List;
import java.util.Optional;

import org.apache.ibatis.annotations.Param;

public interface OrderMapper {
    void insertOne(Order order);

    Order selectOne(String orderId);

    /**
     * Changes the status of the order found by delivery number, not by order id. The method
     * returns void, so the caller cannot tell whether any row changed.
     */
    void updateOrderStatus(@Param("deliveryNo") String deliveryNo,@Param("orderStatus") Integer orderStatus);

    int updateOrder(Order order);

    int updateOrderOrganId(Order order);

    Order selectByQO(OrderQO orderQO);

    /**
     * 根据三方配送单号查询订单
     */
    Order queryByDeiveryId(String deliveryNo);

    /**
     * 根据业务方订单号和渠道查询订单
     */
    Optional<Order> getByOrderId(@Param("orderId") String orderId, @Param("type") String type);

    /**
     * 根据业务方订单号查询各渠道的订单
     */
    List<Order> getListByOrderId(String orderId);

    /**
     * 根据业务方订单号查询除该渠道外其它渠道的订单
     */
    List<Order> getListByOrderIdWithoutType(@Param("orderId") String orderId, @Param("channelType") String channelType);
}
