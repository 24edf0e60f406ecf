package com.eltavel.service;

import com.eltavel.pojo.entity.BusinessOrderInfoEntity;

/**
 * (BusinessOrderInfo)表服务接口
 *
 */
public interface BusinessOrderInfoService {

    /**
     * 根据ID查询
     * @param id 主键
     * @return 实例对象
     */
    BusinessOrderInfoEntity queryById(Object id);

    /**
     * 新增数据
     *
     * @param businessOrderInfoEntity 实例对象
     * @return 实例对象
     */
    BusinessOrderInfoEntity insert(BusinessOrderInfoEntity businessOrderInfoEntity);

    /**
     * 修改数据
     *
     * @param businessOrderInfoEntity 实例对象
     * @return 实例对象
     */
    BusinessOrderInfoEntity update(BusinessOrderInfoEntity businessOrderInfoEntity);
}
