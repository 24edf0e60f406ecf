/*
 * Reads and writes OrderExceptionMsg rows by primary key, plus a single-row lookup.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.OrderExceptionMsg;

import org.springframework.stereotype.Repository;

@Repository
public interface OrderExceptionMsgMapper {
    int deleteByPrimaryKey(Long id);

    int insert(OrderExceptionMsg record);

    int insertSelective(OrderExceptionMsg record);

    OrderExceptionMsg selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OrderExceptionMsg record);

    int updateByPrimaryKey(OrderExceptionMsg record);

    OrderExceptionMsg getByMtPeisongId(String thirdUuid);
}
