/*
 * Thin service over SfOrderOperatorLogDao: each method makes one DAO call, except update, which
 * writes and then re-reads the row by id, so callers get the stored state rather than their own
 * argument.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SfOrderOperatorLogDao;
import com.eltavel.pojo.entity.SfOrderOperatorLogEntity;
import com.eltavel.service.SfOrderOperatorLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (SfOrderOperatorLog)表服务实现类
 */
@Service
public class SfOrderOperatorLogServiceImpl implements SfOrderOperatorLogService {
    @Autowired
    private SfOrderOperatorLogDao sfOrderOperatorLogDao;

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public SfOrderOperatorLogEntity queryById(Long id) {
        return this.sfOrderOperatorLogDao.queryById(id);
    }

    /**
     * 新增数据
     *
     * @param sfOrderOperatorLog 实例对象
     * @return 实例对象
     */
    @Override
    public SfOrderOperatorLogEntity insert(SfOrderOperatorLogEntity sfOrderOperatorLog) {
        this.sfOrderOperatorLogDao.insert(sfOrderOperatorLog);
        // Returns the same instance it was given, not a row read back from the DAO.
        return sfOrderOperatorLog;
    }

    /**
     * 修改数据
     *
     * @param sfOrderOperatorLog 实例对象
     * @return 实例对象
     */
    @Override
    public SfOrderOperatorLogEntity update(SfOrderOperatorLogEntity sfOrderOperatorLog) {
        this.sfOrderOperatorLogDao.update(sfOrderOperatorLog);
        return this.queryById(sfOrderOperatorLog.getId());
    }

    @Override
    public SfOrderOperatorLogEntity getByOrderIdAndTypeAndStatus(Integer type, Long bussinessId, Integer status) {
        // Arguments go to the DAO in the order type, business id, status, which differs from the
        // order the method name lists them in.
        return sfOrderOperatorLogDao.getByOrderIdAndTypeAndStatus(type, bussinessId, status);
    }
}
