/*
 * Reads and writes Receiver rows by primary key. Inserts and updates return the affected row
 * count, and the selective variants take the same entity.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.Receiver;

import org.springframework.stereotype.Repository;

@Repository
public interface ReceiverMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Receiver record);

    int insertSelective(Receiver record);

    Receiver selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Receiver record);

    int updateByPrimaryKey(Receiver record);
}
