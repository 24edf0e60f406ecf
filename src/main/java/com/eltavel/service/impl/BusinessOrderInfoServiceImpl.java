/*
 * Thin service over BusinessOrderInfoDao that reads, inserts and updates order records. Insert
 * hands back the argument it was given, while update reloads the row by id so the caller receives
 * what was stored.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.BusinessOrderInfoDao;
import com.eltavel.pojo.entity.BusinessOrderInfoEntity;
import com.eltavel.service.BusinessOrderInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 交易订单信息表(BusinessOrderInfo)表服务实现类
 *
 */
@Service
public class BusinessOrderInfoServiceImpl implements BusinessOrderInfoService {
    @Autowired
    private BusinessOrderInfoDao businessOrderInfoDao;

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public BusinessOrderInfoEntity queryById(Object id) {
        return this.businessOrderInfoDao.queryById(id);
    }


    /**
     * 新增数据
     *
     * @param businessOrderInfoEntity 实例对象
     * @return 实例对象
     */
    @Override
    public BusinessOrderInfoEntity insert(BusinessOrderInfoEntity businessOrderInfoEntity) {
        // The DAO's result is ignored, and the same instance passed in is returned.
        this.businessOrderInfoDao.insert(businessOrderInfoEntity);
        return businessOrderInfoEntity;
    }

    /**
     * 修改数据
     *
     * @param businessOrderInfoEntity 实例对象
     * @return 实例对象
     */
    @Override
    public BusinessOrderInfoEntity update(BusinessOrderInfoEntity businessOrderInfoEntity) {
        this.businessOrderInfoDao.update(businessOrderInfoEntity);
        // Reloads by id after the update, so the result shows the stored row rather than the
        // argument. It is null if no row has that id.
        return this.queryById(businessOrderInfoEntity.getId());
    }

}
