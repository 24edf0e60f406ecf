/*
 * Sf waybill route records with id lookup, offset-and-limit listing, entity-returning insert and
 * update, and a delete that returns a boolean.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfWaybillRouteEntity;

import java.util.List;

public interface SfWaybillRouteService {

    SfWaybillRouteEntity queryById(Long id);


    List<SfWaybillRouteEntity> queryAllByLimit(int offset, int limit);


    SfWaybillRouteEntity insert(SfWaybillRouteEntity sfWaybillRouteEntity);

    SfWaybillRouteEntity update(SfWaybillRouteEntity sfWaybillRouteEntity);


    boolean deleteById(Long mailno);
}
