/*
 * Reads and writes SfLocalCallbackUrl rows by primary key, plus a lookup of one row by a Long
 * merchant id that returns null when none exists.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfLocalCallbackUrl;

import org.springframework.stereotype.Repository;

@Repository
public interface SfLocalCallbackUrlMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SfLocalCallbackUrl record);

    int insertSelective(SfLocalCallbackUrl record);

    SfLocalCallbackUrl selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SfLocalCallbackUrl record);

    int updateByPrimaryKey(SfLocalCallbackUrl record);

    SfLocalCallbackUrl getByMerchantId(Long merchantId);

}
