/*
 * Thin service over OrderStatusMapper that records order status transitions and fetches the record
 * for a given order id and status pair.
 */
package com.eltavel.service.impl;

import com.eltavel.business.po.OrderStatus;
import com.eltavel.dao.OrderStatusMapper;
import com.eltavel.service.OrderStatusService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 订单状态流转 服务实现类
 * </p>
 */
@Service
public class OrderStatusServiceImpl implements OrderStatusService {

    private static final Logger log = LoggerFactory.getLogger(OrderStatusServiceImpl.class);

    private final OrderStatusMapper orderStatusMapper;

    @Override
    public OrderStatus getByStatus(String orderId, Integer status) {
        return orderStatusMapper.getByOrderIdAndStatus(orderId,status);
    }

    @Override
    public int save(OrderStatus orderStatus) {
        // Returns the mapper's insert result directly; unlike the callback message save, no fields
        // are stamped before the insert.
        return orderStatusMapper.insertOne(orderStatus);
    }

    public OrderStatusServiceImpl(final OrderStatusMapper orderStatusMapper) {

        this.orderStatusMapper = orderStatusMapper;
    }
}
