/*
 * Reads and writes JdCallbackUrl rows by primary key, plus a lookup by merchant id.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.JdCallbackUrl;

import org.springframework.stereotype.Repository;

@Repository
public interface JdCallbackUrlMapper {
    int deleteByPrimaryKey(Long id);

    int insert(JdCallbackUrl record);

    int insertSelective(JdCallbackUrl record);

    JdCallbackUrl selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(JdCallbackUrl record);

    int updateByPrimaryKey(JdCallbackUrl record);

    /**
     * The merchant id here is a String, while SfLocalCallbackUrlMapper takes a Long.
     */
    JdCallbackUrl getByMerchantId(String merchantId);
}
