/*
 * Implements the order channel interface for the Meituan local delivery channel. Spring builds the
 * service with constructor injection, then registers it in ChannelFactory under the mt_local
 * channel name so callers can reach it through the strategy lookup. Outbound calls (price quote,
 * create, cancel) turn local DTOs into Meituan requests through MtServiceApi, and the create path
 * stores an Order row only when Meituan reports success. Inbound callbacks enter through
 * orderCallback, which can skip messages whose order_id exists as a Redis key, then dispatches by
 * message type. Order-status messages are processed asynchronously through a Notify task; the
 * other types are persisted inline as raw CallbackMsg rows.
 */
package com.eltavel.business.mt.service;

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
import com.eltavel.business.mt.constants.MtCallbackMsgType;
import com.eltavel.business.mt.constants.MtErrorCode;
import com.eltavel.business.mt.constants.MtOrderCancel;
import com.eltavel.business.mt.constants.MtOrderStatus;
import com.eltavel.business.mt.req.MtCallbackReq;
import com.eltavel.business.mt.req.MtCancelOrderReq;
import com.eltavel.business.mt.req.MtOrderAddByShopReq;
import com.eltavel.business.mt.req.MtPreCreateReq;
import com.eltavel.business.mt.resp.MtBaseResp;
import com.eltavel.business.mt.resp.MtCallbackResp;
import com.eltavel.business.mt.resp.MtCancelOrderResp;
import com.eltavel.business.mt.resp.MtOrderAddByShopResp;
import com.eltavel.business.mt.resp.MtPreOrderResp;
import com.eltavel.business.po.CallbackMsg;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.OrderMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.CallbackMsgService;
import com.eltavel.service.MerchantThirdChannelService;
import com.eltavel.service.OrderStatusService;
import com.eltavel.service.StationChannelService;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Date;
import java.util.Objects;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 美团配送发单实现类
 *
 */
@Service
public class MtOrderService implements IOrder {

    private static final Logger log = LoggerFactory.getLogger(MtOrderService.class);

    private final MtServiceApi mtServiceApi;
    private final OrderStatusService orderStatusService;
    private final OrderMapper orderMapper;
    private final CallbackMsgService callbackMsgService;
    private final MerchantThirdChannelService merchantThirdChannelServiceImpl;
    private final OrderStatusService orderStatusServiceImpl;
    private final StationChannelService stationChannelServiceImpl;
    /**
     * Used only for an existence check: an order-status callback whose order_id is present as a
     * Redis key is acknowledged without processing, unless it is a cancellation.
     */
    private final StringRedisTemplate redisTemplate;
    /**
     * Runs the OrderStatusMsgDealwith Notify task built for each order-status callback.
     */
    private final AsyncService asyncServiceImpl;

    /**
     * 服务注册
     */
    @Override
    @PostConstruct
    public void channelInit() {
        // Runs after injection, so the factory holds a fully built instance keyed by
        // ChannelEnum.mt_local.name().
        ChannelFactory.register(ChannelEnum.mt_local.name(), this);
    }


    /**
     * Quotes a delivery by running Meituan's pre-create (simulated order) call against the shop
     * bound to the station channel; nothing is stored.
     */
    @Override
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        log.info("mt calculatePrice method param ={}", dto);
        OrderCalculateReqDTO reqDto = dto.getDto();
        // A missing station channel throws BusinessException before any remote call is made.
        StationChannel stationChannel = stationChannelServiceImpl.selectOneById(dto.getStationChannelId()).orElseThrow(() -> new BusinessException("门店渠道查询为空，请检查！"));
        // Meituan identifies the shop by the channel's origin shop id, not by the local station
        // channel id, so it is overwritten after the default build.
        MtPreCreateReq mtPreCreateReq = MtPreCreateReq.buildDefault(reqDto);
        mtPreCreateReq.setShop_id(stationChannel.getOriginShopId());
        log.info("invoke  mt precreate order req ={}", mtPreCreateReq);
        MtBaseResp<MtPreOrderResp> resp = mtServiceApi.preCreateOrder(mtPreCreateReq);
        log.info("invoke  mt precreate order resp={}", resp);
        // A non-OK Meituan reply becomes an error response carrying Meituan's message, and the
        // data payload is never read.
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        MtPreOrderResp data = resp.getData(MtPreOrderResp.class);
        OrderCalculateRespDTO respDTO = new OrderCalculateRespDTO();
        respDTO.setOriginId(reqDto.getOrderId());
        // The deliver id is the delivery_id placed on the outgoing request, not a value returned
        // by Meituan.
        respDTO.setDeliverId(String.valueOf(mtPreCreateReq.getDelivery_id()));
        // Total money is the delivery fee and pay money is the base delivery fee, both copied as
        // returned.
        respDTO.setTotalMoney(data.getDevlivery_fee());
        respDTO.setPayMoney(data.getBase_delivery_fee());
        respDTO.setDistance(String.valueOf(data.getDelivery_distance()));
        return BaseResponse.success(respDTO);
    }

    /**
     * The Order insert only happens after Meituan accepts the order, so a failed remote call
     * leaves no local row; an exception thrown by the insert rolls back the local transaction
     * only.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> dto) {
        log.info("mt addOrder method param ={}", dto);
        // Reads the merchant-to-channel record for mt_local from the request context; its merchant
        // id is stored on the order.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.mt_local.name());
        OrderAddReqDTO reqDto = dto.getDto();
        StationChannel stationChannel = stationChannelServiceImpl.selectOneById(dto.getStationChannelId()).orElseThrow(() -> new BusinessException("门店渠道查询为空，请检查！"));
        MtOrderAddByShopReq mtOrderAddByShopReq = MtOrderAddByShopReq.buildDefault(reqDto);
        mtOrderAddByShopReq.setShop_id(stationChannel.getOriginShopId());
        log.info("invoke  mt create order req ={}", mtOrderAddByShopReq);
        MtBaseResp<MtOrderAddByShopResp> resp = mtServiceApi.createOrder(mtOrderAddByShopReq);
        log.info("invoke  mt create order resp={}", resp);
        // Success is decided by a case-insensitive match against MtErrorCode.OP_SUCCESS, not by
        // isOk() as in calculatePrice.
        if (MtErrorCode.OP_SUCCESS.errCode().equalsIgnoreCase(resp.getCode())) {
            MtOrderAddByShopResp addOrderResp = resp.getData(MtOrderAddByShopResp.class);
            // Both orderId and organId take Meituan's order_id, and deliveryNo takes
            // mt_peisong_id; cancel later reads organId and deliveryNo back from this row. The
            // order starts in the SCHEDULING state, and the stored caller callback URL is where
            // status notifications are later sent.
            Order build = Order.builder()
                    .orderId(addOrderResp.getOrder_id())
                    .organId(addOrderResp.getOrder_id())
                    .deliveryNo(addOrderResp.getMt_peisong_id())
                    .merchantId(mtc.getMerchantId())
                    .stationChannelId(dto.getStationChannelId())
                    .type(ChannelEnum.mt_local.name())
                    .request(JSON.toJSONString(mtOrderAddByShopReq))
                    .response(JSON.toJSONString(addOrderResp))
                    .callBack(reqDto.getCallback())
                    .status(1)
                    .orderStatus(MtOrderStatus.SCHEDULING.state())
                    .build();
            orderMapper.insertOne(build);
            OrderAddRespDTO respDTO = new OrderAddRespDTO();
            // The caller receives mt_peisong_id as its delivery id, which is the key cancel uses
            // to find this order again.
            respDTO.setDeliveryId(addOrderResp.getMt_peisong_id());
            respDTO.setChannelType(ChannelEnum.mt_local.name());
            return BaseResponse.success(respDTO);
        }
        return BaseResponse.error(resp.getMsg());
    }

    /**
     * Makes no remote call and always returns an error response.
     */
    @Override
    public BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        log.info("调用美团配送支付小费接口，接口不支持非美团 4013（集中送）业务使用");
        return BaseResponse.error("美团配送没有订单计价接口");
    }


    /**
     * 取消订单
     */
    @Override
    public BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        // The order is found by the delivery id the caller received from addOrder (mt_peisong_id
        // stored as deliveryNo).
        log.info("mt local order cancel request param ={}", dto);
        OrderCancelReqDTO reqDTO = dto.getDto();
        String deliveryId = reqDTO.getDeliveryId();
        Order order = orderMapper.queryByDeiveryId(deliveryId);
        MtCancelOrderReq req = new MtCancelOrderReq();
        // The Meituan cancel request identifies the order by both the stored organId (Meituan
        // order_id) and the stored peisong id.
        req.setDelivery_id(order.getOrganId());
        req.setMt_peisong_id(order.getDeliveryNo());
        // The system cancel code is mapped to a Meituan reason id and text through MtOrderCancel;
        // the lookup runs twice, once per field.
        req.setCancel_reason_id(MtOrderCancel.getBySysCode(reqDTO.getCode()).code());
        req.setCancel_reason(MtOrderCancel.getBySysCode(reqDTO.getCode()).desc());
        log.info("mt local order cancel request param Data ={}", req);
        MtBaseResp<MtCancelOrderResp> resp = mtServiceApi.cancelOrder(req);
        log.info("mt local order cancel response ={}", resp);
        if (MtErrorCode.OP_SUCCESS.errCode().equalsIgnoreCase(resp.getCode())) {
            return BaseResponse.success(new OrderCancelRespDTO());
        }
        return BaseResponse.error(resp.getMsg());
    }

    /**
     * Answers whether delivery is complete by checking for a saved status row in the ARRIVED
     * state; it always returns a success response carrying true or false.
     */
    @Override
    public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        log.info("查询美团配送订单是否完成配送，request={}", dto);
        OrderConfirmReqDTO reqDTO = dto.getDto();
        // Status rows are saved with orderId set from the callback's delivery_id, so the caller's
        // order id must match that value.
        OrderStatus byStatus = orderStatusServiceImpl.getByStatus(reqDTO.getOrderId(), MtOrderStatus.ARRIVED.state());
        if (Objects.nonNull(byStatus)) {
            return BaseResponse.success(true);
        }
        return BaseResponse.success(false);
    }

    /**
     * Entry point for Meituan push callbacks; returns the acknowledgement Meituan receives.
     */
    @Transactional(rollbackFor = Exception.class)
    public MtCallbackResp orderCallback(MtCallbackReq mtCallbackReq) {
        // The message body is parsed as an order-status message whatever the msgType, so only
        // order_id and status are read here; for shop messages order_id comes back null.
        MtCallbackReq.OrderStatusMsg mtMsg = JSON.parseObject(mtCallbackReq.getMessage(), MtCallbackReq.OrderStatusMsg.class);
        // A status of 99 sets isCancel, which lets the message through even when its order_id key
        // exists in Redis.
        boolean isCancel = mtMsg.getStatus() == 99;
        // 门店类消息没有 order_id，hasKey(null) 会抛异常，视为没有锁
        Boolean hasKey = mtMsg.getOrder_id() != null && redisTemplate.hasKey(mtMsg.getOrder_id());
        log.info("mt this order hashKey:{},isCancel:{}",hasKey,isCancel);

        // Example: a status message with status 50 whose order_id key exists is acknowledged with
        // code 0 and dropped; the same message with status 99 is processed.
        if(isCancel || !hasKey){
            MtCallbackMsgType msgType = MtCallbackMsgType.getByCode(mtCallbackReq.getMsgType());

            /**
             * 根据推送不同消息类型处理
             */
            switch (msgType) {
                case ORDER_STATUS:
                    // Order-status work is handed to the async service and the consumer ignores
                    // its string argument, because the Notify task re-reads the message from the
                    // captured request.
                    return mtServiceApi.callback(mtCallbackReq, e -> asyncServiceImpl.execute(new OrderStatusMsgDealwith(mtCallbackReq)));
                case ORDER_EX:
                    return mtServiceApi.callback(mtCallbackReq, this::orderExMsgDealwith);
                case SHOP_STATE:
                    return mtServiceApi.callback(mtCallbackReq, this::shopStateMsgDealwith);
                case SHOP_DELIVERY_AREA:
                    return mtServiceApi.callback(mtCallbackReq, this::shopDeliveryAreaMsgDealwith);
                case SHOP_DELIVERY_RISK:
                    return mtServiceApi.callback(mtCallbackReq, this::shopDeliveryRiskMsgDealwith);
                // An unknown message type is acknowledged with code 1 instead of 0.
                default:
                    log.error("消息类型不存在");
                    return new MtCallbackResp(1, "消息类型不存在");
            }
        }
        // Reached only when the order_id key exists and the status is not 99.
        return new MtCallbackResp(0,"success");
    }

    /**
     * 订单状态推送消息
     * 实现：
     * 1、保存第三方快递状态
     * 2、更新订单表
     * 3、保存美团回调消息
     */
    @Transactional(rollbackFor = Exception.class)
    public void orderStatusMsgDealwith(String msg) {
        MtCallbackReq.OrderStatusMsg mtMsg = JSON.parseObject(msg, MtCallbackReq.OrderStatusMsg.class);
        int status = mtMsg.getStatus();
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setCreateTime(new Date());
        orderStatus.setDeliveryNo(mtMsg.getMt_peisong_id());
        orderStatus.setOrderId(mtMsg.getDelivery_id());
        orderStatus.setResponse(msg);
        orderStatus.setOrderStatus(status);
        log.info("保存美团订单状态回调消息 orderStatus:{}",orderStatus);
        orderStatusService.save(orderStatus);
        orderMapper.updateOrderStatus(mtMsg.getMt_peisong_id(), status);

        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(mtMsg.getOrder_id());
        callbackMsg.setChannelType(ChannelEnum.mt_local.name());
        callbackMsg.setMsg(msg);
        callbackMsgService.save(callbackMsg);
    }

    /**
     * 异步发送启动器
     * 1、保存第三方快递状态
     * 2、回调主渠道信息
     */

    private class OrderStatusMsgDealwith extends Notify {

        /**
         * Holds the whole callback request so the message is parsed on the async thread, not in
         * the HTTP callback.
         */
        private final MtCallbackReq mtCallbackReq;

        public OrderStatusMsgDealwith(final MtCallbackReq mtCallbackReq) {
            this.mtCallbackReq = mtCallbackReq;
        }

        @Transactional(rollbackFor = Exception.class)
        @Override
        public void onRecive() {
            String msg = mtCallbackReq.getMessage();
            MtCallbackReq.OrderStatusMsg mtMsg = JSON.parseObject(msg, MtCallbackReq.OrderStatusMsg.class);
            String deliveryId = mtMsg.getMt_peisong_id();
            String order_id = mtMsg.getOrder_id();
            // The order is looked up by Meituan order_id within the mt_local channel; if none is
            // found, BusinessException is thrown and nothing below runs.
            Order order = orderMapper.getByOrderId(order_id, ChannelEnum.mt_local.name()).orElseThrow(() -> new BusinessException("美团配送回调返回orderId有误"));
            int status = mtMsg.getStatus();
            //保存美团消息状态
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.setCreateTime(new Date());
            orderStatus.setDeliveryNo(deliveryId);
            orderStatus.setOrderId(mtMsg.getDelivery_id());
            orderStatus.setResponse(msg);
            orderStatus.setOrderStatus(status);
            log.info("保存美团订单状态回调消息 orderStatus:{}",orderStatus);
            orderStatusService.save(orderStatus);
            //更新订单表
            orderMapper.updateOrderStatus(deliveryId, status);
            //保存美团回调消息
            CallbackMsg callbackMsg = new CallbackMsg();
            callbackMsg.setViewId(UniqueId.getId());
            callbackMsg.setMsgId(mtMsg.getOrder_id());
            callbackMsg.setChannelType(ChannelEnum.mt_local.name());
            callbackMsg.setMsg(msg);
            callbackMsgService.save(callbackMsg);

            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();
            msgDTO.setOrderId(order_id);
            // The Meituan status code is translated into the system's own status code and
            // description before being sent to the merchant.
            msgDTO.setOrderStatus(MtOrderStatus.getSysByMtCode(status).code());
            msgDTO.setOrderStatusDesc(MtOrderStatus.getSysByMtCode(status).desc());
            msgDTO.setCancelReason(mtMsg.getCancel_reason());
            msgDTO.setDmName(mtMsg.getCourier_name());
            msgDTO.setDmNobile(mtMsg.getCourier_phone());
            msgDTO.setChannelType(ChannelEnum.mt_local.name());
            // Delivery number and station channel come from the stored order, not from the
            // callback message.
            msgDTO.setDeliveryNo(order.getDeliveryNo());
            msgDTO.setStationChannelId(order.getStationChannelId().toString());

            // Set last, after all persistence, so the callback only carries data for a status that
            // was saved.
            setMsg(msgDTO);
            setCallbackUrl(order.getCallBack());
        }
    }

    /**
     * 订单状态异常推送消息
     * 实现：
     * 1、保存第三方快递状态
     */
    public void orderExMsgDealwith(String msg) {
        MtCallbackReq.OrderExMsg mtMsg = JSON.parseObject(msg, MtCallbackReq.OrderExMsg.class);
        log.info("美团配送回调 订单异常消息:{}",mtMsg);
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setCreateTime(new Date());
        orderStatus.setDeliveryNo(mtMsg.getMt_peisong_id());
        orderStatus.setOrderId(mtMsg.getDelivery_id());
        orderStatus.setResponse(msg);
        // The exception code arrives as a string; a non-numeric value throws NumberFormatException
        // before anything is saved.
        orderStatus.setOrderStatus(Integer.parseInt(mtMsg.getException_code()));
        log.info("保存美团订单状态回调消息 orderStatus:{}",orderStatus);
        orderStatusService.save(orderStatus);

        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        // The callback row is keyed by delivery_id here, whereas order-status rows use order_id.
        callbackMsg.setMsgId(mtMsg.getDelivery_id());
        callbackMsg.setChannelType(ChannelEnum.mt_local.name());
        callbackMsg.setMsg(msg);
        callbackMsgService.save(callbackMsg);
    }

    /**
     * 门店状态推送消息
     * 实现：
     * 1、保存美团回调消息
     */
    public void shopStateMsgDealwith(String msg) {
        log.info("美团配送回调 门店状态消息:{}",msg);
        MtCallbackReq.ShopStateMsg shopStateMsg = JSON.parseObject(msg, MtCallbackReq.ShopStateMsg.class);
        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(shopStateMsg.getShop_id());
        callbackMsg.setChannelType(ChannelEnum.mt_local.name());
        callbackMsg.setMsg(msg);
        callbackMsgService.save(callbackMsg);
    }

    /**
     * 门店配送范围变更推送消息
     * 实现：
     * 1、保存美团回调消息
     */
    public void shopDeliveryAreaMsgDealwith(String msg) {
        log.info("美团配送回调 门店配送范围变更消息:{}",msg);
        MtCallbackReq.ShopDeliveryAreaMsg shopDeliveryAreaMsg = JSON.parseObject(msg, MtCallbackReq.ShopDeliveryAreaMsg.class);
        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(shopDeliveryAreaMsg.getShop_id());
        callbackMsg.setChannelType(ChannelEnum.mt_local.name());
        callbackMsg.setMsg(msg);
        callbackMsgService.save(callbackMsg);
    }

    /**
     * 门店配送风险等级变更推送消息
     * 实现：
     * 1、保存美团回调消息
     */
    public void shopDeliveryRiskMsgDealwith(String msg) {
        log.info("美团配送回调 门店配送风险等级变更消息:{}",msg);
        MtCallbackReq.ShopDeliveryRiskMsg shopDeliveryRiskMsg = JSON.parseObject(msg, MtCallbackReq.ShopDeliveryRiskMsg.class);
        CallbackMsg callbackMsg = new CallbackMsg();
        callbackMsg.setViewId(UniqueId.getId());
        callbackMsg.setMsgId(shopDeliveryRiskMsg.getShop_id());
        callbackMsg.setChannelType(ChannelEnum.mt_local.name());
        callbackMsg.setMsg(msg);
        callbackMsgService.save(callbackMsg);
    }

    /**
     * Spring constructor injection; all collaborators are final, so they are set once before
     * channelInit registers the instance.
     */
    public MtOrderService(final MtServiceApi mtServiceApi,
                          final OrderStatusService orderStatusService,
                          final OrderMapper orderMapper,
                          final CallbackMsgService callbackMsgService,
                          final MerchantThirdChannelService merchantThirdChannelServiceImpl,
                          final OrderStatusService orderStatusServiceImpl,
                          final StationChannelService stationChannelServiceImpl,
                          final StringRedisTemplate redisTemplate,
                          final AsyncService asyncServiceImpl) {
        this.mtServiceApi = mtServiceApi;
        this.orderStatusService = orderStatusService;
        this.orderMapper = orderMapper;
        this.callbackMsgService = callbackMsgService;
        this.merchantThirdChannelServiceImpl = merchantThirdChannelServiceImpl;
        this.orderStatusServiceImpl = orderStatusServiceImpl;
        this.stationChannelServiceImpl = stationChannelServiceImpl;
        this.redisTemplate = redisTemplate;
        this.asyncServiceImpl = asyncServiceImpl;
    }
}
