/*
 * Reads and writes MchInfoEntity rows by primary key, plus a lookup that takes both mchId and
 * mchSecret.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.MchInfoEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MchInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(MchInfoEntity record);

    int insertSelective(MchInfoEntity record);

    MchInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MchInfoEntity record);

    int updateByPrimaryKey(MchInfoEntity record);

    MchInfoEntity selectByMchIdAndMchSecret(@Param("mchId") String mchId, @Param("mchSecret") String mchSecret);
}
