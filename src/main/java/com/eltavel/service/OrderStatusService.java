/*
 * Looks up an OrderStatus by channel and status code, and saves OrderStatus records.
 */
package com.eltavel.service;

import com.eltavel.business.po.OrderStatus;

/**
 *  服务层
 **/
public interface OrderStatusService {
    OrderStatus getByStatus(String channel, Integer orderStatus);

    /**
     *  保存
     * @return
     */
    int save(OrderStatus orderStatus);

}
