/*
 * Sf medical orders, with Long-keyed base operations and a lookup by String bspOrderNo.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfMedicalOrder;

/**
 * 医药配送订单表(SfMedicalOrder)表服务接口
 *
 */
public interface SfMedicalOrderService extends BaseService<SfMedicalOrder, Long> {

    SfMedicalOrder getByBspOrderNo(String bspOrderNo);
}
