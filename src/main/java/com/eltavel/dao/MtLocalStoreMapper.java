/*
 * Reads and writes MtLocalStore rows by primary key, plus lookups by SenderCommon id and by shop
 * id string. Each lookup returns one row or null.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.MtLocalStore;

import org.springframework.stereotype.Repository;

@Repository
public interface MtLocalStoreMapper {
    int deleteByPrimaryKey(Long id);

    int insert(MtLocalStore record);

    int insertSelective(MtLocalStore record);

    MtLocalStore selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MtLocalStore record);

    int updateByPrimaryKey(MtLocalStore record);

    MtLocalStore getBySenderCommonId(Long senderCommonId);

    MtLocalStore getByShopId(String shopId);
}
