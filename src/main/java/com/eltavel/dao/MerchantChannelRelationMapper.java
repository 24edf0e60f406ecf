/*
 * Inserts MerchantChannelRelation rows and deletes them by merchant id. The delete returns void,
 * so the number of affected rows is not reported.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.MerchantChannelRelation;

public interface MerchantChannelRelationMapper {

    int insert(MerchantChannelRelation record);

    int insertSelective(MerchantChannelRelation record);

    void deleteByMerchantId(Long merchantId);

}
