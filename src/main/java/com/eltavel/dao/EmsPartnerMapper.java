/*
 * Read-only MyBatis lookups that each return one EmsPartner by customer id, by row number string
 * or by Integer id, and return null when nothing matches.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.EmsPartner;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EmsPartnerMapper {

    /**
     * EmsPartner邮政物流客户
     */
    EmsPartner getEmsPartnerByCustomerId(@Param("customerId") String customerId);

    /**
     * 根据rowNo查询
     */
    EmsPartner getEmsPartnerByRowNo(@Param("rowNo") String rowNo);

    /**
     * 根据id查询信息
     */
    EmsPartner getEmsPartnerByID(@Param("id") Integer id);


}
