/*
 * Maps SfOrderEntity rows: a lookup by id, a list query that takes an entity as its parameter, an
 * insert, an update, a lookup by status and businessId, and a single read with no arguments.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SfOrderDao {

    SfOrderEntity queryById(Object id);

    List<SfOrderEntity>  queryAll(SfOrderEntity sfOrderEntity);

    int insert(SfOrderEntity sfOrder);

    int update(SfOrderEntity sfOrderEntity);
    //根据businessId 和状态，查询数据
    SfOrderEntity getByBusinessIdAndStatus(@Param("status") Integer status,@Param("businessId") String businessId);


    SfOrderEntity getAll();
}
