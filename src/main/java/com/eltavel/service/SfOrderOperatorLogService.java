/*
 * Operator log entries for Sf orders: id lookup, plus insert and update that return the entity,
 * and one query that filters by order id, type and status together.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfOrderOperatorLogEntity;

public interface SfOrderOperatorLogService {

    SfOrderOperatorLogEntity queryById(Long id);
    SfOrderOperatorLogEntity insert(SfOrderOperatorLogEntity sfOrderOperatorLogEntity);
    SfOrderOperatorLogEntity update(SfOrderOperatorLogEntity sfOrderOperatorLogEntity);
    SfOrderOperatorLogEntity getByOrderIdAndTypeAndStatus(Integer orderId, Long type, Integer status);

}
