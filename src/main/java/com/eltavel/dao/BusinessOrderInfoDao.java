/*
 * Maps business order info entities: a lookup by id, a list query that takes an entity as its
 * parameter, and an insert and an update that return affected row counts.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.BusinessOrderInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface BusinessOrderInfoDao {

    BusinessOrderInfoEntity queryById(Object id);

    List<BusinessOrderInfoEntity>  queryAll(BusinessOrderInfoEntity businessOrderInfoDao);

    int insert(BusinessOrderInfoEntity businessOrderInfo);

    int update(BusinessOrderInfoEntity businessOrderInfoDao);
}
