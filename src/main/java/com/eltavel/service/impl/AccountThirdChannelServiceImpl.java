/*
 * Reads sub-account third-party logistics channel records through a constructor-injected
 * AccountThirdChannelMapper. It can fetch one record by id, wrapped in an Optional, or all records
 * of a merchant; each method runs a single query.
 */
package com.eltavel.service.impl;

import com.eltavel.business.po.AccountThirdChannel;
import com.eltavel.dao.AccountThirdChannelMapper;
import com.eltavel.service.AccountThirdChannelService;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 子账号-第三方物流渠道 服务实现类
 * </p>
 */
@Service
public class AccountThirdChannelServiceImpl implements AccountThirdChannelService{

    private static final Logger log = LoggerFactory.getLogger(AccountThirdChannelServiceImpl.class);

    private final AccountThirdChannelMapper accountThirdChannelMapper;

    @Override
    public Optional<AccountThirdChannel> selectOne(Long accountThirdChannelId) {

        AccountThirdChannel accountThirdChannel = accountThirdChannelMapper.selectOne(accountThirdChannelId);
        return Optional.ofNullable(accountThirdChannel);
    }

    @Override
    public List<AccountThirdChannel> selListByMerchantId(Long merchantId) {
        // An empty or null result is only logged as an error. The list is still returned
        // unchanged, so callers such as the same-city multi-quote flow receive exactly what the
        // mapper gave.
        List<AccountThirdChannel> accountThirdChannels = accountThirdChannelMapper.selListByMerchantId(merchantId);
        if(CollectionUtils.isEmpty(accountThirdChannels)) {
            log.error("根据merchantId 向上查询账号物流渠道集合失败，merchantId={}",merchantId);
        }
        return accountThirdChannels;

    }

    public AccountThirdChannelServiceImpl(final AccountThirdChannelMapper accountThirdChannelMapper) {
        this.accountThirdChannelMapper = accountThirdChannelMapper;
    }
}
