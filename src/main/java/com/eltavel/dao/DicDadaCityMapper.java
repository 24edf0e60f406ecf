/*
 * Reads and bulk-inserts DicDadaCity rows, looked up by city name or listed in full.
 */
package com.eltavel.dao;

import com.eltavel.business.po.DicDadaCity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DicDadaCityMapper {

    DicDadaCity selectOneByCityName(String cityName);

    /**
     * The whole list is bound under the name "lists" for a single batch insert.
     */
    void insertList(@Param("lists") List<DicDadaCity> lists);

    List<DicDadaCity> selectList();
}
