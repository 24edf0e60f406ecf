/*
 * Maps SfOrderOperatorLogEntity rows: a read by Long id, an insert, an update, and one lookup by
 * type, order id and status.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfOrderOperatorLogEntity;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SfOrderOperatorLogDao {

    SfOrderOperatorLogEntity queryById(Long id);

    int insert(SfOrderOperatorLogEntity sfOrderOperatorLog);

    int update(SfOrderOperatorLogEntity sfOrderOperatorLogDao);

    /**
     * The returnStatus argument is bound as status, so the mapped SQL must use that name.
     */
    SfOrderOperatorLogEntity getByOrderIdAndTypeAndStatus(@Param("type") Integer type,@Param("orderId") Long orderId,@Param("status")Integer returnStatus);
}
