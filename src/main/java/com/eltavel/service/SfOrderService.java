/*
 * Sf order records with lookup by an Object id, entity-returning insert and update, and a query by
 * order number and route code.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfOrderEntity;

public interface SfOrderService {
    SfOrderEntity queryById(Object id);

    SfOrderEntity insert(SfOrderEntity sfOrderEntity);

    SfOrderEntity update(SfOrderEntity sfOrderEntity);

    SfOrderEntity getByBusinessIdAndStatus(Integer orderNo, String routeCode);
}
