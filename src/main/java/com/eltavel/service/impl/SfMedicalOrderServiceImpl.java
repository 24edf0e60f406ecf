/*
 * Stores medical order records, with each method passing straight to the mapper and adding no
 * validation or state. Besides lookup by primary key, an order can be found by its BSP order
 * number.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SfMedicalOrderMapper;
import com.eltavel.pojo.entity.SfMedicalOrder;
import com.eltavel.service.SfMedicalOrderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 顺丰医疗订单相关
 */
@Service
public class SfMedicalOrderServiceImpl implements SfMedicalOrderService {

    /**
     * Every method here delegates to this mapper and returns its result unchanged.
     */
    @Autowired
    private SfMedicalOrderMapper sfMedicalOrderMapper;

    @Override
    public int insert(SfMedicalOrder entity) {
        return sfMedicalOrderMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        sfMedicalOrderMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(SfMedicalOrder entity) {
        sfMedicalOrderMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public SfMedicalOrder selectByPrimaryKey(Long id) {
        return sfMedicalOrderMapper.selectByPrimaryKey(id);
    }

    /**
     * Looks up the order by the BSP order number string rather than by the numeric primary key.
     */
    @Override
    public SfMedicalOrder getByBspOrderNo(String bspOrderNo) {
        return sfMedicalOrderMapper.getByBspOrderNo(bspOrderNo);
    }
}
