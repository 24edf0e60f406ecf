package com.eltavel.dao;

import com.eltavel.business.po.Order;
import com.eltavel.pojo.qo.OrderQO;

import org.apache.ibatis.annotations.Param;

public interface OrderMapper {
    void insertOne(Order order);

    Order selectOne(String orderId);

    /**
     * Returns void, so an unknown deliveryNo updates nothing and the caller gets no signal.
     */
    void updateOrderStatus(@Param("deliveryNo") String deliveryNo,@Param("orderStatus") Integer orderStatus);

    int updateOrder(Order order);

    int updateOrderOrganId(Order order);

    Order selectByQO(OrderQO orderQO);
}
