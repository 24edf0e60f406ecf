/*
 * Provides primary-key CRUD for InvokeFailLog rows. The Selective variants take a record and pair
 * with the plain insert and update, which take the same record type.
 */
package com.eltavel.dao;

import com.eltavel.business.po.InvokeFailLog;

public interface InvokeFailLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(InvokeFailLog record);

    int insertSelective(InvokeFailLog record);

    InvokeFailLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(InvokeFailLog record);

    int updateByPrimaryKey(InvokeFailLog record);
}
