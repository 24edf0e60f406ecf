package com.eltavel.service;

import com.eltavel.pojo.entity.OrderStatusMsg;

import java.util.List;
import java.util.Map;

/**
 * 订单配送动作(OrderStatusMsg)表服务接口
 *
 */
public interface OrderStatusMsgService extends BaseService<OrderStatusMsg, Long> {

    /**
     * 获取最新配送流程状态
     * @param orderId
     * @return
     */
    OrderStatusMsg getLatestOrderStatusMsg(String orderId);

    /**
     * 获取最新配送流程状态，和异常状态
     * @param orderId
     * @return
     */
    Map<String, Object> getLatestOrderStatusMsgAndExceptionMsg(String orderId);

    /**
     * 获取配送轨迹和异常信息
     *
     * @param orderId
     * @return
     */
    Map<String, Object> findOrderStatusMsgListAndExceptionMsg(String orderId);

    /**
     * 获取配送轨迹
     *
     * @param orderId
     * @return
     */
    List<OrderStatusMsg> findOrderStatusMsgList(String orderId);
}
