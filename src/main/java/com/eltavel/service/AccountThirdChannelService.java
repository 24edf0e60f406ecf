package com.eltavel.service;

import com.eltavel.business.po.AccountThirdChannel;

import java.util.List;
import java.util.Optional;

public interface AccountThirdChannelService {

    /**
     * 通过主键 获取第三方渠道信息
     * @param id ID
     * @return Optional<AccountThirdChannel> 第三方渠道
     */
    Optional<AccountThirdChannel> selectOne(Long id);

    /**
     * 通过商户ID 获取第三方渠道信息
     * @param merchantId 商户ID
     * @return List<AccountThirdChannel> 第三方渠道列表
     */
    List<AccountThirdChannel> selListByMerchantId(Long merchantId);

}
