/*
 * Reads the third-party channels configured for a merchant. It can return every channel, those
 * whose type is in a given array, or the single channel of one type.
 */
package com.eltavel.dao;

import com.eltavel.business.po.MerchantThirdChannel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MerchantThirdChannelMapper {


    /**
     * 通过商户ID获取配置第三方渠道
     */
    List<MerchantThirdChannel> selectList(Long merchantId);

    /**
     * 通过商户ID和渠道类型们获取配置第三方渠道
     */
    List<MerchantThirdChannel> selectListByTypes(@Param("merchantId") Long merchantId, @Param("types") String[] types);

    /**
     * 通过商户ID和渠道类型获取配置第三方渠道
     */
    MerchantThirdChannel selectOne(@Param("merchantId") Long merchantId, @Param("type") String type);

}
