/*
 * Stores callback URL records per merchant and passes every call straight to the mapper, with no
 * checks or changes. getByMerchantId returns one record for a merchant id, as the mapper does.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SfMedicalCallbackUrlMapper;
import com.eltavel.pojo.entity.SfMedicalCallbackUrl;
import com.eltavel.service.SfMedicalCallbackUrlService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 顺丰医疗回调地址相关
 */
@Service
public class SfMedicalCallbackUrlServiceImpl implements SfMedicalCallbackUrlService {

    /**
     * Every method here delegates to this mapper and returns its result unchanged.
     */
    @Autowired
    private SfMedicalCallbackUrlMapper sfMedicalCallbackUrlMapper;

    @Override
    public int insert(SfMedicalCallbackUrl entity) {
        return sfMedicalCallbackUrlMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        sfMedicalCallbackUrlMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(SfMedicalCallbackUrl entity) {
        sfMedicalCallbackUrlMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public SfMedicalCallbackUrl selectByPrimaryKey(Long id) {
        return sfMedicalCallbackUrlMapper.selectByPrimaryKey(id);
    }

    /**
     * Returns a single entity, so which row comes back when one merchant has several depends on
     * the mapper query.
     */
    @Override
    public SfMedicalCallbackUrl getByMerchantId(Long merchantId) {
        return sfMedicalCallbackUrlMapper.getByMerchantId(merchantId);
    }
}
