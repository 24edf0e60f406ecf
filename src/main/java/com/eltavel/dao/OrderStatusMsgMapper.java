/*
 * Reads and writes OrderStatusMsg rows by primary key, plus a list of the messages for one local
 * order id and a lookup of the latest one.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.OrderStatusMsg;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface OrderStatusMsgMapper {
    int deleteByPrimaryKey(Long id);

    int insert(OrderStatusMsg record);

    int insertSelective(OrderStatusMsg record);

    OrderStatusMsg selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OrderStatusMsg record);

    int updateByPrimaryKey(OrderStatusMsg record);

    List<OrderStatusMsg> findOrderStatusMsgList(String localOrderId);

    OrderStatusMsg getLatestOrderStatusMsg(String localOrderId);

}
