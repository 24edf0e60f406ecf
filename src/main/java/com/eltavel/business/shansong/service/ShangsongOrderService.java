/*
 * Implements the order operations for the ChannelEnum.ss delivery channel behind IOrder. It turns
 * the platform's order DTOs into calls on ShansongApi and maps the replies back. It registers
 * itself with ChannelFactory at startup, so callers reach it through the factory by channel name.
 * Price quotes, order placement, tips, cancellation and goods-return confirmation each make one
 * remote call and turn an unsuccessful reply into BaseResponse.error, while addOrder also records
 * the order through OrderMapper before and after its call. Incoming status callbacks pass a Redis
 * key check and are then handed to the async service, which saves the status and prepares a
 * merchant notification.
 */
package com.eltavel.business.shansong.service;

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
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.po.StationCommon;
import com.eltavel.business.shansong.constants.SsOrderStatus;
import com.eltavel.business.shansong.req.SsOrderCalculateReq;
import com.eltavel.business.shansong.req.SsOrderCallbackReq;
import com.eltavel.business.shansong.resp.SsBaseResp;
import com.eltavel.business.shansong.resp.SsCancelOrderResp;
import com.eltavel.business.shansong.resp.SsOrderCalculateResp;
import com.eltavel.business.shansong.resp.SsOrderCallbackResp;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.business.uu.constants.UUOrderStatus;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.OrderMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.CallbackMsgService;
import com.eltavel.service.OrderStatusService;
import com.eltavel.service.StationChannelService;
import com.eltavel.service.StationCommonService;
import com.eltavel.util.GPSUtil;
import com.eltavel.util.UniqueId;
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

@Slf4j
@Service
@RequiredArgsConstructor
public class ShangsongOrderService implements IOrder {

    /**
     * All collaborators are final and injected through the Lombok-generated constructor;
     * shansongApiImpl makes the signed HTTP calls, and the rest save orders, status history and
     * callback logs.
     */
    private final ShansongApi shansongApiImpl;
    private final OrderMapper orderMapper;
    private final StationCommonService stationCommonServiceImpl;
    private final StationChannelService stationChannelServiceImpl;
    private final OrderStatusService orderStatusServiceImpl;
    private final CallbackMsgService callbackMsgServiceImpl;
    private final AsyncService asyncServiceImpl;
    private final StringRedisTemplate redisTemplate;


    @Override
    @PostConstruct
    public void channelInit() {
        // Runs once after Spring builds the bean; the name of ChannelEnum.ss is the key
        // ChannelFactory later uses to find this instance, so renaming that enum constant changes
        // the lookup key.
        ChannelFactory.register(ChannelEnum.ss.name(), this);
    }


    @Override
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        log.info("shansong calculatePrice  param={}", dto);
        OrderCalculateReqDTO reqDTO = dto.getDto();
        Long stationCommonId = dto.getStationCommonId();
        StationCommon common = stationCommonServiceImpl.getByStationCommonId(stationCommonId);
        // The station's stored address, contact and phone become the sender, and the remaining
        // request fields come from buildDefualt.
        SsOrderCalculateReq ssOrderCalculateReq = SsOrderCalculateReq.buildDefualt(reqDTO);
        SsOrderCalculateReq.Sender sender = new SsOrderCalculateReq.Sender();
        sender.setFromAddress(common.getProvince() + common.getCity() + common.getArea());
        sender.setFromAddressDetail(common.getAddress());
        sender.setFromSenderName(common.getContactName());
        // Station coordinates are stored as strings and must parse as doubles, otherwise
        // NumberFormatException ends the quote; latitude is passed first, and the converted pair
        // is read back as index 0 latitude and index 1 longitude.
        double[] toBd09 = GPSUtil.gcj02_To_Bd09(Double.parseDouble(common.getLat()), Double.parseDouble(common.getLng()));
        sender.setFromLatitude(String.valueOf(toBd09[0]));
        sender.setFromLongitude(String.valueOf(toBd09[1]));
        sender.setFromMobile(common.getPhone());
        ssOrderCalculateReq.setSender(sender);
        // The station must have a channel row of this type, because its originShopId is sent as
        // storeId.
        StationChannel stationChannel = this.stationChannelServiceImpl.getByCidAndType(stationCommonId, ChannelEnum.ss.name());
        ssOrderCalculateReq.setStoreId(stationChannel.getOriginShopId());
        log.info(" logistics  invoke shansong order caculate price req={}", ssOrderCalculateReq);
        SsBaseResp<SsOrderCalculateResp> resp = shansongApiImpl.orderCalculate(ssOrderCalculateReq);
        log.info("logistics  invoke shansong order caculate price response={}", resp);
        // A remote failure is returned as an error carrying the remote message rather than thrown,
        // and the same pattern is used by every operation below.
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        SsOrderCalculateResp data = resp.getData(SsOrderCalculateResp.class);
        OrderCalculateRespDTO respDTO = new OrderCalculateRespDTO();
        // The quote's orderNumber is returned as deliverId; addOrder later receives it back as
        // deliveryId and places that quote.
        respDTO.setOriginId(reqDTO.getOrderId());
        respDTO.setDeliverId(data.getOrderNumber());
        // Amounts arrive in hundredths and are divided by 100 for display, e.g. 1250 becomes 12.5;
        // division by 100 always terminates, so no rounding mode is needed.
        respDTO.setTotalMoney(BigDecimal.valueOf(data.getTotalAmount()).divide(BigDecimal.valueOf(100)).toPlainString());
        respDTO.setPayMoney(BigDecimal.valueOf(data.getTotalFeeAfterSave()).divide(BigDecimal.valueOf(100)).toPlainString());
        respDTO.setDistance((data.getTotalDistance()) +"");
        return BaseResponse.success(respDTO);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> dto) {
        log.info("shansong addOrder  req param={}", dto);
        OrderAddReqDTO reqDTO = dto.getDto();
        String ssOrderId = reqDTO.getDeliveryId();
        // A placeholder row is written first, with status 0, the INVALID order status and
        // placeholder delivery number and response, so the attempt is recorded before the remote
        // call; the stored request is the quote number serialised as JSON.
        Order build = Order.builder().orderId(reqDTO.getOrderId()).organId(reqDTO.getOrderId()).deliveryNo("ss not yet success")
                .merchantId(dto.getMerchantId()).stationChannelId(dto.getStationChannelId())
                .type(ChannelEnum.ss.name())
                .request(JSON.toJSONString(ssOrderId)).response("ss not yet success")
                .callBack(dto.getDto().getCallback())
                .status(0)
                .orderStatus(UUOrderStatus.INVALID.code())
                .build();
        orderMapper.insertOne(build);
        log.info(" logistics  invoke shansong order  add  req={}", ssOrderId);
        SsBaseResp<SsOrderCalculateResp> resp = shansongApiImpl.orderAdd(ssOrderId);
        log.info("logistics  invoke shansong order add  response={}", resp);
        // Returning an error does not throw, so the transaction commits and the placeholder row
        // stays as inserted; only an exception, such as one from the remote call, rolls the insert
        // back.
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        SsOrderCalculateResp data = resp.getData(SsOrderCalculateResp.class);
        // On success the same row is updated in place with the real delivery number, the
        // serialised reply, ORDERED and status 1.
        build.setDeliveryNo(data.getOrderNumber());
        build.setResponse(JSON.toJSONString(data));
        build.setOrderStatus(UUOrderStatus.ORDERED.code());
        build.setStatus(1);
        orderMapper.updateOrder(build);
        OrderAddRespDTO res = new OrderAddRespDTO();
        res.setDeliveryId(data.getOrderNumber());
        res.setChannelType(ChannelEnum.ss.name());
        return BaseResponse.success(res);
    }


    @Override
    public BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        OrderAddTipsReqDTO reqDTO = dto.getDto();
        String ssOrderId = reqDTO.getDeliveryId();
        Integer tips = reqDTO.getTips();
        log.info(" logistics  invoke shansong order  addTip  req={}", reqDTO);
        // Tips are given in whole units and sent multiplied by 100, e.g. 5 becomes 500; tips must
        // be non-null because the multiplication unboxes it.
        SsBaseResp<Object> resp = shansongApiImpl.addTip(ssOrderId, tips * 100);
        log.info(" logistics  invoke shansong order  addTip  resp={}", resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        log.info("shansong cancel  req param={}", dto);
        OrderCancelReqDTO reqDTO = dto.getDto();
        String ssOrderId = reqDTO.getDeliveryId();
        log.info(" logistics  invoke shansong order  cancel  req={}", ssOrderId);
        SsBaseResp<SsCancelOrderResp> resp = shansongApiImpl.orderCanel(ssOrderId);
        log.info(" logistics  invoke shansong order  cancel  resp={}", resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        SsCancelOrderResp data = resp.getData(SsCancelOrderResp.class);
        OrderCancelRespDTO orderCancelRespDTO = new OrderCancelRespDTO();
        // The deducted amount is converted from hundredths in the same way as the quote, e.g. 300
        // becomes 3.
        orderCancelRespDTO.setDeductFee(BigDecimal.valueOf(data.getDeductAmount()).divide(BigDecimal.valueOf(100)).toPlainString());
        return BaseResponse.success(orderCancelRespDTO);
    }

    @Override
    public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        log.info("shansong confirmGoods  req param={}", dto);
        OrderConfirmReqDTO reqDTO = dto.getDto();
        // Unlike cancel and addTip, which use the caller's deliveryId, this looks up the stored
        // order by orderId and channel and uses its deliveryNo; a missing row throws
        // BusinessException.
        String ssOrderId = orderMapper.getByOrderId(reqDTO.getOrderId(), ChannelEnum.ss.name())
                .orElseThrow(() -> new BusinessException("闪送订单不存在")).getDeliveryNo();
        log.info(" logistics  invoke shansong confirmGoodsReturn   req={}", ssOrderId);
        SsBaseResp<Object> resp = shansongApiImpl.confirmGoodsReturn(ssOrderId);
        log.info(" logistics  invoke shansong confirmGoodsReturn  response={}", resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        // On success the response body is true.
        return BaseResponse.success(true);
    }



    @Transactional(rollbackFor = Exception.class)
    public SsOrderCallbackReq orderCallBack(SsOrderCallbackResp ssOrderCallbackResp){
        log.info("shansong order callback param={}",ssOrderCallbackResp);
        // A status equal to 60 sets isCancel, and as the comment below says, that case skips the
        // duplicate check.
        boolean isCancel = ssOrderCallbackResp.getStatus().equals(60);
        // The callback's orderNo is used directly as the Redis key, and this method only reads the
        // key.
        Boolean hasKey = redisTemplate.hasKey(ssOrderCallbackResp.getOrderNo());
        log.info("shansong this order hashKey:{},isCancel:{}",hasKey,isCancel);
        //判断如果是闪送推送来的订单取消回调  那么不做幂等校验
        if(isCancel || !hasKey) {
            // The task is submitted to asyncServiceImpl from inside ShansongApi.orderCallBack,
            // which runs the submission on this thread and then returns the 200 acknowledgement.
            return shansongApiImpl.orderCallBack(() ->
                    asyncServiceImpl.execute(new SsCallbackOp(ssOrderCallbackResp)));
        }
        // When the key exists and the status is not 60, the callback gets the same 200 reply but
        // is not processed.
        return new SsOrderCallbackReq(200,"","ok");
    }



    /**
     * Async task that saves one callback and builds its notification; as an inner class it uses
     * the outer service's mappers and services.
     */
    private class SsCallbackOp extends Notify {

        private final SsOrderCallbackResp ssOrderCallbackResp;

        public SsCallbackOp(SsOrderCallbackResp ssOrderCallbackResp) {
            this.ssOrderCallbackResp = ssOrderCallbackResp;
        }

        @Override
        @Transactional(rollbackFor = Exception.class)
        public void onRecive() {
            // orderNo is the platform order id and issOrderNo the channel delivery number, and the
            // two drive different lookups below.
            String orderId =  ssOrderCallbackResp.getOrderNo();
            String deliveryId = ssOrderCallbackResp.getIssOrderNo();
            OrderStatus o = new OrderStatus();
            o.setCreateTime(new Date());
            o.setDeliveryNo(deliveryId);
            o.setOrderId(orderId);
            o.setStatus(1);
            String msgStr = JSON.toJSONString(ssOrderCallbackResp);
            o.setResponse(msgStr);
            Integer status = ssOrderCallbackResp.getStatus();
            o.setOrderStatus(status);
            // Each callback appends a status history row and then overwrites the current status of
            // the order matching the delivery number.
            orderStatusServiceImpl.save(o);
            orderMapper.updateOrderStatus(deliveryId, status);

            //日志记录
            CallbackMsg callbackMsg = new CallbackMsg();
            // The raw callback is also logged, keyed by orderNo with a fresh unique view id.
            callbackMsg.setViewId(UniqueId.getId());
            callbackMsg.setMsgId(ssOrderCallbackResp.getOrderNo());
            callbackMsg.setChannelType(ChannelEnum.ss.name());
            callbackMsg.setMsg(msgStr);
            callbackMsgServiceImpl.save(callbackMsg);

            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();
            msgDTO.setOrderId(orderId);
            // The channel status code is mapped to the system status, and the code and description
            // come from the same mapping.
            msgDTO.setOrderStatus(SsOrderStatus.getSysBySsCode(status).code());
            msgDTO.setOrderStatusDesc(SsOrderStatus.getSysBySsCode(status).desc());
            msgDTO.setCancelReason(ssOrderCallbackResp.getAbortReason());
            SsOrderCallbackResp.Courier courier = ssOrderCallbackResp.getCourier();
            // Courier name and mobile are only filled when the callback includes a courier.
            if (Objects.nonNull(courier)) {
                msgDTO.setDmName(ssOrderCallbackResp.getCourier().getName());
                msgDTO.setDmNobile(ssOrderCallbackResp.getCourier().getMobile());
            }
            msgDTO.setChannelType(ChannelEnum.ss.name());
            // The status rows are saved before this lookup, so an unknown orderId throws only
            // after they are written, and setMsg and setCallbackUrl are then never reached.
            Order order = orderMapper.getByOrderId(orderId, ChannelEnum.ss.name())
                    .orElseThrow(() -> new BusinessException("闪送回调返回orderId有误"));
            msgDTO.setDeliveryNo(order.getDeliveryNo());
            msgDTO.setStationChannelId(order.getStationChannelId().toString());
            // The message and the order's stored callback URL are handed to Notify last, once
            // every field is filled.
            setMsg(msgDTO);
            setCallbackUrl(order.getCallBack());
        }
    }
}
