/*
 * Reads and writes DicDoc rows by an Integer primary key. The write methods return affected row
 * counts.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.DicDoc;

public interface DicDocMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(DicDoc record);

    int insertSelective(DicDoc record);

    DicDoc selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DicDoc record);

    int updateByPrimaryKey(DicDoc record);
}
