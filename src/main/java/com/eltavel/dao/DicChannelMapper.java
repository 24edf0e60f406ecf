/*
 * MyBatis mapper for DicChannel rows: create, read, update and delete by key, a paged filter, an
 * unfiltered full list, and the channels opened for one merchant id.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.DicChannel;
import com.eltavel.pojo.vo.req.DicChannelPageReqVO;
import com.eltavel.pojo.vo.req.MerchantOpenedChannelRespVO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface DicChannelMapper {
    int deleteByPrimaryKey(Long id);

    int insert(DicChannel record);

    int insertSelective(DicChannel record);

    DicChannel selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DicChannel record);

    int updateByPrimaryKey(DicChannel record);

    List<DicChannel> findByPageReqVO(DicChannelPageReqVO dicChannelPageReqVO);

    List<DicChannel> findAll();

    /**
     * Results are MerchantOpenedChannelRespVO objects rather than DicChannel entities, even though
     * that type sits in the req package.
     */
    List<MerchantOpenedChannelRespVO> findOpenedChannelList(Long merchantId);
}
