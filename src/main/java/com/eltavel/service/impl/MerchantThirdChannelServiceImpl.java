/*
 * Looks up store-level third-party logistics channels through a field-injected
 * MerchantThirdChannelMapper. It can return all channels of a merchant, one channel by merchant
 * and type as an Optional, or the channels matching several types at once.
 */
package com.eltavel.service.impl;

import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.dao.MerchantThirdChannelMapper;
import com.eltavel.service.MerchantThirdChannelService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 门店-第三方物流渠道 服务实现类
 * </p>
 */
@Service
public class MerchantThirdChannelServiceImpl implements MerchantThirdChannelService {

    private static final Logger log = LoggerFactory.getLogger(MerchantThirdChannelServiceImpl.class);

    @Autowired
    private MerchantThirdChannelMapper merchantThirdChannelMapper;
    @Override
    public List<MerchantThirdChannel> getListByMerchantId(Long merchantId) {
        // The mapper's list is passed through as is, with no empty-list substitution.
        return merchantThirdChannelMapper.selectList(merchantId);
        }

    @Override
    public Optional<MerchantThirdChannel> getByMerchantIdAndType(Long merchantId, String type) {
        MerchantThirdChannel one = merchantThirdChannelMapper.selectOne(merchantId, type);
        return Optional.ofNullable(one);
    }

    @Override
    public List<MerchantThirdChannel> getByMerchantIdAndTypes(Long merchantId, String[] types) {
        List<MerchantThirdChannel> merchantThirdChannels = merchantThirdChannelMapper.selectListByTypes(merchantId, types);
        // A null or empty query result is replaced by a new empty ArrayList, so this method never
        // returns null and callers can iterate directly.
        if(CollectionUtils.isEmpty(merchantThirdChannels)) {
            return new ArrayList<>();
        }
        return merchantThirdChannels;
    }
}
