/*
 * Handles a Dada status notification in one transaction: it finds the order by the notification's
 * order id, writes the new status onto the order and into a status-history row, then queues a
 * BaseService built from the order's callback value and the rewritten notification JSON. Any
 * exception is logged and the transaction marked rollback-only rather than rethrown.
 */
package com.eltavel.business.dada;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.dada.domain.notify.DadaEvent;
import com.eltavel.business.dada.domain.notify.DadaNotifyModel;
import com.eltavel.business.dada.service.BaseService;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.dao.OrderMapper;
import com.eltavel.dao.OrderStatusMapper;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Component
public class DadaNotify {

    private static final Logger log = LoggerFactory.getLogger(DadaNotify.class);


    @Resource
    private OrderMapper orderMapper;

    @Resource
    private OrderStatusMapper orderStatusMapper;

    /**
     * One DadaEvent per DadaNotify instance, created in the constructor and receiving each task
     * that notify adds.
     */
    private DadaEvent dadaEvent;

    public DadaNotify(){
        dadaEvent = new DadaEvent();
    }

    @Transactional
    public void notify(DadaNotifyModel dadaNotifyModelTmp) {
        try {

            // Round-trips the model through JSON to get a separate copy, so the client_id rewrite
            // below leaves the caller's object untouched.
            String dadaNotifyParam = JSONObject.toJSONString(dadaNotifyModelTmp);
            log.info("dada notify params =" +  dadaNotifyParam);

            DadaNotifyModel dadaNotifyModel = JSONObject.parseObject(dadaNotifyParam, DadaNotifyModel.class);

            // If this lookup yields null, the getDeliveryNo call below throws, and the catch turns
            // that into a rollback.
            Order order = orderMapper.selectOne(dadaNotifyModel.getOrder_id());

            Integer status = dadaNotifyModel.getOrder_status();

            // The stored response and the callback body both carry the order's delivery number as
            // client_id.
            dadaNotifyModel.setClient_id(order.getDeliveryNo());
            String response = JSONObject.toJSONString(dadaNotifyModel);

            // The order status update, then the status history insert, then the queued callback.
            // If a step throws, later steps are skipped and earlier writes are rolled back.
            orderMapper.updateOrderStatus(order.getDeliveryNo(), status);
            OrderStatus orderStatus = init(order, status, response);

            log.info("orderStatus info =" +  JSONObject.toJSONString(orderStatus));

            orderStatusMapper.insertOne(orderStatus);

            BaseService baseService = new BaseService(order.getCallBack(), response);

            log.info("dada notify baseService =" +  JSONObject.toJSONString(baseService));

            // Queued last, so a failure in either database write means no callback task is added.
            dadaEvent.addTask(baseService);

        } catch (Exception e) {
            log.error("notify error,e=", e);
            // Undoes both writes while notify still returns normally to its caller.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }

    }

    /**
     * Builds the history row linking delivery number and order id to the new status and the same
     * JSON passed to the callback.
     */
    private OrderStatus init(Order order, Integer status, String response) {
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setDeliveryNo(order.getDeliveryNo());
        orderStatus.setOrderId(order.getOrderId());
        orderStatus.setStatus(status);
        orderStatus.setResponse(response);
        return orderStatus;
    }

}
