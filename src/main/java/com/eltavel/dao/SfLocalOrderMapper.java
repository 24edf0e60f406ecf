/*
 * Reads and writes SfLocalOrder rows by a Long primary key, plus a single-row lookup by the
 * sfOrderId string.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfLocalOrder;

import org.springframework.stereotype.Repository;

@Repository
public interface SfLocalOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SfLocalOrder record);

    int insertSelective(SfLocalOrder record);

    SfLocalOrder selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SfLocalOrder record);

    int updateByPrimaryKey(SfLocalOrder record);

    SfLocalOrder getBySfOrderId(String sfOrderId);
}
