/*
 * Thin Spring service over OrderExceptionMsgMapper. Each method forwards its argument to the
 * matching mapper method and returns the result unchanged, with no checks or transactions of its
 * own.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.OrderExceptionMsgMapper;
import com.eltavel.pojo.entity.OrderExceptionMsg;
import com.eltavel.service.OrderExceptionMsgService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderExceptionMsgServiceImpl implements OrderExceptionMsgService {

    @Autowired
    private OrderExceptionMsgMapper orderExceptionMsgMapper;


    @Override
    public int insert(OrderExceptionMsg entity) {
        return orderExceptionMsgMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        orderExceptionMsgMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(OrderExceptionMsg entity) {
        orderExceptionMsgMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public OrderExceptionMsg selectByPrimaryKey(Long id) {
        return orderExceptionMsgMapper.selectByPrimaryKey(id);
    }

    /**
     * Returns a single record for the delivery id; OrderStatusMsgServiceImpl pairs it with status
     * messages under the key orderExceptionMsg.
     */
    @Override
    public OrderExceptionMsg getByMtPeisongId(String mtPeisongId) {
        return orderExceptionMsgMapper.getByMtPeisongId(mtPeisongId);
    }
}
