/*
 * Pairs the order-add URL with the caller's params through BaseService; it carries no Spring
 * annotation.
 */
package com.eltavel.business.dada.service.order;

import com.eltavel.business.dada.config.UrlConstant;
import com.eltavel.business.dada.service.BaseService;

/**
 * @Description: 新增订单
 */
public class OrderAddService extends BaseService {
    public OrderAddService(String params) {
        super(UrlConstant.ORDER_ADD_URL, params);
    }
}
