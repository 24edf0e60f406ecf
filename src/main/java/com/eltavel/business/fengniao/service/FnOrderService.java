/*
 * Connects the system's channel-neutral order operations (price quote, order creation, tipping,
 * cancellation, goods confirmation) to the delivery platform's API, and turns the platform's
 * callbacks into local records. At startup the bean registers itself in ChannelFactory under the
 * feng_niao channel name and works as an IOrder. Each outbound operation builds a platform request
 * from the caller's DTO plus the store's coordinates, phone and address (StationCommon) and shop
 * id (StationChannel). It then calls FnApi and, when isOk is false, returns an error response
 * carrying the platform message. addOrder saves an Order row that later status callbacks find
 * again by partner order code. notify routes incoming callbacks by business type: non-order events
 * become CallbackMsg rows, while order status changes go to an async Notify task that updates the
 * order, records history and prepares the message for the caller's callback URL.
 */
package com.eltavel.business.fengniao.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.eltavel.business.fengniao.constants.FnCancelReason;
import com.eltavel.business.fengniao.constants.FnOrderStatus;
import com.eltavel.business.fengniao.entity.base.FnBaseResp;
import com.eltavel.business.fengniao.entity.callback.FnCallbackReq;
import com.eltavel.business.fengniao.entity.order.AddTipReq;
import com.eltavel.business.fengniao.entity.order.AddTipRes;
import com.eltavel.business.fengniao.entity.order.CancelOrderReq;
import com.eltavel.business.fengniao.entity.order.CancelOrderRes;
import com.eltavel.business.fengniao.entity.order.CreateOrderReq;
import com.eltavel.business.fengniao.entity.order.CreateOrderRes;
import com.eltavel.business.fengniao.entity.order.GoodsInfo;
import com.eltavel.business.fengniao.entity.order.PreCancelOrderReq;
import com.eltavel.business.fengniao.entity.order.PreCancelOrderRes;
import com.eltavel.business.fengniao.entity.order.PreCreateOrderReq;
import com.eltavel.business.fengniao.entity.order.PreCreateOrderRes;
import com.eltavel.business.po.CallbackMsg;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.po.StationCommon;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.OrderMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.CallbackMsgService;
import com.eltavel.service.OrderStatusService;
import com.eltavel.service.StationChannelService;
import com.eltavel.service.StationCommonService;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 蜂鸟即配订单实现类
 */
@Service
public class FnOrderService implements IOrder {

    private static final Logger log = LoggerFactory.getLogger(FnOrderService.class);
    private final StationChannelService stationChannelServiceImpl;
    private final OrderMapper orderMapper;
    private final StationCommonService stationCommonServiceImpl;
    /**
     * Client for every platform call made here; each call returns an FnBaseResp whose isOk must be
     * checked before getData is read.
     */
    private final FnApi fnApiImpl;
    /**
     * Receives the FnOrderStatusCallbackOp tasks created for order status callbacks.
     */
    private final AsyncService asyncServiceImpl;
    private final OrderStatusService orderStatusServiceImpl;
    private final CallbackMsgService callbackMsgServiceImpl;
    /**
     * Used only in callbackOp(OrderStatusNotify) to test whether a key equal to the partner order
     * code exists; such a key suppresses forwarding of non-cancel status callbacks.
     */
    private final StringRedisTemplate redisTemplate;

    @Override
    @PostConstruct
    public void channelInit() {
        // Runs once after construction because of @PostConstruct, so ChannelFactory can return
        // this bean for the feng_niao channel name.
        ChannelFactory.register(ChannelEnum.feng_niao.name(), this);
    }

    @Override
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        log.info("业务调用蜂鸟即配询价接口，入参:{}", dto);

        final StationCommon sc = stationCommonServiceImpl.getByStationCommonId(dto.getStationCommonId());

        final StationChannel stationChannel = stationChannelServiceImpl.selectOneById(dto.getStationChannelId())
                .orElseThrow(() -> new BusinessException("门店渠道查询为空，请检查！"));

        OrderCalculateReqDTO orderCalculateReqDTO = dto.getDto();
        // buildDefault fills the fields that come from the caller's DTO; the transport fields set
        // next are always overwritten with the store's own location and contact.
        PreCreateOrderReq req = PreCreateOrderReq.buildDefault(orderCalculateReqDTO);
        req.setTransportLongitude(sc.getLng());
        req.setTransportLatitude(sc.getLat());
        req.setTransportTel(sc.getPhone());
        // The channel's origin shop id must be numeric here, because Long.parseLong throws
        // NumberFormatException on anything else; addOrder passes the same value as a string.
        req.setChainStoreId(Long.parseLong(stationChannel.getOriginShopId()));
        req.setTransportAddress(sc.getAddress());

        log.info("蜂鸟即配订单询价业务入参:{}", req);

        FnBaseResp<PreCreateOrderRes> resp = fnApiImpl.preCreateOrder(req);
        log.info("蜂鸟即配订单询价业务返回值:{}", resp);
        // A failed quote returns early with the platform message, so the GoodsInfo list below is
        // read only on success.
        if (!resp.isOk()){
            return BaseResponse.error(resp.getMsg());
        }

        final PreCreateOrderRes orderPrice = resp.getData(PreCreateOrderRes.class);

        final List<GoodsInfo> list = orderPrice.getList();
        // Only the first GoodsInfo entry is used for the quote, so the platform must return at
        // least one entry.
        final GoodsInfo primary = list.get(0);

        OrderCalculateRespDTO respDTO = new OrderCalculateRespDTO();
        // The returned origin id echoes the partner order code of the request built above, not a
        // value from the response.
        respDTO.setOriginId(req.getPartnerOrderCode());
        respDTO.setDeliverId(primary.getTIndexid());
        // Both amounts arrive in cents and are converted to units: 1299 cents becomes "12.99".
        respDTO.setTotalMoney(BigDecimal.valueOf(primary.getTotalDeliveryAmountCent()).divide(BigDecimal.valueOf(100)).toPlainString());
        respDTO.setPayMoney(BigDecimal.valueOf(primary.getActualDeliveryAmountCent()).divide(BigDecimal.valueOf(100)).toPlainString());
        // Distance is passed through as the platform's number in string form, with no unit
        // conversion.
        respDTO.setDistance(String.valueOf(orderPrice.getDistance()));

        return BaseResponse.success(respDTO);
    }

    @Override
    public BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> dto) {
        log.info("业务调用蜂鸟即配订单发布接口，入参:{}", dto);
        final OrderAddReqDTO reqDTO = dto.getDto();
        final StationChannel stationChannel = stationChannelServiceImpl.selectOneById(dto.getStationChannelId())
                .orElseThrow(() -> new BusinessException("门店渠道查询为空，请检查！"));

        final StationCommon sc = stationCommonServiceImpl.getByStationCommonId(dto.getStationCommonId());

        final CreateOrderReq dadaOrderAddReq = CreateOrderReq.buildDefault(reqDTO);

        dadaOrderAddReq.setTransportLongitude(sc.getLng());
        dadaOrderAddReq.setTransportLatitude(sc.getLat());
        dadaOrderAddReq.setTransportTel(sc.getPhone());
        dadaOrderAddReq.setChainStoreId(stationChannel.getOriginShopId());
        dadaOrderAddReq.setTransportAddress(sc.getAddress());


        log.info("业务调用蜂鸟发布订单接口业务参数:{}", dadaOrderAddReq);
        FnBaseResp<CreateOrderRes> resp = fnApiImpl.createOrder(dadaOrderAddReq);
        log.info("业务调用蜂鸟即配发布订单接口返回值:{}", resp);
        // On a platform error nothing is written locally, so a failed creation leaves no Order
        // row.
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }

        final CreateOrderRes order = resp.getData(CreateOrderRes.class);
        final Long orderId = order.getOrderId();
        // orderId and organId both hold the caller's order id, and deliveryNo holds the platform
        // order id. addTip finds the row through deliveryNo, and status callbacks find it by
        // matching partner_order_code against orderId.
        Order build = Order.builder()
                .orderId(String.valueOf(reqDTO.getOrderId()))
                .organId(String.valueOf(reqDTO.getOrderId()))
                .deliveryNo(String.valueOf(orderId))
                .merchantId(RequestHolder.getMtc(ChannelEnum.feng_niao.name()).getMerchantId())
                .stationChannelId(dto.getStationChannelId())
                .type(ChannelEnum.feng_niao.name())
                .request(JSONObject.toJSONString(dto))
                .response(JSONObject.toJSONString(order))
                .callBack(reqDTO.getCallback())
                .status(1)
                .orderStatus(FnOrderStatus.INIT.code())
                .build();

        // The insert comes after the platform accepted the order, so the row always carries a real
        // platform order id.
        orderMapper.insertOne(build);

        final OrderAddRespDTO respDTO = new OrderAddRespDTO();
        respDTO.setDeliveryId(String.valueOf(orderId));
        respDTO.setChannelType(ChannelEnum.feng_niao.name());
        return BaseResponse.success(respDTO);
    }

    @Override
    public BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        final OrderAddTipsReqDTO reqDto = dto.getDto();
        final Order order = orderMapper.queryByDeiveryId(reqDto.getDeliveryId());

        AddTipReq tipReq = new AddTipReq();
        tipReq.setPartnerOrderCode(order.getOrderId());
        // The tip is converted to cents and rounded, so a tip of 2.5 becomes 250 cents.
        tipReq.setAddTipAmountCent((int) Math.round(reqDto.getTips().doubleValue() * 100));
        // The third-party index id is the current time in milliseconds, so each tip request
        // carries its own value unless two are sent in the same millisecond.
        tipReq.setThirdIndexId(System.currentTimeMillis());
        log.info("业务调用蜂鸟配送加小费接口业务参数:{}", tipReq);
        FnBaseResp<AddTipRes> resp = fnApiImpl.addTip(tipReq);
        log.info("业务调用蜂鸟配送加小费订单接口返回值:{}", resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }

        return BaseResponse.success();
    }

    @Override
    public BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        final OrderCancelReqDTO reqDTO = dto.getDto();
        PreCancelOrderReq preCancelOrderReq = new PreCancelOrderReq();
        preCancelOrderReq.setOrderId(reqDTO.getDeliveryId());
        // The caller's system cancel code is mapped to the platform's cancel reason code; the same
        // mapping is repeated for the real cancel request.
        preCancelOrderReq.setOrderCancelCode(FnCancelReason.getBySysCode(reqDTO.getCode()).code());
        log.info("业务调用蜂鸟订单预取消接口业务参数:{}", preCancelOrderReq);
        FnBaseResp<PreCancelOrderRes> preresp = fnApiImpl.preCancelOrder(preCancelOrderReq);
        log.info("业务调用蜂鸟订单预取消接口返回值:{}", preresp);
        if (!preresp.isOk()) {
            return BaseResponse.error(preresp.getMsg());
        }

        final PreCancelOrderRes prerespData = preresp.getData(PreCancelOrderRes.class);

        CancelOrderReq req = new CancelOrderReq();
        req.setOrderId(reqDTO.getDeliveryId());
        req.setOrderCancelCode(FnCancelReason.getBySysCode(reqDTO.getCode()).code());
        // The cost reported by pre-cancel is sent back unchanged, so the cancel request matches
        // what the platform quoted.
        req.setActualCancelCostCent(prerespData.getActualCancelCostCent());
        req.setOrderCancelOtherReason(reqDTO.getReason());
        // The cancelling role is always sent as 1.
        req.setOrderCancelRole(1);
        log.info("业务调用蜂鸟订单取消配送接口业务参数:{}", req);

        FnBaseResp<CancelOrderRes> resp = fnApiImpl.cancelOrder(req);
        log.info("业务调用蜂鸟订单取消配送接口返回值:{}", resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        OrderCancelRespDTO res = new OrderCancelRespDTO();
        // The cost arrives in cents, so a 250-cent cost is reported as "2.5".
        res.setDeductFee(BigDecimal.valueOf(prerespData.getActualCancelCostCent()).divide(BigDecimal.valueOf(100)).toPlainString());
        return BaseResponse.success(res);
    }

    @Override
    public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        return BaseResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    public void notify(FnCallbackReq fnCallbackReq) {
        log.info("fengniao order/shop notify data ={}", fnCallbackReq);
        FnCallbackReq.BusinessData busiinessData = fnCallbackReq.getBusiinessData();
        String type = busiinessData.getCallback_business_type();
        // Switching on a String requires callback_business_type to be non-null.
        switch (type) {
            case "orderStatusNotify":
                // 订单回调
                final FnCallbackReq.OrderStatusNotify orderStatusNotify = busiinessData.getParam(FnCallbackReq.OrderStatusNotify.class);
                callbackOp(orderStatusNotify);
                break;
            case "abnormalReportNotify":
                // 异常上报回调
                final FnCallbackReq.AbnormalReportNotify abnormalReportNotify = busiinessData.getParam(FnCallbackReq.AbnormalReportNotify.class);
                callbackOp(abnormalReportNotify);
                break;
            case "cookingFinishNotify":
                // 餐品烹饪完成回调
                final FnCallbackReq.CookingFinishNotify cookingFinishNotify = busiinessData.getParam(FnCallbackReq.CookingFinishNotify.class);
                callbackOp(cookingFinishNotify);
                break;
            case "chainstoreStatusNotify":
                final FnCallbackReq.ChainstoreStatusNotify chainstoreStatusNotify = busiinessData.getParam(FnCallbackReq.ChainstoreStatusNotify.class);
                callbackOp(chainstoreStatusNotify);
                // 门店营业状态变更通知
                break;
            case "chainstoreServiceStatusNotify":
                // 门店配送服务过期通知
                final FnCallbackReq.ChainstoreServiceStatusNotify chainstoreServiceStatusNotify = busiinessData.getParam(FnCallbackReq.ChainstoreServiceStatusNotify.class);
                callbackOp(chainstoreServiceStatusNotify);
                break;
            default:
                log.error("蜂鸟回调消息类型不匹配 ,type={}", type);
        }
    }

    /**
     * Forwards an order status change to the async Notify task only in two cases. If the status
     * equals 4 (isCancel), it always goes through. Otherwise it goes through only when Redis holds
     * no key equal to the partner order code. Example: status 4 with the key present is forwarded,
     * another status with the key present is dropped, and any status with no key is forwarded.
     */
    public void callbackOp(FnCallbackReq.OrderStatusNotify orderStatusNotify) {
        final boolean isCancel = orderStatusNotify.getOrder_status().equals(4);
        Boolean hasKey = redisTemplate.hasKey(orderStatusNotify.getPartner_order_code());
        log.info("fengniao this order hashKey:{},isCancel:{}", hasKey, isCancel);
        if (isCancel || !hasKey) {
            // 订单回调
            asyncServiceImpl.execute(new FnOrderStatusCallbackOp(orderStatusNotify));
        }
    }

    /**
     * 门店营业状态变更通知
     * @param chainstoreStatusNotify
     * @return void
     */
    public void callbackOp(FnCallbackReq.ChainstoreStatusNotify chainstoreStatusNotify) {
        // The message id is the chain store id, so all status changes for one store share a msgId
        // and are told apart by their unique viewId.
        final String chain_store_id = chainstoreStatusNotify.getChain_store_id();
        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(chain_store_id);
        callbackMsg.setChannelType(ChannelEnum.feng_niao.name());
        callbackMsg.setMsg(JSON.toJSONString(chainstoreStatusNotify));
        callbackMsgServiceImpl.save(callbackMsg);
    }

    /**
     * Stores an abnormality report as a CallbackMsg keyed by platform order id; a null order id is
     * stored as the text "null", since String.valueOf on a null object gives that.
     */
    public void callbackOp(FnCallbackReq.AbnormalReportNotify abnormalReportNotify) {
        final Long order_id = abnormalReportNotify.getOrder_id();
        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(String.valueOf(order_id));
        callbackMsg.setChannelType(ChannelEnum.feng_niao.name());
        callbackMsg.setMsg(JSON.toJSONString(abnormalReportNotify));
        callbackMsgServiceImpl.save(callbackMsg);
    }

    /**
     * Stores a cooking-finished event the same way, keyed by platform order id.
     */
    public void callbackOp(FnCallbackReq.CookingFinishNotify cookingFinishNotify) {
        final Long order_id = cookingFinishNotify.getOrder_id();
        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(String.valueOf(order_id));
        callbackMsg.setChannelType(ChannelEnum.feng_niao.name());
        callbackMsg.setMsg(JSON.toJSONString(cookingFinishNotify));
        callbackMsgServiceImpl.save(callbackMsg);
    }

    /**
     * Stores a shop service-status event keyed by the shop's outside code rather than by an order
     * id.
     */
    public void callbackOp(FnCallbackReq.ChainstoreServiceStatusNotify chainstoreServiceStatusNotify) {
        final String out_shop_code = chainstoreServiceStatusNotify.getOut_shop_code();
        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(out_shop_code);
        callbackMsg.setChannelType(ChannelEnum.feng_niao.name());
        callbackMsg.setMsg(JSON.toJSONString(chainstoreServiceStatusNotify));
        callbackMsgServiceImpl.save(callbackMsg);
    }

    /**
     * 蜂鸟通知处理逻辑
     */
    private class FnOrderStatusCallbackOp extends Notify {

        /**
         * The callback payload captured at creation; onRecive reads all its data from it.
         */
        private final FnCallbackReq.OrderStatusNotify orderStatusNotify;

        public FnOrderStatusCallbackOp(FnCallbackReq.OrderStatusNotify orderStatusNotify) {
            this.orderStatusNotify = orderStatusNotify;
        }

        @Override
        @Transactional(rollbackFor = Exception.class)
        public void onRecive() {
            String order_id = orderStatusNotify.getPartner_order_code();
            final Order order = orderMapper.getByOrderId(order_id, ChannelEnum.feng_niao.name())
                        .orElseThrow(() -> new BusinessException("蜂鸟回调返回orderId有误"));
            final Integer status = orderStatusNotify.getOrder_status();
            final String response = JSONObject.toJSONString(orderStatusNotify);

            // The order table receives the platform's raw status code, while the history row from
            // init stores the mapped system code.
            orderMapper.updateOrderStatus(order.getDeliveryNo(), status);
            final OrderStatus orderStatus = init(order, status, response);
            log.info("orderStatus info ={}", orderStatus);
            orderStatusServiceImpl.save(orderStatus);

            //callbackMsg info
            CallbackMsg callbackMsg = new CallbackMsg();
            callbackMsg.setViewId(UniqueId.getId());
            // String.valueOf on the partner order code returns the same string, or "null" if it is
            // null.
            callbackMsg.setMsgId(String.valueOf(order_id));
            callbackMsg.setChannelType(ChannelEnum.feng_niao.name());
            callbackMsg.setMsg(JSON.toJSONString(orderStatusNotify));
            callbackMsgServiceImpl.save(callbackMsg);

            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();

            msgDTO.setOrderId(String.valueOf(order_id));
            // FnOrderStatus.getSysByMtCode maps the platform status to the system status code and
            // description sent to the caller.
            msgDTO.setOrderStatus(FnOrderStatus.getSysByMtCode(status).code());
            msgDTO.setOrderStatusDesc(FnOrderStatus.getSysByMtCode(status).desc());
            // The cancel reason is always empty in forwarded messages, even when the status is a
            // cancellation.
            msgDTO.setCancelReason("");
            msgDTO.setDmName(orderStatusNotify.getCarrier_driver_name());
            msgDTO.setDmNobile(orderStatusNotify.getCarrier_driver_phone());
            msgDTO.setChannelType(ChannelEnum.feng_niao.name());
            msgDTO.setDeliveryNo(order.getDeliveryNo());
            // The order's stationChannelId must be non-null, since toString is called on it
            // directly.
            msgDTO.setStationChannelId(order.getStationChannelId().toString());

            // The message and the stored callback URL are handed to the Notify base class, which
            // receives them after all local rows are saved.
            setMsg(msgDTO);
            setCallbackUrl(order.getCallBack());
        }
    }

    /**
     * Builds a status history row for an order, converting the platform status to the system code
     * through FnOrderStatus.getSysByMtCode, the same mapping sent to the caller.
     */
    private OrderStatus init(Order order, Integer status, String response) {
        final OrderStatus orderStatus = new OrderStatus();
        orderStatus.setDeliveryNo(order.getDeliveryNo());
        orderStatus.setOrderId(order.getOrderId());
        orderStatus.setOrderStatus(FnOrderStatus.getSysByMtCode(status).code());
        orderStatus.setResponse(response);
        return orderStatus;
    }

    /**
     * All eight collaborators are injected through this constructor and kept in final fields, so
     * none can be replaced after construction.
     */
    public FnOrderService(final StationChannelService stationChannelServiceImpl, final OrderMapper orderMapper, final StationCommonService stationCommonServiceImpl, final FnApi fnApiImpl, final AsyncService asyncServiceImpl, final OrderStatusService orderStatusServiceImpl, final CallbackMsgService callbackMsgServiceImpl, final StringRedisTemplate redisTemplate) {
        this.stationChannelServiceImpl = stationChannelServiceImpl;
        this.orderMapper = orderMapper;
        this.stationCommonServiceImpl = stationCommonServiceImpl;
        this.fnApiImpl = fnApiImpl;
        this.asyncServiceImpl = asyncServiceImpl;
        this.orderStatusServiceImpl = orderStatusServiceImpl;
        this.callbackMsgServiceImpl = callbackMsgServiceImpl;
        this.redisTemplate = redisTemplate;
    }
}
