/*
 * Reads and writes JdOrderRecord rows by an Integer key, plus a query with no parameters for
 * undelivered records.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.JdOrderRecord;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface JdOrderRecordMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(JdOrderRecord record);

    int insertSelective(JdOrderRecord record);

    JdOrderRecord selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(JdOrderRecord record);

    int updateByPrimaryKey(JdOrderRecord record);

    /**
     * Takes no argument, so the undelivered condition lives entirely in the mapped SQL.
     */
    List<JdOrderRecord> findUndeliveredList();
}
