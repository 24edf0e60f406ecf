/*
 * Reads and writes SenderCommon rows by primary key, plus a list filtered by merchant id and an
 * unfiltered list.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SenderCommon;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SenderCommonMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SenderCommon record);

    int insertSelective(SenderCommon record);

    SenderCommon selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SenderCommon record);

    int updateByPrimaryKey(SenderCommon record);

    List<SenderCommon> findByMerchantId(Long merchantId);

    /**
     * Takes no filter, so the size of its result grows with the whole table.
     */
    List<SenderCommon> findAll();
}
