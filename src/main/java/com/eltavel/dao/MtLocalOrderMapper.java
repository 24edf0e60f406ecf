/*
 * Reads and writes MtLocalOrder rows by primary key, plus two single-row lookups: by order id
 * string, and by the fields of a GetMtOrderInfoReqVO.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.MtLocalOrder;
import com.eltavel.pojo.vo.req.GetMtOrderInfoReqVO;

import org.springframework.stereotype.Repository;

@Repository
public interface MtLocalOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insert(MtLocalOrder record);

    int insertSelective(MtLocalOrder record);

    MtLocalOrder selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MtLocalOrder record);

    int updateByPrimaryKey(MtLocalOrder record);

    MtLocalOrder getByOrderId(String orderId);

    /**
     * The request object's properties act as the statement's parameters. More than one match makes
     * MyBatis throw.
     */
    MtLocalOrder getMtOrderInfo(GetMtOrderInfoReqVO reqVO);
}
