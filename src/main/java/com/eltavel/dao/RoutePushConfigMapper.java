/*
 * Reads and writes RoutePushConfigEntity rows by primary key, plus a lookup of one config by
 * mchId.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.RoutePushConfigEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RoutePushConfigMapper {
    int deleteByPrimaryKey(Long id);

    int insert(RoutePushConfigEntity record);

    int insertSelective(RoutePushConfigEntity record);

    RoutePushConfigEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RoutePushConfigEntity record);

    int updateByPrimaryKey(RoutePushConfigEntity record);

    /**
     * Returns null when no config exists for the mchId. More than one matching row makes MyBatis
     * throw.
     */
    RoutePushConfigEntity selectByMchId(@Param("mchId") String mchId);
}
