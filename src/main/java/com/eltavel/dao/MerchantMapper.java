/*
 * Reads and writes Merchant rows by primary key, plus a paged query that returns MerchantRespVO
 * and a count tied to an account id.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.Merchant;
import com.eltavel.pojo.vo.req.MerchantPageReqVO;
import com.eltavel.pojo.vo.resp.MerchantRespVO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MerchantMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Merchant record);

    int insertSelective(Merchant record);

    Merchant selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Merchant record);

    int updateByPrimaryKey(Merchant record);

    List<MerchantRespVO> findByPageReqVO(MerchantPageReqVO merchantPageReqVO);

    /**
     * Takes an account id and returns the count as a boxed Long.
     */
    Long getCountBYAccountId(Long id);
}
