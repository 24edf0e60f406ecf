package com.eltavel.service.impl;

import com.eltavel.dao.SfWaybillRouteDao;
import com.eltavel.pojo.entity.SfWaybillRouteEntity;
import com.eltavel.service.SfWaybillRouteService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * SfWaybillRoute(sf_waybill_route)表服务实现类
 */
@Service("sfWaybillRouteService")
public class SfWaybillRouteServiceImpl implements SfWaybillRouteService {
    @Autowired
    private SfWaybillRouteDao sfWaybillRouteDao;

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public SfWaybillRouteEntity queryById(Long id) {
        return this.sfWaybillRouteDao.queryById(id);
    }

    /**
     * 查询多条数据
     *
     * @param offset 查询起始位置
     * @param limit  查询条数
     * @return 对象列表
     */
    @Override
    public List<SfWaybillRouteEntity> queryAllByLimit(int offset, int limit) {
        // Offset and limit are passed through without checks.
        return this.sfWaybillRouteDao.queryAllByLimit(offset, limit);
    }

    /**
     * 新增数据
     *
     * @param sfWaybillRoute 实例对象
     * @return 实例对象
     */
    @Override
    public SfWaybillRouteEntity insert(SfWaybillRouteEntity sfWaybillRoute) {
        this.sfWaybillRouteDao.insert(sfWaybillRoute);
        // Returns the argument itself, not a row read back from storage.
        return sfWaybillRoute;
    }

    /**
     * 修改数据
     *
     * @param sfWaybillRoute 实例对象
     * @return 实例对象
     */
    @Override
    public SfWaybillRouteEntity update(SfWaybillRouteEntity sfWaybillRoute) {
        this.sfWaybillRouteDao.update(sfWaybillRoute);
        // Re-reads by id after updating, so the caller gets the stored row rather than the
        // argument.
        return this.queryById(sfWaybillRoute.getId());
    }

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 是否成功
     */
    @Override
    public boolean deleteById(Long id) {
        // True when at least one row was deleted; zero affected rows gives false.
        return this.sfWaybillRouteDao.deleteById(id) > 0;
    }
}
