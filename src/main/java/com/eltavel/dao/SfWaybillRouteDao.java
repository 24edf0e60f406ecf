/*
 * Maps SfWaybillRouteEntity rows: a read and a delete by id, an insert, an update, a list that
 * takes an entity as its parameter, and a query bounded by offset and limit.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfWaybillRouteEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SfWaybillRouteDao {

    SfWaybillRouteEntity queryById(Long id);

    /**
     * Both arguments are primitive ints, so neither can be null. They are bound by the names
     * offset and limit.
     */
    List<SfWaybillRouteEntity> queryAllByLimit(@Param("offset") int offset, @Param("limit") int limit);

    List<SfWaybillRouteEntity>  queryAll(SfWaybillRouteEntity sfWaybillRoute);


    int insert(SfWaybillRouteEntity sfWaybillRoute);


    int update(SfWaybillRouteEntity sfWaybillRouteDao);


    int deleteById(Long id);

}
