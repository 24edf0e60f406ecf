/*
 * Reads and writes SfLocalStore rows by primary key, plus a lookup of the single store row tied to
 * a SenderCommon id, which returns null if there is none.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfLocalStore;

import org.springframework.stereotype.Repository;

@Repository
public interface SfLocalStoreMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SfLocalStore record);

    int insertSelective(SfLocalStore record);

    SfLocalStore selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SfLocalStore record);

    int updateByPrimaryKey(SfLocalStore record);

    SfLocalStore getBySenderCommonId(Long senderCommonId);
}
