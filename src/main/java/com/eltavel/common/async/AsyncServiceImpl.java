/*
 * Handles a delivery-order result message. First the channel-specific Notify writes its changes
 * inside one transaction via TransactionTemplate. For execute, the order id is then marked in
 * Redis, other delivery orders for the same order id are cancelled, the business callback is sent,
 * and finally the mark is removed. expressExecute skips the Redis mark and the cancellation, and
 * only does the write and the callback. Because the class carries @Async, calls that come in
 * through the Spring proxy run on the asyncServiceExecutor pool. By contrast, this.process inside
 * the class is a plain self-call and runs on the same thread.
 */
package com.eltavel.common.async;

import com.eltavel.business.dto.local.BusCallbackMsgDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderCancelRespDTO;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.dao.OrderMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.impl.MerchantThirdChannelServiceImpl;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.SpringContextUtil;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;

/**
 * 处理各种异步任务
 */
@Service
@Async("asyncServiceExecutor")
public class AsyncServiceImpl implements AsyncService {

    private static final Logger log = LoggerFactory.getLogger(AsyncServiceImpl.class);

    @Resource
    private OrderMapper orderMapper;
    @Resource
    private StringRedisTemplate stringRedisTemplate;
    @Resource
    private TransactionTemplate transactionTemplate;
    /**
     * 异步订单结果回调 + 取消订单后由C端系统调用平台方发起业务方取消订单
     * @param notify
     */
    @Override
    public void execute(Notify notify) {

        // The transactional write runs before the Redis mark is set, so if it throws, the method
        // ends there: no mark, no cancellation and no callback.
        onRecive(notify);

        String orderId = notify.getMsg().getOrderId();
        /**
         *  处理期间对订单添加6小时的缓存，结束后删除
         */
        try {
            // The order id is stored as both key and value with a six-hour expiry, so the key also
            // disappears on its own if the finally block never runs.
            stringRedisTemplate.opsForValue().set(orderId,orderId, 6, TimeUnit.HOURS);

            try {
                // Failures while cancelling are logged here so the callback below still goes out;
                // this includes the BusinessException from getMtc when no channel configuration is
                // found.
                doBusinessToCancel(notify);
            } catch (Exception e) {
                log.error("system cancel order error,orderId:{}", orderId, e);
            }

            // 执行任务
            this.process(notify::doCallback);
        } finally {
            // Runs after the callback whether or not an exception escaped, so the mark only lasts
            // for the processing window.
            stringRedisTemplate.delete(orderId);
        }
    }

    @Override
    public void expressExecute(Notify notify) {
        onRecive(notify);

        // 执行任务
        this.process(notify::doCallback);

    }


    /**
     * 回调的写库在一个事务里完成：各渠道 onRecive 上的 @Transactional 在内部类上，不经代理，不生效
     */
    private void onRecive(Notify notify) {
        transactionTemplate.executeWithoutResult(s -> notify.onRecive());
    }

    /**
     *  处理业务方取消订单
     * @param notify
     */
    private void doBusinessToCancel(Notify notify) {
        BusCallbackMsgDTO msg = notify.getMsg();
        // Only status 30 triggers cancellation; with any other status, execute goes straight to
        // the callback.
        if (msg.getOrderStatus().equals(30)) {
            /***
             *   1、查找相同订单的其他平台商配送单
             */
            List<Order> orderList = orderMapper.getListByOrderIdWithoutType(msg.getOrderId(),msg.getChannelType());
            if (!CollectionUtils.isEmpty(orderList)) {
                // Fills RequestHolder with the channel credentials before any cancel call is made,
                // using the same kind of type-keyed map that MtcInterceptor builds for web
                // requests.
                getMtc(orderList);
                for (Order order : orderList) {
                    String deliveryNo = order.getDeliveryNo();
                    String type = order.getType();
                    // Each delivery order is cancelled in its own try, so one failing or unknown
                    // channel type does not stop the rest of the loop.
                    try {
                        IOrder iOrder = ChannelFactory.getOrderChannel(type);

                        OrderBaseReqDTO<OrderCancelReqDTO> orderBaseReqDTO = initCancel(msg, order, deliveryNo, type);
                        BaseResponse<OrderCancelRespDTO> response = iOrder.cancel(orderBaseReqDTO);
                        if (response.isSuccess()) {
                            log.info("system cancel order success,deliveryNo:{}",deliveryNo);
                        } else {
                            log.error("system cancel order error,deliveryNo:{},msg:{}",deliveryNo,response.getMsg());
                        }
                    } catch (Exception e) {
                        log.error("system cancel order error,deliveryNo:{}",deliveryNo,e);
                    }
                }
            }


        }
    }

    /**
     * 查询平台授权相关信息，为了执行被动取消，主动查询三方配置
     * @param orderList
     */
    private void getMtc(List<Order> orderList) {
        MerchantThirdChannelServiceImpl service = SpringContextUtil.getBean(MerchantThirdChannelServiceImpl.class);
        // The merchant id is taken from the first order only, so the lookup treats every order in
        // the list as belonging to that merchant.
        Long merchantId = orderList.get(0).getMerchantId();
        String[] s = orderList.stream().map(Order::getType).toArray(String[]::new);
        List<MerchantThirdChannel> mtc = service.getByMerchantIdAndTypes(merchantId, s);
        if (CollectionUtils.isEmpty(mtc)) {
            throw new BusinessException("物流平台身份信息查询异常，请检查！");
        }
        // The map is keyed by channel type; if two rows share a type, the first one wins instead
        // of throwing.
        Map<String, MerchantThirdChannel> map = mtc.stream().collect(Collectors.toMap(MerchantThirdChannel::getType, e -> e, (k1, k2) -> k1));
        RequestHolder.add(map);
        log.info(" Map<String,MerchantThirdChannel> map={}", map);
    }


    /**
     * 初始化取消配送单
     */
    private OrderBaseReqDTO<OrderCancelReqDTO> initCancel(BusCallbackMsgDTO msg, Order order, String deliveryNo, String type) {
        OrderBaseReqDTO<OrderCancelReqDTO> orderBaseReqDTO = new OrderBaseReqDTO<>();
        orderBaseReqDTO.setChannelType(type);
        orderBaseReqDTO.setMerchantId(order.getMerchantId());
        orderBaseReqDTO.setStationChannelId(order.getStationChannelId());

        OrderCancelReqDTO orderCancelReqDTO = new OrderCancelReqDTO();
        orderCancelReqDTO.setDeliveryId(deliveryNo);
        // Every system cancellation uses the same fixed code and reason, whatever the incoming
        // message says.
        orderCancelReqDTO.setCode(104);
        orderCancelReqDTO.setOrderId(msg.getOrderId());
        orderCancelReqDTO.setReason("订单信息有误");

        orderBaseReqDTO.setDto(orderCancelReqDTO);
        return orderBaseReqDTO;
    }


    @Override
    public void process(Runnable r) {
        // Runs the task on the calling thread; it only moves to the executor when reached through
        // the Spring proxy.
        r.run();
    }

    @Override
    public <T> T process(Supplier<T> s) {
        return s.get();
    }


}
