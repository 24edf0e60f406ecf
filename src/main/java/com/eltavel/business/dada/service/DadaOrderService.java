/*
 * Connects the local order workflow to the Dada delivery platform: quoting, publishing, tipping,
 * cancelling and confirming orders, and handling Dada status callbacks. Each outbound method
 * gathers local data (station channel, city code or a stored order), builds a Dada request, calls
 * DadaApi and turns a failed reply into BaseResponse.error. addOrder writes the Order row that
 * addTip, cancel and the callback handler later look up. Status callbacks pass a Redis key check
 * in notify and then run asynchronously in DadaCallbackOp, which updates the order, records status
 * history and the raw callback, and prepares the message for the order's stored callback URL.
 */
package com.eltavel.business.dada.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.dada.contants.DadaCancelReason;
import com.eltavel.business.dada.contants.DadaOrderStatus;
import com.eltavel.business.dada.req.DadaConfirmReq;
import com.eltavel.business.dada.req.DadaMsgReq;
import com.eltavel.business.dada.req.DadaOrderAddReq;
import com.eltavel.business.dada.req.DadaOrderCancelReq;
import com.eltavel.business.dada.req.DadaOrderTipReq;
import com.eltavel.business.dada.resp.DadaBaseResp;
import com.eltavel.business.dada.resp.DadaNotifyResp;
import com.eltavel.business.dada.resp.DadaOrderAddResp;
import com.eltavel.business.dada.resp.DadaOrderCancelResp;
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
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.OrderMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.CallbackMsgService;
import com.eltavel.service.OrderStatusService;
import com.eltavel.service.StationChannelService;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean that serves as the dada strategy behind IOrder; every collaborator is
 * constructor-injected and final.
 */
@Service
public class DadaOrderService implements IOrder {

    private final static Logger log = LoggerFactory.getLogger(DadaOrderService.class);

    private final StationChannelService stationChannelServiceImpl;

    private final CityCodeService cityCodeService;

    private final OrderMapper orderMapper;

    private final DadaApi dadaApiImpl;

    private final AsyncService asyncServiceImpl;

    private final OrderStatusService orderStatusServiceImpl;

    private final CallbackMsgService callbackMsgServiceImpl;

    /**
     * Used only in notify, where a key equal to the Dada order id decides whether a callback is
     * processed.
     */
    private final StringRedisTemplate redisTemplate;

    @Override
    @PostConstruct
    public void channelInit() {
        // Runs once Spring has built the bean, so ChannelFactory can return this instance for the
        // dada channel name.
        ChannelFactory.register(ChannelEnum.dada.name(), this);
    }

    @Override
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        log.info("业务调用达达询价接口，入参:{}", dto);
        OrderCalculateReqDTO dtoParam = dto.getDto();
        // A missing station channel throws BusinessException before any Dada call is made.
        StationChannel stationChannel = stationChannelServiceImpl.selectOneById(dto.getStationChannelId()).orElseThrow(() -> new BusinessException("门店渠道查询为空，请检查！"));
        OrderCalculateReqDTO orderCalculateReqDTO = dto.getDto();
        DadaOrderAddReq dadaOrderAddReq = DadaOrderAddReq.buildDefault(orderCalculateReqDTO);
        // shop_no is the originShopId stored by DadaShopService.saveChannel, which is the station
        // common id as a string.
        dadaOrderAddReq.setShop_no(stationChannel.getOriginShopId());
        // Dada expects a city code, so the caller's city name is converted through
        // CityCodeService.
        String cityCode = cityCodeService.getCityCodeByName(dtoParam.getCityName());
        dadaOrderAddReq.setCity_code(cityCode);
        log.info("达达订单询价业务入参:{}", dadaOrderAddReq);
        DadaBaseResp<DadaOrderAddResp> resp = dadaApiImpl.calculatePrice(dadaOrderAddReq);
        log.info("达达订单询价业务返回值:{}", resp);
        // On failure Dada's own message is passed back and no result DTO is built.
        if (!resp.isSuccess()) {
            return BaseResponse.error(resp.getMsg());
        }
        DadaOrderAddResp orderPrice = resp.getData(DadaOrderAddResp.class);
        String deliveryNo = orderPrice.getDeliveryNo();
        OrderCalculateRespDTO respDTO = new OrderCalculateRespDTO();
        respDTO.setOriginId(orderCalculateReqDTO.getOrderId());
        // deliverId carries Dada's delivery number; total and pay money are both the quoted
        // deliver fee, with no discount applied here.
        respDTO.setDeliverId(deliveryNo);
        respDTO.setTotalMoney(orderPrice.getDeliverFee());
        respDTO.setPayMoney(orderPrice.getDeliverFee());
        respDTO.setDistance(orderPrice.getDistance());
        return BaseResponse.success(respDTO);
    }

    @Override
    public BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> dto) {
        log.info("业务调用达达订单发布接口，入参:{}", dto);
        // The merchant channel comes from RequestHolder for the dada channel; only its merchant id
        // is used, on the stored Order.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.dada.name());
        OrderAddReqDTO reqDTO = dto.getDto();
        StationChannel stationChannel = stationChannelServiceImpl.selectOneById(dto.getStationChannelId()).orElseThrow(() -> new BusinessException("门店渠道查询为空，请检查！"));
        DadaOrderAddReq dadaOrderAddReq = DadaOrderAddReq.buildDefault(reqDTO);
        dadaOrderAddReq.setShop_no(stationChannel.getOriginShopId());
        String cityCode = cityCodeService.getCityCodeByName(reqDTO.getCityName());
        dadaOrderAddReq.setCity_code(cityCode);
        log.info("业务调用达达发布订单接口业务参数:{}", dadaOrderAddReq);
        // Nothing is persisted before this call succeeds, so a rejected publish leaves no Order
        // row.
        DadaBaseResp<DadaOrderAddResp> resp = dadaApiImpl.addOrder(dadaOrderAddReq);
        if (!resp.isSuccess()) {
            return BaseResponse.error(resp.getMsg());
        }

        log.info("业务调用达达发布订单接口返回值:{}", resp);
        DadaOrderAddResp orderPrice = resp.getData(DadaOrderAddResp.class);
        // origin_id was set on the request by buildDefault; it fills both orderId and organId,
        // while deliveryNo keeps the caller's deliveryId, the key that addTip and cancel later
        // search by.
        String orderId = dadaOrderAddReq.getOrigin_id();
        Order build = Order.builder()
                .orderId(orderId)
                .organId(orderId)
                .deliveryNo(reqDTO.getDeliveryId()).merchantId(mtc.getMerchantId()).stationChannelId(dto.getStationChannelId()).type(ChannelEnum.dada.name()).request(JSONObject.toJSONString(dto)).response(JSONObject.toJSONString(orderPrice))
                .callBack(reqDTO.getCallback())
                .status(1)
                .orderStatus(DadaOrderStatus.PENDING.code()).build();
        // The row starts with status 1 and the PENDING order status; the callback handler changes
        // it later.
        orderMapper.insertOne(build);
        OrderAddRespDTO respDTO = new OrderAddRespDTO();
        // The reply echoes the caller's delivery id rather than any id returned by Dada.
        respDTO.setDeliveryId(reqDTO.getDeliveryId());
        respDTO.setChannelType(ChannelEnum.dada.name());
        return BaseResponse.success(respDTO);
    }

    @Override
    public BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        OrderAddTipsReqDTO reqDto = dto.getDto();
        // Looks up the order saved by addOrder through the caller's delivery id; its organId is
        // the origin_id sent to Dada.
        Order order = orderMapper.queryByDeiveryId(reqDto.getDeliveryId());
        DadaOrderTipReq tipReq = new DadaOrderTipReq();
        tipReq.setOrder_id(order.getOrganId());

        // Goes through the value's string form to get a float, so a tip of 2.5 is sent as 2.5f.
        tipReq.setTips(Float.parseFloat(reqDto.getTips() + ""));
        String cityCode = cityCodeService.getCityCodeByName(reqDto.getCityName());
        tipReq.setCity_code(cityCode);
        // Dada receives an empty info text with every tip.
        tipReq.setInfo("");
        log.info("dada addTip req  param ={}", dto);
        DadaBaseResp<Object> objectDadaBaseResp = dadaApiImpl.addTip(tipReq);
        log.info("dada addTip res={}", objectDadaBaseResp);
        if (objectDadaBaseResp.isSuccess()) {
            return BaseResponse.success();
        }
        return BaseResponse.error(objectDadaBaseResp.getMsg());
    }

    @Override
    public BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        OrderCancelReqDTO reqDTO = dto.getDto();
        // The stored orderId, equal to organId, is the origin_id Dada knows the order by.
        Order order = orderMapper.queryByDeiveryId(reqDTO.getDeliveryId());
        DadaOrderCancelReq req = new DadaOrderCancelReq();
        req.setOrder_id(order.getOrderId());
        // The caller's system cancel code is mapped to a Dada reason, and that reason's id and
        // description are both sent.
        req.setCancel_reason_id(DadaCancelReason.getBySysCode(reqDTO.getCode()).code());
        req.setCancel_reason(DadaCancelReason.getBySysCode(reqDTO.getCode()).desc());
        log.info("dada order cancel  request  param ={}", dto);
        DadaBaseResp<DadaOrderCancelResp> orderCancel = dadaApiImpl.orderCancel(req);
        log.info("dada order cancel  response ={}", orderCancel);
        if (!orderCancel.isSuccess()) {
            return BaseResponse.error(orderCancel.getMsg());
        }
        DadaOrderCancelResp data = orderCancel.getData(DadaOrderCancelResp.class);
        OrderCancelRespDTO res = new OrderCancelRespDTO();
        // Only the deduction fee from Dada's reply reaches the caller.
        res.setDeductFee(data.getDeduct_fee());
        return BaseResponse.success(res);
    }

    @Override
    public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        OrderConfirmReqDTO reqDTO = dto.getDto();
        DadaConfirmReq req = new DadaConfirmReq();
        // The caller's order id goes to Dada unchanged, with no local lookup or status change.
        req.setOrder_id(reqDTO.getOrderId());

        log.info("dada order confirm resquest ={}", dto);
        DadaBaseResp<Object> baseResp = dadaApiImpl.orderConfirm(req);
        log.info("dada order confirm  response={}", baseResp);

        if (baseResp.isSuccess()) {
            return BaseResponse.success();
        }
        return BaseResponse.error(baseResp.getMsg());
    }

    /**
     * Forwards a message confirmation to Dada; it does not touch local data.
     */
    public BaseResponse<Object> businessNotify(DadaMsgReq dadaMsgReq) {
        DadaBaseResp<Object> baseResp = dadaApiImpl.msgConfirm(dadaMsgReq);
        log.info("dada message confirm  response={}", baseResp);
        if (baseResp.isSuccess()) {
            return BaseResponse.success();
        }
        // A fixed text replaces Dada's message on failure.
        return BaseResponse.error("dada message confirm error!");
    }

    @Transactional(rollbackFor = Exception.class)
    public void notify(DadaNotifyResp dadaNotifyResp) {
        log.info("dada notify dada ={}", dadaNotifyResp);
        Boolean hasKey = redisTemplate.hasKey(dadaNotifyResp.getOrder_id());
        // A status equal to 5 always passes the check below, whatever Redis holds.
        boolean isCancel = dadaNotifyResp.getOrder_status().equals(5);
        log.info("dada this order hashKey:{},isCancel:{}", hasKey, isCancel);
        // Any other status is processed only when Redis has no key equal to the order id;
        // otherwise the callback is dropped without error.
        if (isCancel || !hasKey) {
            // The work is handed to DadaApi.notify as a task that submits DadaCallbackOp to the
            // async service, so it does not run inside this call.
            dadaApiImpl.notify(() -> asyncServiceImpl.execute(new DadaCallbackOp(dadaNotifyResp)));
        }

    }

    /**
     * Builds a status-history row; the Dada status is translated into the system status code,
     * while the delivery and order ids come from the stored order.
     */
    private OrderStatus init(Order order, Integer status, String response) {
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setDeliveryNo(order.getDeliveryNo());
        orderStatus.setOrderId(order.getOrderId());
        orderStatus.setOrderStatus(DadaOrderStatus.getSysByDadaCode(status).code());
        orderStatus.setResponse(response);
        return orderStatus;
    }


    public DadaOrderService(final StationChannelService stationChannelServiceImpl, final CityCodeService cityCodeService, final OrderMapper orderMapper, final DadaApi dadaApiImpl, final AsyncService asyncServiceImpl, final OrderStatusService orderStatusServiceImpl, final CallbackMsgService callbackMsgServiceImpl, final StringRedisTemplate redisTemplate) {
        this.stationChannelServiceImpl = stationChannelServiceImpl;
        this.cityCodeService = cityCodeService;
        this.orderMapper = orderMapper;
        this.dadaApiImpl = dadaApiImpl;
        this.asyncServiceImpl = asyncServiceImpl;
        this.orderStatusServiceImpl = orderStatusServiceImpl;
        this.callbackMsgServiceImpl = callbackMsgServiceImpl;
        this.redisTemplate = redisTemplate;
    }

    /**
     * Async task holding one Dada callback; onRecive does the database work and leaves the
     * outgoing message and URL on the Notify base.
     */
    private class DadaCallbackOp extends Notify {
        private final DadaNotifyResp dadaNotifyResp;

        public DadaCallbackOp(DadaNotifyResp dadaNotifyResp) {
            this.dadaNotifyResp = dadaNotifyResp;
        }

        @Override
        @Transactional(rollbackFor = Exception.class)
        public void onRecive() {
            String orderId = dadaNotifyResp.getOrder_id();
            // Finds the order by Dada's order id within the dada channel; an unknown id throws
            // BusinessException and nothing is written.
            Order order = orderMapper.getByOrderId(orderId, ChannelEnum.dada.name()).orElseThrow(() -> new BusinessException("达达回调返回orderId有误"));
            Integer status = dadaNotifyResp.getOrder_status();
            // client_id is replaced with the local delivery number before serializing, so the
            // stored history and callback JSON both carry it.
            dadaNotifyResp.setClient_id(order.getDeliveryNo());
            String response = JSONObject.toJSONString(dadaNotifyResp);
            // The Order row gets the raw Dada status, while the history row and outgoing message
            // use the mapped system code.
            orderMapper.updateOrderStatus(order.getDeliveryNo(), status);
            OrderStatus orderStatus = init(order, status, response);
            log.info("orderStatus info ={}", orderStatus);
            orderStatusServiceImpl.save(orderStatus);

            CallbackMsg callbackMsg = new CallbackMsg();
            // viewId is a fresh unique id per callback; msgId is Dada's order id, so repeated
            // callbacks for one order share a msgId.
            callbackMsg.setViewId(UniqueId.getId());
            callbackMsg.setMsgId(orderId);
            callbackMsg.setChannelType(ChannelEnum.dada.name());
            callbackMsg.setMsg(JSON.toJSONString(dadaNotifyResp));
            callbackMsgServiceImpl.save(callbackMsg);
            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();
            msgDTO.setOrderId(dadaNotifyResp.getOrder_id());
            msgDTO.setOrderStatus(DadaOrderStatus.getSysByDadaCode(status).code());
            msgDTO.setOrderStatusDesc(DadaOrderStatus.getSysByDadaCode(status).desc());
            // Cancel reason is always sent empty, even for a cancelled order.
            msgDTO.setCancelReason("");
            msgDTO.setDmName(dadaNotifyResp.getDm_name());
            msgDTO.setDmNobile(dadaNotifyResp.getDm_mobile());
            msgDTO.setChannelType(ChannelEnum.dada.name());
            msgDTO.setDeliveryNo(order.getDeliveryNo());
            msgDTO.setStationChannelId(order.getStationChannelId().toString());
            // The message and the callback URL saved in addOrder are set on the Notify base rather
            // than sent from here.
            setMsg(msgDTO);
            setCallbackUrl(order.getCallBack());
        }
    }

}
