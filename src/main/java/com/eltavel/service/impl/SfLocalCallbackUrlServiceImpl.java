/*
 * Looks up the callback URL record configured for a merchant, by merchant id, through
 * SfLocalCallbackUrlMapper.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SfLocalCallbackUrlMapper;
import com.eltavel.pojo.entity.SfLocalCallbackUrl;
import com.eltavel.service.SfLocalCallbackUrlService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SfLocalCallbackUrlServiceImpl implements SfLocalCallbackUrlService {

    private static final Logger log = LoggerFactory.getLogger(SfLocalCallbackUrlServiceImpl.class);

    @Autowired
    private SfLocalCallbackUrlMapper sfLocalCallbackUrlMapper;

    /**
     * Single-result lookup; the mapper's result, including a null, is returned without checks.
     */
    @Override
    public SfLocalCallbackUrl getByMerchantId(Long merchantId) {
        return sfLocalCallbackUrlMapper.getByMerchantId(merchantId);
    }
}
