/*
 * Reads delivery status messages through OrderStatusMsgMapper and combines them with the exception
 * message kept for the same mt_peisong_id. The two combining methods differ only in taking either
 * the latest status message or the full list. Each does two independent lookups, one per source,
 * and returns both in a new HashMap. The plain CRUD calls forward directly to the mapper.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.OrderStatusMsgMapper;
import com.eltavel.pojo.entity.OrderExceptionMsg;
import com.eltavel.pojo.entity.OrderStatusMsg;
import com.eltavel.service.OrderExceptionMsgService;
import com.eltavel.service.OrderStatusMsgService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderStatusMsgServiceImpl implements OrderStatusMsgService {

    @Autowired
    private OrderStatusMsgMapper orderStatusMsgMapper;
    /**
     * Exception messages are read through the service layer rather than a mapper, so both combined
     * views share the lookup in OrderExceptionMsgServiceImpl.
     */
    @Autowired
    private OrderExceptionMsgService orderExceptionMsgService;

    @Override
    public int insert(OrderStatusMsg entity) {
        return orderStatusMsgMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        orderStatusMsgMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(OrderStatusMsg entity) {
        orderStatusMsgMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public OrderStatusMsg selectByPrimaryKey(Long id) {
        return orderStatusMsgMapper.selectByPrimaryKey(id);
    }

    @Override
    public OrderStatusMsg getLatestOrderStatusMsg(String mtPeisongId) {
        return orderStatusMsgMapper.getLatestOrderStatusMsg(mtPeisongId);
    }

    /**
     * The keys are latestOrderStatusMsg and orderExceptionMsg. HashMap stores null values, so both
     * keys are present even when a lookup returns null.
     */
    @Override
    public Map<String, Object> getLatestOrderStatusMsgAndExceptionMsg(String mtPeisongId) {
        OrderStatusMsg latestOrderStatusMsg = this.getLatestOrderStatusMsg(mtPeisongId);
        OrderExceptionMsg orderExceptionMsg = orderExceptionMsgService.getByMtPeisongId(mtPeisongId);
        Map<String, Object> ret = new HashMap<>();
        ret.put("latestOrderStatusMsg",latestOrderStatusMsg);
        ret.put("orderExceptionMsg",orderExceptionMsg);
        return ret;
    }

    /**
     * Same shape as the latest-message variant, but the key orderStatusMsgList holds the list from
     * findOrderStatusMsgList, in whatever order the mapper returns it.
     */
    @Override
    public Map<String, Object> findOrderStatusMsgListAndExceptionMsg(String mtPeisongId) {
        List<OrderStatusMsg> orderStatusMsgList = this.findOrderStatusMsgList(mtPeisongId);
        OrderExceptionMsg orderExceptionMsg = orderExceptionMsgService.getByMtPeisongId(mtPeisongId);
        Map<String, Object> ret = new HashMap<>();
        ret.put("orderStatusMsgList",orderStatusMsgList);
        ret.put("orderExceptionMsg",orderExceptionMsg);
        return ret;
    }

    @Override
    public List<OrderStatusMsg> findOrderStatusMsgList(String mtPeisongId) {
        return orderStatusMsgMapper.findOrderStatusMsgList(mtPeisongId);
    }
}
