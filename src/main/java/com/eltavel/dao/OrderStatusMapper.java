package com.eltavel.dao;

import com.eltavel.business.po.OrderStatus;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderStatusMapper {

    /**
     * Void insert: the affected-row count is not returned to callers.
     */
    void insertOne(OrderStatus orderStatus);
}
