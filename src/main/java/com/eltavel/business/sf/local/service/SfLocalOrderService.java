/*
 * Connects the sf_tc delivery channel to the remote local-delivery API and keeps local order
 * records in step with it. Outbound calls build a request, log it, call the remote side and turn a
 * non-ok reply into BaseResponse.error carrying the remote message. Most of them take the shop id
 * from the StationChannel row and the app id, parsed as an integer, from the merchant credentials.
 * addOrder stores an Order row keyed by the shop order id, with the remote order id as its
 * delivery number, and callback later finds that row by both keys. Callbacks are acknowledged at
 * once, while persistence and downstream notification run later through an asynchronous Notify.
 */
package com.eltavel.business.sf.local.service;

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
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.po.StationCommon;
import com.eltavel.business.sf.local.constants.SfLocalOrderCancel;
import com.eltavel.business.sf.local.constants.SfLocalOrderStatus;
import com.eltavel.business.sf.local.req.SfLocalOrderAddReq;
import com.eltavel.business.sf.local.req.SfLocalOrderCancelReq;
import com.eltavel.business.sf.local.req.SfLocalPreOrderReq;
import com.eltavel.business.sf.local.req.SfLocalTipReq;
import com.eltavel.business.sf.local.resp.SfLocalBaseResp;
import com.eltavel.business.sf.local.resp.SfLocalCallbackResp;
import com.eltavel.business.sf.local.resp.SfLocalOrderAddResp;
import com.eltavel.business.sf.local.resp.SfLocalOrderCancelResp;
import com.eltavel.business.sf.local.resp.SfLocalPreOrderResp;
import com.eltavel.business.sf.local.resp.SfLocalTipResp;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.OrderMapper;
import com.eltavel.dao.StationChannelMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.CallbackMsgService;
import com.eltavel.service.MerchantThirdChannelService;
import com.eltavel.service.OrderStatusService;
import com.eltavel.service.StationCommonService;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.UniqueId;
import com.eltavel.util.sflocal.SFRequestHelper;
import com.eltavel.util.sflocal.vo.req.ListOrderFeedReqVO;
import com.eltavel.util.sflocal.vo.resp.ListOrderFeedRespVO;
import com.ebaiyihui.framework.response.BaseResponse;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Delivery-channel strategy for sf_tc. Each call reads the merchant's credentials from
 * RequestHolder (getOrderFeed: from the order's merchant) and the shop id from the StationChannel row. Every conversion from a remote amount
 * in cents divides with integer math.
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class SfLocalOrderService implements IOrder {

    private final StationChannelMapper stationChannelMapper;
    private final StationCommonService stationCommonServiceImpl;
    private final OrderMapper orderMapper;
    /**
     * Every call on this client returns a SfLocalBaseResp, and its isOk flag decides whether a
     * method returns success or error.
     */
    private final SfLocalApi sfLocalApiImpl;
    private final OrderStatusService orderStatusServiceImpl;
    private final CallbackMsgService callbackMsgServiceImpl;
    private final AsyncService asyncServiceImpl;
    /**
     * Used only in callback: if a key named after the shop order id exists, non-cancel callbacks
     * are not processed.
     */
    private final StringRedisTemplate redisTemplate;
    private final MerchantThirdChannelService merchantThirdChannelServiceImpl;

    @PostConstruct
    @Override
    public void channelInit() {
        // Registers under the sf_tc channel name so ChannelFactory can dispatch to this strategy;
        // SfLocalShopService registers under the same name.
        ChannelFactory.register(ChannelEnum.sf_tc.name(), this);
    }


    @Override
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        // The station channel row supplies the shop id the remote side knows, and the merchant
        // credentials come from the per-request RequestHolder.
        StationChannel stationChannel = stationChannelMapper.selectById(dto.getStationChannelId());
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());
        OrderCalculateReqDTO reqDTO = dto.getDto();
        SfLocalPreOrderReq req = SfLocalPreOrderReq.buildDefault(reqDTO);
        // The app id must be numeric: Integer.parseInt throws NumberFormatException before any
        // remote call is made.
        req.setDev_id(Integer.parseInt(mtc.getAppId()));
        req.setShop_id(stationChannel.getOriginShopId());
        log.info("sf_tc pre create order req={}",req);
        SfLocalBaseResp<SfLocalPreOrderResp> resp = sfLocalApiImpl.preCreateOrder(req);
        log.info("sf_tc pre create order resp={}",resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getError_msg());
        }
        OrderCalculateRespDTO respDTO = new OrderCalculateRespDTO();
        SfLocalPreOrderResp orderPrice = resp.getData(SfLocalPreOrderResp.class);
        respDTO.setOriginId(reqDTO.getOrderId());
        // The quote's order token, not a delivery number, is returned as the deliver id.
        respDTO.setDeliverId(orderPrice.getOrder_token());
        // Cents become units with the remainder kept: 1250 gives "12.5".
        respDTO.setTotalMoney(BigDecimal.valueOf(orderPrice.getTotal_pay_money()).divide(BigDecimal.valueOf(100)).toPlainString());
        // This is the same cents-to-units conversion, applied to the amount actually payable;
        // BigDecimal division by 100 always terminates, so no rounding mode is needed.
        respDTO.setPayMoney(BigDecimal.valueOf(orderPrice.getReal_pay_money()).divide(BigDecimal.valueOf(100)).toPlainString());
        // The distance is passed through as meters in string form.
        respDTO.setDistance(orderPrice.getDelivery_distance_meter() + "");
        return BaseResponse.success(respDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> dto) {
        log.info("sf_tc create order params={}", dto);
        OrderAddReqDTO reqDTO = dto.getDto();
        Long stationChannelId = dto.getStationChannelId();
        Long stationCommonId = dto.getStationCommonId();
        StationChannel stationChannel = stationChannelMapper.selectById(stationChannelId);
        StationCommon stationCommon = stationCommonServiceImpl.getByStationCommonId(stationCommonId);
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());
        String devId = mtc.getAppId();
        SfLocalOrderAddReq req = SfLocalOrderAddReq.buildDefault(reqDTO);
        req.setDev_id(Integer.parseInt(devId));
        req.setShop_id(stationChannel.getOriginShopId());
        // The pickup shop details sent to the remote side are the name, phone, address and
        // coordinates from the StationCommon row.
        SfLocalOrderAddReq.ShopInfo shopInfo = new SfLocalOrderAddReq.ShopInfo();
        shopInfo.setShop_name(stationCommon.getName());
        shopInfo.setShop_phone(stationCommon.getPhone());
        shopInfo.setShop_address(stationCommon.getAddress());
        shopInfo.setShop_lng(stationCommon.getLng());
        shopInfo.setShop_lat(stationCommon.getLat());
        req.setShop(shopInfo);
        log.info("sf_tc create order req={}", req);
        SfLocalBaseResp<SfLocalOrderAddResp> resp = sfLocalApiImpl.orderAdd(req);
        log.info("sf_tc create order resp={}", resp);
        // The Order row is written only after the remote side accepts the order, so an error reply
        // returns before any insert.
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getError_msg());
        }
        SfLocalOrderAddResp data = resp.getData(SfLocalOrderAddResp.class);

        // orderId and organId both take the shop order id from the reply, and deliveryNo takes the
        // remote order id. Callbacks later update status by deliveryNo and find the row by
        // orderId, so these keys must stay aligned.
        Order build = Order.builder()
                .orderId(data.getShop_order_id())
                .organId(data.getShop_order_id())
                .deliveryNo(data.getSf_order_id())
                .merchantId(dto.getMerchantId())
                .stationChannelId(stationChannelId)
                .type(ChannelEnum.sf_tc.name())
                .request(JSON.toJSONString(dto))
                .response(JSON.toJSONString(resp))
                .callBack(dto.getDto().getCallback())
                .status(1)
                .orderStatus(SfLocalOrderStatus.CREATING.code())
                .build();
        orderMapper.insertOne(build);
        OrderAddRespDTO respDTO = new OrderAddRespDTO();
        respDTO.setDeliveryId(data.getSf_order_id());
        respDTO.setChannelType(ChannelEnum.sf_tc.name());
        return BaseResponse.success(respDTO);
    }



    @Override
    public BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        log.info("sf_tc add tip req params={}", dto);
        OrderAddTipsReqDTO reqDTO = dto.getDto();
        Long stationChannelId = dto.getStationChannelId();
        StationChannel stationChannel = stationChannelMapper.selectById(stationChannelId);
        SfLocalTipReq req = new SfLocalTipReq();
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());
        String devId = mtc.getAppId();
        req.setDev_id(Integer.parseInt(devId));
        req.setOrder_id(reqDTO.getDeliveryId());
        req.setOrder_type(1);
        req.setShop_id(stationChannel.getOriginShopId());
        req.setShop_type(2);
        // intValue drops any fraction before the value is scaled to cents, so a tip of 5.8 is sent
        // as 500.
        req.setGratuity_fee(reqDTO.getTips().intValue() * 100);
        // The serial number and push time are both epoch seconds, each taken from its own clock
        // read.
        req.setSerial_number(System.currentTimeMillis() / 1000 + "");
        req.setPush_time(System.currentTimeMillis() / 1000);
        log.info("sf_tc add tip request req={}", req);
        SfLocalBaseResp<SfLocalTipResp> resp = sfLocalApiImpl.orderTip(req);
        log.info("sf_tc add tip resp={}", resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getError_msg());
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        log.info("sf_tc cancel order req={}", dto);
        OrderCancelReqDTO reqDTO = dto.getDto();
        StationChannel stationChannel = stationChannelMapper.selectById(dto.getStationChannelId());
        SfLocalOrderCancelReq req = new SfLocalOrderCancelReq();
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());
        String devId = mtc.getAppId();
        req.setDev_id(Integer.parseInt(devId));
        req.setOrder_id(reqDTO.getDeliveryId());
        req.setOrder_type(1);
        req.setShop_id(stationChannel.getOriginShopId());
        req.setShop_type(2);
        // The system cancel code is mapped to the channel's cancel entry twice: once for the code
        // and once for the reason text.
        req.setCancel_code(SfLocalOrderCancel.getBySysCode(reqDTO.getCode()).code());
        req.setCancel_reason(SfLocalOrderCancel.getBySysCode(reqDTO.getCode()).desc());
        req.setPush_time(System.currentTimeMillis() / 1000l);
        log.info("sf_tc cancel order request param={}", req);
        SfLocalBaseResp<SfLocalOrderCancelResp> cancel = sfLocalApiImpl.cancel(req);
        log.info("sf_tc cancel order response ={}", cancel);
        if (!cancel.isOk()) {
            return BaseResponse.error(cancel.getError_msg());
        }
        SfLocalOrderCancelResp data = cancel.getData(SfLocalOrderCancelResp.class);
        OrderCancelRespDTO respDTO = new OrderCancelRespDTO();
        // The deducted fee arrives in cents and is converted to units: 350 gives "3.5".
        respDTO.setDeductFee(BigDecimal.valueOf(data.getDeduction_detail().getDeduction_fee()).divide(BigDecimal.valueOf(100)).toPlainString());
        return BaseResponse.success(respDTO);


    }

    @Override
    public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        log.info("查询顺丰同城订单是否完成配送，request={}", dto);
        OrderConfirmReqDTO reqDTO = dto.getDto();
        // Completion is decided locally, with no remote call: the answer is true if any saved
        // status-history row for this order carries the FINISHED code.
        OrderStatus byStatus = orderStatusServiceImpl.getByStatus(reqDTO.getOrderId(), SfLocalOrderStatus.FINISHED.code());
        if (Objects.nonNull(byStatus)) {
            return BaseResponse.success(true);
        }
        return BaseResponse.success(false);
    }

    @Override
    public BaseResponse<Object> getOrderFeed(Order order) {

        // GET /order/feed/get 不经 MtcInterceptor（没有请求体），按订单所属商户取顺丰同城的身份信息
        MerchantThirdChannel mtc = merchantThirdChannelServiceImpl.getByMerchantIdAndTypes(order.getMerchantId(), new String[]{ChannelEnum.sf_tc.name()}).get(0);
        // Unlike the other calls, this one passes the app secret straight to SFRequestHelper
        // instead of going through SfLocalApi.
        String appId = mtc.getAppId();
        String appSecret = mtc.getAppSecret();
        ListOrderFeedReqVO listOrderFeedReqVO = new ListOrderFeedReqVO();
        listOrderFeedReqVO.setDev_id(Integer.parseInt(appId));
        listOrderFeedReqVO.setOrder_id(order.getDeliveryNo());
        listOrderFeedReqVO.setShop_type(1);
        // Epoch seconds, independent of the JVM zone. Math.toIntExact throws if the result leaves
        // int range.
        listOrderFeedReqVO.setPush_time(Math.toIntExact(System.currentTimeMillis() / 1000));
        ListOrderFeedRespVO listOrderFeedRespVO = SFRequestHelper.listOrderFeed(listOrderFeedReqVO, appId, appSecret);
        // An error code of zero means success, and the feed result is passed through unchanged.
        if(listOrderFeedRespVO.getError_code() == 0){
            return BaseResponse.success(listOrderFeedRespVO.getResult());
        }
        return BaseResponse.error(listOrderFeedRespVO.getError_msg());
    }


    /**
     * Always answers right away with code 0 and "success"; the actual handling, if any, is
     * deferred.
     */
    public SfLocalCallbackResp.CallBackResp callback(SfLocalCallbackResp callbackResp) {
        log.info("sf_local callback info param={}", callbackResp);
        // Order status 2 is treated as a cancellation, which is processed even when the Redis key
        // exists.
        boolean isCancel = callbackResp.getOrder_status().equals(2);
        Boolean hasKey = redisTemplate.hasKey(callbackResp.getShop_order_id());
        log.info("sf_local this order hashKey:{},isCancel:{}", hasKey, isCancel);

        // Work is queued only for cancellations or when no Redis key exists for the shop order id;
        // all other callbacks are acknowledged and dropped.
        if (isCancel || !hasKey) {
            sfLocalApiImpl.callback(() -> {
                asyncServiceImpl.execute(new SfLocalCallbackOp(callbackResp));
            });
        }
        return new SfLocalCallbackResp.CallBackResp(0, "success");
    }


    /**
     * Notify subclass that carries one callback payload; onRecive persists it, then hands the
     * message and callback URL to Notify through setMsg and setCallbackUrl.
     */
    private class SfLocalCallbackOp extends Notify {
        private final SfLocalCallbackResp callbackResp;

        public SfLocalCallbackOp(SfLocalCallbackResp callbackResp) {
            this.callbackResp = callbackResp;
        }

        @Override
        @Transactional(rollbackFor = Exception.class)
        public void onRecive() {
            Long deliveryId = callbackResp.getSf_order_id();
            String orderId = callbackResp.getShop_order_id();

            // Each callback appends a status-history row holding the channel's raw status code and
            // the full payload as JSON.
            OrderStatus o = new OrderStatus();
            o.setCreateTime(new Date());
            o.setDeliveryNo(deliveryId + "");
            o.setOrderId(orderId);
            o.setStatus(1);
            String msgStr = JSON.toJSONString(callbackResp);
            o.setResponse(msgStr);
            Integer status = callbackResp.getOrder_status();
            o.setOrderStatus(status);
            orderStatusServiceImpl.save(o);
            // The order row is matched by delivery number, which is the remote order id stored by
            // addOrder.
            orderMapper.updateOrderStatus(deliveryId + "", status);
            CallbackMsg callbackMsg = new CallbackMsg();
            // The raw message is also saved under a fresh view id, with the shop order id as its
            // message id.
            callbackMsg.setViewId(UniqueId.getId());
            callbackMsg.setMsgId(orderId);
            callbackMsg.setChannelType(ChannelEnum.sf_tc.name());
            callbackMsg.setMsg(msgStr);
            callbackMsgServiceImpl.save(callbackMsg);

            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();
            msgDTO.setOrderId(orderId);
            // The channel's status code is translated to the system's code and description for the
            // downstream message.
            msgDTO.setOrderStatus(SfLocalOrderStatus.getSysBySfLocalCode(status).code());
            msgDTO.setOrderStatusDesc(SfLocalOrderStatus.getSysBySfLocalCode(status).desc());
            msgDTO.setCancelReason(callbackResp.getCancel_reason());
            msgDTO.setDmName(callbackResp.getOperator_name());
            msgDTO.setDmNobile(callbackResp.getOperator_phone());
            msgDTO.setChannelType(ChannelEnum.sf_tc.name());
            // The shop order id must match an sf_tc Order row; otherwise BusinessException is
            // thrown after the three writes above have already been issued.
            Order order = orderMapper.getByOrderId(orderId, ChannelEnum.sf_tc.name()).orElseThrow(() -> new BusinessException("顺丰同城回调返回orderId有误"));
            msgDTO.setDeliveryNo(order.getDeliveryNo());
            msgDTO.setStationChannelId(order.getStationChannelId().toString());

            setMsg(msgDTO);
            // The notification target is the callback URL stored on the order when it was created.
            setCallbackUrl(order.getCallBack());
        }
    }

}
