/*
 * MyBatis mapper for business order records: insert, read, update and delete by primary key, plus
 * a projection that returns only the MchId string for a business id.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.BusinessOrderRecordEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BusinessOrderRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insert(BusinessOrderRecordEntity record);

    int insertSelective(BusinessOrderRecordEntity record);

    BusinessOrderRecordEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BusinessOrderRecordEntity record);

    int updateByPrimaryKey(BusinessOrderRecordEntity record);

    /**
     * Returns null when no row matches the business id.
     */
    String selectMchIdByBusinessId(@Param("businessId") String businessId);
}
