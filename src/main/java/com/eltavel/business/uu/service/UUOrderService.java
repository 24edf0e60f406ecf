/*
 * Implements the UU courier channel: at startup it registers itself with ChannelFactory, then
 * turns local order requests into UU API calls through uuOrderApi and maps UU's "ok"/"fail" return
 * codes into BaseResponse results. addOrder stores a local Order row whose deliveryNo is the UU
 * order code, and every later call and callback uses that code to identify the order.
 * orderCallBack filters incoming UU status pushes using the cancel state and a Redis key. It then
 * passes uuOrderApi a lambda that hands a UUCallbackOp to the async service. The op writes status
 * history, updates the order, stores the raw message and prepares the outgoing notification.
 */
package com.eltavel.business.uu.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dto.local.BusCallbackMsgDTO;
import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderAddRespDTO;
import com.eltavel.business.dto.local.OrderAddTipsReqDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.dto.local.OrderCalculateRespDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderCancelRespDTO;
import com.eltavel.business.dto.local.OrderConfirmReqDTO;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.CallbackMsg;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.business.po.StationCommon;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.business.uu.constants.UUOrderStatus;
import com.eltavel.business.uu.req.UUAddOrderReq;
import com.eltavel.business.uu.req.UUCancelOrderReq;
import com.eltavel.business.uu.req.UUOrderPriceReq;
import com.eltavel.business.uu.req.UUPayonlinefeeReq;
import com.eltavel.business.uu.resp.AddOrderResp;
import com.eltavel.business.uu.resp.CancelOrderResp;
import com.eltavel.business.uu.resp.GetOrderPriceResp;
import com.eltavel.business.uu.resp.UUBaseResp;
import com.eltavel.business.uu.resp.UUCallBackResp;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.OrderMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.CallbackMsgService;
import com.eltavel.service.OrderStatusService;
import com.eltavel.service.StationCommonService;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Date;
import java.util.Objects;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Slf4j
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class UUOrderService implements IOrder {

    private final UUOrderApi uuOrderApi;
    private final OrderMapper orderMapper;
    private final StationCommonService stationCommonServiceImpl;
    private final OrderStatusService orderStatusServiceImpl;
    private final CallbackMsgService callbackMsgServiceImpl;
    private final AsyncService asyncServiceImpl;
    /**
     * Used only by orderCallBack, to test whether a Redis key equal to the callback's origin_id
     * exists.
     */
    private final StringRedisTemplate redisTemplate;

    @PostConstruct
    @Override
    public void channelInit() {
        // @PostConstruct runs this once after injection, so the factory can resolve this instance
        // by the uu channel name.
        ChannelFactory.register(ChannelEnum.uu.name(), this);
    }

    @Override
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        // The pickup address and coordinates come from the station record, not from the request;
        // lat and lng are converted to strings because the UU request carries them as text.
        StationCommon sc = stationCommonServiceImpl.getByStationCommonId(dto.getStationCommonId());
        UUOrderPriceReq uuOrderPriceRes = UUOrderPriceReq.buildDefault(dto.getDto());
        uuOrderPriceRes.setFrom_address(sc.getAddress());
        uuOrderPriceRes.setFrom_lat(String.valueOf(sc.getLat()));
        uuOrderPriceRes.setFrom_lng(String.valueOf(sc.getLng()));
        uuOrderPriceRes.setFrom_usernote("");
        log.info("中台物流调用UU询价接口入参:{}", uuOrderPriceRes);
        GetOrderPriceResp orderPrice = this.uuOrderApi.getOrderPrice(uuOrderPriceRes);
        log.info("中台物流调用UU询价接口返回信息:{}", orderPrice);
        // A null response is treated as a failed call and gets a fixed error message instead of
        // UU's text.
        if (Objects.isNull(orderPrice)) {
            return BaseResponse.error("UU订单询价接口调用失败");
        } else {
            // return_code is compared case-insensitively; a code that is neither "ok" nor "fail"
            // falls through to the final error, which passes on UU's return_msg.
            if ("fail".equalsIgnoreCase(orderPrice.getReturn_code())) {
                return BaseResponse.error(orderPrice.getReturn_msg());
            } else if ("ok".equalsIgnoreCase(orderPrice.getReturn_code())) {
                OrderCalculateRespDTO respDTO = new OrderCalculateRespDTO();
                // origin_id is the one buildDefault put on the outgoing request, and UU's
                // price_token is returned as deliverId.
                respDTO.setOriginId(uuOrderPriceRes.getOrigin_id());
                respDTO.setDeliverId(orderPrice.getPrice_token());
                respDTO.setTotalMoney(orderPrice.getTotal_money());
                respDTO.setPayMoney(orderPrice.getNeed_paymoney());
                respDTO.setDistance(orderPrice.getDistance());
                return BaseResponse.success(respDTO);
            }
        }
        return BaseResponse.error(orderPrice.getReturn_msg());
    }

    @Override
    public BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> dto) {
        // Unlike calculatePrice, no station lookup is done here; buildDefault fills the whole UU
        // request from the local DTO.
        UUAddOrderReq uuAddOrderRes = UUAddOrderReq.buildDefault(dto.getDto());
        log.info("中台物流调用UU发布订单接口入参:{}", uuAddOrderRes);
        AddOrderResp addOrderResp = this.uuOrderApi.addOrder(uuAddOrderRes);
        log.info("中台物流调用UU发布订单接口返回数据:{}", addOrderResp);

        if (Objects.isNull(addOrderResp)) {
            return BaseResponse.error("UU订单发布接口失败");
        } else {
            if ("fail".equalsIgnoreCase(addOrderResp.getReturn_code())) {
                return BaseResponse.error(addOrderResp.getReturn_msg());
            } else if ("ok".equalsIgnoreCase(addOrderResp.getReturn_code())) {
                // The row is written only after UU answers "ok". deliveryNo holds UU's ordercode,
                // which the callback later uses to find this row. The request and response are
                // kept as JSON, along with the caller's callback URL, status 1 and the ORDERED
                // status code.
                Order build = Order.builder().orderId(dto.getDto().getOrderId())
                        .organId(dto.getDto().getOrderId())
                        // 配送单号
                        .deliveryNo(addOrderResp.getOrdercode())
                        .merchantId(dto.getMerchantId())
                        .stationChannelId(dto.getStationChannelId())
                        // 渠道
                        .type(ChannelEnum.uu.name())
                        .request(JSON.toJSONString(uuAddOrderRes))
                        .response(JSON.toJSONString(addOrderResp))
                        .callBack(dto.getDto().getCallback())
                        .status(1)
                        .orderStatus(UUOrderStatus.ORDERED.code())
                        .build();
                orderMapper.insertOne(build);
                OrderAddRespDTO res = new OrderAddRespDTO();
                // The UU ordercode is returned as deliveryId, so callers pass it back to addTip
                // and cancel.
                res.setDeliveryId(addOrderResp.getOrdercode());
                res.setChannelType(ChannelEnum.uu.name());
                return BaseResponse.success(res);
            }
        }
        return BaseResponse.error(addOrderResp.getReturn_msg());
    }

    @Override
    public BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        OrderAddTipsReqDTO reqDTO = dto.getDto();
        UUPayonlinefeeReq uu = new UUPayonlinefeeReq();
        // deliveryId is the UU ordercode returned by addOrder; tips are forwarded unchanged as the
        // online fee.
        uu.setOrder_code(reqDTO.getDeliveryId());
        uu.setOnlinefee(reqDTO.getTips());
        log.info("中台物流调用UU支付小费接口入参:{}", uu);
        UUBaseResp uuBaseResp = uuOrderApi.payOnlineFee(uu);
        log.info("中台物流调用UU支付小费接口返回值:{}", uuBaseResp);
        if (Objects.isNull(uuBaseResp)) {
            return BaseResponse.error("UU加小费接口失败");
        } else {
            if ("fail".equalsIgnoreCase(uuBaseResp.getReturn_code())) {
                return BaseResponse.error(uuBaseResp.getReturn_msg());
            } else if ("ok".equalsIgnoreCase(uuBaseResp.getReturn_code())) {
                // On success the raw UU response itself becomes the data payload.
                return BaseResponse.success(uuBaseResp);
            }
        }
        return BaseResponse.error(uuBaseResp.getReturn_msg());
    }

    @Override
    public BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        log.info("UU  order cancel request param ={}", dto);
        OrderCancelReqDTO reqDTO = dto.getDto();

        UUCancelOrderReq uuCancelOrderRes = new UUCancelOrderReq();
        uuCancelOrderRes.setOrder_code(reqDTO.getDeliveryId());
        // origin_id is sent empty, so the UU order is identified by order_code alone.
        uuCancelOrderRes.setOrigin_id("");
        uuCancelOrderRes.setReason(reqDTO.getReason());
        log.info("中台物流调用UU订单取消接口入参:{}", uuCancelOrderRes);
        CancelOrderResp cancelOrderResp = uuOrderApi.cancelOrder(uuCancelOrderRes);
        log.info("中台物流调用UU发订单取消接口返回数据:{}", cancelOrderResp);

        if (Objects.isNull(cancelOrderResp)) {
            return BaseResponse.error("UU订单取消接口失败");
        }
        // Neither branch changes the local order row; only the callback path updates status.
        if ("fail".equalsIgnoreCase(cancelOrderResp.getReturn_code())) {
            // 设置 fail 取消失败
            return BaseResponse.error(cancelOrderResp.getReturn_msg());
        } else if ("ok".equalsIgnoreCase(cancelOrderResp.getReturn_code())) {
            // 设置 ok 取消成功
            return BaseResponse.success(new OrderCancelRespDTO());
        }
        return BaseResponse.error(cancelOrderResp.getReturn_msg());
    }

    @Override
    public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        log.info("查询UU配送订单是否完成配送，request= {}", dto);
        OrderConfirmReqDTO reqDTO = dto.getDto();
        // Looks for a status-history row for this order with the RECEIVED code. The reply is
        // always a success, and its data, true or false, carries the answer.
        OrderStatus byStatus = orderStatusServiceImpl.getByStatus(reqDTO.getOrderId(), UUOrderStatus.RECEIVED.code());
        if(Objects.nonNull(byStatus)){
            return BaseResponse.success(true);
        }
        return BaseResponse.success(false);
    }

    /**
     * UU 推送回调响应
     */
    @Transactional(rollbackFor = Exception.class)
    public void orderCallBack(UUCallBackResp uuCallBackResp) {
        log.info("UU回调接口返回值：{}", uuCallBackResp);
        // State -1 marks a cancellation; equals is used because getState is an Integer.
        boolean isCancel = uuCallBackResp.getState().equals(-1);
        Boolean hasKey = redisTemplate.hasKey(uuCallBackResp.getOrigin_id());
        log.info("uu this order hashKey:{},isCancel:{}", hasKey, isCancel);
        // handle cancellations always, other states only when no redis key exists for the origin id
        if (isCancel || !hasKey) {
            // The lambda is handed to uuOrderApi, and it wraps the payload in a UUCallbackOp for
            // asyncServiceImpl.
            this.uuOrderApi.orderCallBack(() -> {
                asyncServiceImpl.execute(new UUCallbackOp(uuCallBackResp));
            });
        }
    }

    /**
     * Inner, non-static class, so onRecive reaches the outer service's mapper and services through
     * UUOrderService.this.
     */
    private class UUCallbackOp extends Notify {

        private final UUCallBackResp uuCallBackResp;

        public UUCallbackOp(UUCallBackResp uuCallBackResp) {
            this.uuCallBackResp = uuCallBackResp;
        }

        @Override
        @Transactional(rollbackFor = Exception.class)
        public void onRecive() {
            String deliveryId = uuCallBackResp.getOrder_code();
            String origin_id = uuCallBackResp.getOrigin_id();
            Order order = UUOrderService.this.orderMapper.queryByDeiveryId(deliveryId);
            if (Objects.isNull(order)) {
                // Thrown before any write, so an unknown delivery code leaves no history or
                // message rows.
                throw new BusinessException("UU回调返回deliveryId有误");
            }
            OrderStatus o = new OrderStatus();
            o.setCreateTime(new Date());
            o.setDeliveryNo(deliveryId);
            o.setOrderId(order.getOrderId());
            o.setStatus(1);
            String msgStr = JSON.toJSONString(uuCallBackResp);
            o.setResponse(msgStr);
            // The raw UU state is stored in the history and on the order; it is translated to the
            // system code only for the outgoing message.
            Integer status = uuCallBackResp.getState();
            o.setOrderStatus(status);
            UUOrderService.this.orderStatusServiceImpl.save(o);

            UUOrderService.this.orderMapper.updateOrderStatus(deliveryId, status);

            CallbackMsg callbackMsg = new CallbackMsg();
            // Each callback gets a fresh viewId, while msgId is the origin_id, so repeated pushes
            // for one order share a msgId.
            callbackMsg.setViewId(UniqueId.getId());
            callbackMsg.setMsgId(origin_id);
            callbackMsg.setChannelType(ChannelEnum.uu.name());
            callbackMsg.setMsg(msgStr);
            UUOrderService.this.callbackMsgServiceImpl.save(callbackMsg);

            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();
            msgDTO.setOrderId(order.getOrderId());
            // The UU state is mapped to the system status twice, once for the code and once for
            // the description.
            msgDTO.setOrderStatus(UUOrderStatus.getSysByUUCode(status).code());
            msgDTO.setOrderStatusDesc(UUOrderStatus.getSysByUUCode(status).desc());
            msgDTO.setCancelReason("");
            msgDTO.setDmName(uuCallBackResp.getDriver_name());
            msgDTO.setDmNobile(uuCallBackResp.getDriver_mobile());
            msgDTO.setChannelType(ChannelEnum.uu.name());
            msgDTO.setDeliveryNo(order.getDeliveryNo());

            msgDTO.setStationChannelId(order.getStationChannelId().toString());
            // setMsg and setCallbackUrl are inherited from Notify; the URL is the one stored on
            // the order by addOrder.
            setMsg(msgDTO);
            setCallbackUrl(order.getCallBack());
        }
    }

}
