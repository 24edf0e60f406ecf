/*
 * Reads and writes SfMedicalCallbackUrl rows by primary key, plus a fetch of a merchant's row by
 * Long merchant id, which returns null when the merchant has none.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfMedicalCallbackUrl;

import org.springframework.stereotype.Repository;

@Repository
public interface SfMedicalCallbackUrlMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SfMedicalCallbackUrl record);

    int insertSelective(SfMedicalCallbackUrl record);

    SfMedicalCallbackUrl selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SfMedicalCallbackUrl record);

    int updateByPrimaryKey(SfMedicalCallbackUrl record);

    SfMedicalCallbackUrl getByMerchantId(Long merchantId);

}
