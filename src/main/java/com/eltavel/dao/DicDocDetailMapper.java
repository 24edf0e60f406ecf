/*
 * MyBatis mapper for DicDocDetail rows: create, read, update and delete by key, plus reads over a
 * code hierarchy: children by parent code, the province list, and an upward lookup from names.
 */
package com.eltavel.dao;

import com.eltavel.pojo.bo.DicDocDetailBO;
import com.eltavel.pojo.entity.DicDocDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DicDocDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(DicDocDetail record);

    int insertSelective(DicDocDetail record);

    DicDocDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DicDocDetail record);

    int updateByPrimaryKey(DicDocDetail record);

    /**
     * Both names are bound as districtName and cityName and yield one DicDocDetailBO. If several
     * rows match, MyBatis throws.
     */
    DicDocDetailBO findGrandParentCodeByName(@Param("districtName") String districtName, @Param("cityName") String cityName);

    List<DicDocDetail> findByParentCode(String parentCode);

    List<DicDocDetail> findProvinceList();

}
