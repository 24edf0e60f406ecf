package com.eltavel.service;

import com.eltavel.business.po.MerchantThirdChannel;

import java.util.List;
import java.util.Optional;

public interface MerchantThirdChannelService {
    /**
     * 通过商户ID查询 查询配置的第三方渠道
     * @param merchantId
     * @return
     */
    List<MerchantThirdChannel> getListByMerchantId(Long merchantId);

    /**
     * 通过商户ID和第三的渠道类型查询 查询配置的第三方渠道
     * @param merchantId
     * @param type
     * @return
     */
    Optional<MerchantThirdChannel> getByMerchantIdAndType(Long merchantId, String type);

    /**
     * 通过商户ID和第三的渠道类型们查询 查询配置的第三方渠道
     * @param merchantId
     * @param types
     * @return
     */
    List<MerchantThirdChannel> getByMerchantIdAndTypes(Long merchantId, String[] types);
}
