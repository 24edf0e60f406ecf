/*
 * Reads and writes SenderAddressChannel rows by primary key, plus the list of rows linked to one
 * SenderCommon id.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SenderAddressChannel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SenderAddressChannelMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SenderAddressChannel record);

    int insertSelective(SenderAddressChannel record);

    SenderAddressChannel selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SenderAddressChannel record);

    int updateByPrimaryKey(SenderAddressChannel record);

    /**
     * Returns an empty list, not null, when the sender has no rows.
     */
    List<SenderAddressChannel> findBySenderCommonId(Long senderCommonId);
}
