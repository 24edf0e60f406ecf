/*
 * Thin service over SfOrderDao: queryById, insert and getByBusinessIdAndStatus make one DAO call
 * each, while update writes and then re-reads by id, returning the stored row rather than its
 * argument.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SfOrderDao;
import com.eltavel.pojo.entity.SfOrderEntity;
import com.eltavel.service.SfOrderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (SfOrder)表服务实现类
 */
@Service
public class SfOrderServiceImpl implements SfOrderService {
    @Autowired
    private SfOrderDao sfOrderDao;

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public SfOrderEntity queryById(Object id) {
        return this.sfOrderDao.queryById(id);
    }

    /**
     * 新增数据
     *
     * @param sfOrderEntity 实例对象
     * @return 实例对象
     */
    @Override
    public SfOrderEntity insert(SfOrderEntity sfOrderEntity) {
        this.sfOrderDao.insert(sfOrderEntity);
        // Returns the instance passed in, not a row read back after the insert.
        return sfOrderEntity;
    }

    /**
     * 修改数据
     *
     * @param sfOrderEntity 实例对象
     * @return 实例对象
     */
    @Override
    public SfOrderEntity update(SfOrderEntity sfOrderEntity) {
        this.sfOrderDao.update(sfOrderEntity);
        return this.queryById(sfOrderEntity.getId());
    }

    @Override
    public SfOrderEntity getByBusinessIdAndStatus(Integer status, String businessId) {
        // Status comes first, then the business id, and both are passed to the DAO in that same
        // order.
        return sfOrderDao.getByBusinessIdAndStatus(status, businessId);

    }
}
