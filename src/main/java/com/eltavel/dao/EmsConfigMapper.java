/*
 * MyBatis mapper that loads the ems_config settings for one hospital id and maps the selected
 * columns onto an EmsConfig.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.EmsConfig;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface EmsConfigMapper {
    /**
     * The return type is a single object, so MyBatis returns null when no row matches and throws
     * if more than one row has the hospital id.
     */
    @Select("select * from ems_config where hospital_id = #{hospitalId}")
    EmsConfig getEmsConfigByHospitalId(@Param("hospitalId")String hospitalId);
}
