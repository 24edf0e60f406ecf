/*
 * Reads and writes SfMedicalOrder rows by primary key, plus a single-row lookup by bspOrderNo that
 * returns null when no order carries that number.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.SfMedicalOrder;

import org.springframework.stereotype.Repository;

@Repository
public interface SfMedicalOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SfMedicalOrder record);

    int insertSelective(SfMedicalOrder record);

    SfMedicalOrder selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SfMedicalOrder record);

    int updateByPrimaryKey(SfMedicalOrder record);

    SfMedicalOrder getByBspOrderNo(String bspOrderNo);
}
