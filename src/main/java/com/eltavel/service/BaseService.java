package com.eltavel.service;

import java.io.Serializable;

/**
 * 基础服务
 * 定义常用服务方法 使用泛型可灵活定义实体类及其主键类型
 *
 */
public interface BaseService<T, ID extends Serializable> {
    /**
     * 插入一条记录
     * @param t 参数集合
     * @return 插入结果
     */
    int insert(T t);

    /**
     * 通过主键删除一条记录
     * @param id 主键
     */
    void deleteById(ID id);

    /**
     * 通过主键修改数据
     * @param t 对象
     */
    void updateByPrimaryKeySelective(T t);

    /**
     * 通过主键查询一条记录
     * @param id id
     * @return 一条记录
     */
    T selectByPrimaryKey(ID id);

}
