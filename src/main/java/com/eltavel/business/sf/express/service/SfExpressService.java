/*
 * Plugs one express carrier into the shared IOrderExpress strategy: after startup it registers
 * itself with ExpressChannelFactory under the sf_express channel name. Each outbound method
 * (screening, quoting, creating, cancelling) maps a platform DTO into a carrier request, calls
 * sfExpressApi and maps success back into a BaseResponse. Any exception or unsuccessful reply in
 * those calls becomes a generic error response. addOrder stores the created order locally so that
 * later pushes can find it by order number and channel type. The two push handlers, notice for
 * status and route for tracking, read the raw body and map the carrier code to a system status;
 * only when that status is ahead of the stored one do they queue an SfExpressCallbackOp, which
 * records the change and prepares the downstream callback message.
 */
package com.eltavel.business.sf.express.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.eltavel.business.dto.local.BusCallbackMsgDTO;
import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressAddResp;
import com.eltavel.business.dto.national.OrderExpressCancelReq;
import com.eltavel.business.dto.national.OrderExpressRouteReq;
import com.eltavel.business.dto.national.OrderExpressRouteResp;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.dto.national.OrderExpressValuationResp;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.enums.SysOrderStatus;
import com.eltavel.business.po.AccountThirdChannel;
import com.eltavel.business.po.CallbackMsg;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.sf.express.constants.SfExpressOrderStatus;
import com.eltavel.business.sf.express.req.SfExpressCancelOrderReq;
import com.eltavel.business.sf.express.req.SfExpressCreateOrderReq;
import com.eltavel.business.sf.express.req.SfExpressDeliverFeeReq;
import com.eltavel.business.sf.express.req.SfExpressFilterOrderReq;
import com.eltavel.business.sf.express.req.SfExpressNotifyReq;
import com.eltavel.business.sf.express.resp.SfExpressBaseResp;
import com.eltavel.business.sf.express.resp.SfExpressCancelOrderResp;
import com.eltavel.business.sf.express.resp.SfExpressCreateOrderResp;
import com.eltavel.business.sf.express.resp.SfExpressDeliverFeeResp;
import com.eltavel.business.sf.express.resp.SfExpressFilterOrderResp;
import com.eltavel.business.sf.express.resp.SfExpressNotifyResp;
import com.eltavel.business.sf.express.resp.SfExpressRouteResp;
import com.eltavel.business.strategy.ExpressChannelFactory;
import com.eltavel.business.strategy.IOrderExpress;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.AccountThirdChannelMapper;
import com.eltavel.dao.OrderMapper;
import com.eltavel.dao.StationChannelMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.CallbackMsgService;
import com.eltavel.service.OrderStatusService;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class SfExpressService implements IOrderExpress {

    private static final Logger log = LoggerFactory.getLogger(SfExpressService.class);

    /**
     * Carrier API client; besides the request calls, its callback method receives the lambda that
     * submits SfExpressCallbackOp to asyncService.
     */
    @Resource
    private SfExpressApi sfExpressApi;
    @Resource
    private OrderMapper orderMapper;
    @Resource
    private OrderStatusService orderStatusService;
    @Resource
    private CallbackMsgService callbackMsgService;
    @Resource
    private AsyncService asyncService;
	/**
	 * Used only by calculatePrice, to read the icon URL of the account channel behind the current
	 * merchant channel.
	 */
	@Resource
	private AccountThirdChannelMapper accountThirdChannelMapper;
    /**
     * Used only by addOrder, to resolve the station channel id that is stored on the new order.
     */
    @Resource
    private StationChannelMapper stationChannelMapper;

    /**
     * Registration uses ChannelEnum.sf_express.name(), the same name that addOrder stores as the
     * order type and that the push handlers use for their order lookups.
     */
    @PostConstruct
    @Override
    public void channelInit() {
        ExpressChannelFactory.register(ChannelEnum.sf_express.name(), this);
    }

    /**
     * Succeeds only when both the transport-level flag (resp.isSuccess) and the business-level
     * flag (data.isSuccess) are true; every other outcome, including an exception from a null
     * business payload, collapses into the same error message.
     */
    @Override
    public BaseResponse<Object> sieveOrder(OrderExpressSieveReq requestVO) {
        SfExpressFilterOrderReq sfExpressFilterOrderReq = getSfExpressFilterOrderReq(requestVO);
        try {
            SfExpressBaseResp<SfExpressFilterOrderResp> resp = sfExpressApi.filterOrder(sfExpressFilterOrderReq);
            if (resp.isSuccess()) {
                SfExpressFilterOrderResp data = resp.getBusinessData();
                if (data.isSuccess()) {
                    return BaseResponse.success();
                }
            }
        } catch (Exception e) {
            log.error("sf express sieveOrder error,e=", e);
        }
        return BaseResponse.error("sf express sieveOrder error!");
    }

    /**
     * Builds a two-entry contact list, sender first and receiver second, both fixed to country CN;
     * district goes into county, and no names or phones are sent for screening.
     */
    private SfExpressFilterOrderReq getSfExpressFilterOrderReq(OrderExpressSieveReq requestVO) {
        SfExpressFilterOrderReq sfExpressFilterOrderReq = new SfExpressFilterOrderReq();
        //寄件的方式1：营业网点收件（默认）2：快递员上门取件
        sfExpressFilterOrderReq.setFilterType(1);
        List<SfExpressFilterOrderReq.FilterAddrInfoDto> contactInfos = new ArrayList<>();
        //寄件人地址信息
        SfExpressFilterOrderReq.FilterAddrInfoDto filterAddrInfoDto1 = new SfExpressFilterOrderReq.FilterAddrInfoDto();
        //联系人类型:寄件人：1,收件人：2
        filterAddrInfoDto1.setContactType(1);
        filterAddrInfoDto1.setCountry("CN");
        filterAddrInfoDto1.setProvince(requestVO.getSrcProvince());
        filterAddrInfoDto1.setCity(requestVO.getSrcCity());
        filterAddrInfoDto1.setCounty(requestVO.getSrcDistrict());
        filterAddrInfoDto1.setAddress(requestVO.srcAddress());
        contactInfos.add(filterAddrInfoDto1);
        //收件人信息
        SfExpressFilterOrderReq.FilterAddrInfoDto filterAddrInfoDto2 = new SfExpressFilterOrderReq.FilterAddrInfoDto();
        filterAddrInfoDto2.setContactType(2);
        filterAddrInfoDto2.setCountry("CN");
        filterAddrInfoDto2.setProvince(requestVO.getDestProvince());
        filterAddrInfoDto2.setCity(requestVO.getDestCity());
        filterAddrInfoDto2.setCounty(requestVO.getDestDistrict());
        filterAddrInfoDto2.setAddress(requestVO.destAddress());
        contactInfos.add(filterAddrInfoDto2);
        sfExpressFilterOrderReq.setContactInfos(contactInfos);
        return sfExpressFilterOrderReq;
    }

    /**
     * Quotes the delivery fee from the first element of the deliverTmDto array only, and uses that
     * fee as both postage and total price. The icon comes from the AccountThirdChannel linked to
     * the merchant channel that RequestHolder holds for this request. An empty fee array or a null
     * lookup result throws inside the try and ends in the error response.
     */
    @Override
    public BaseResponse<OrderExpressValuationResp> calculatePrice(OrderExpressValuationReq requestVO) {
        SfExpressDeliverFeeReq req = getSfExpressDeliverFeeReq(requestVO);
        try {
            SfExpressBaseResp<SfExpressDeliverFeeResp> resp = sfExpressApi.getDeliverFee(req);
            if (resp.isSuccess()) {
                SfExpressDeliverFeeResp data = resp.getBusinessData();
                // deliverTmDto arrives as a JSON string, not as a list, so it is parsed here
                // before element 0 is taken.
                SfExpressDeliverFeeResp.DeliverTmDto deliverTmDto = JSONArray.parseArray(data.getDeliverTmDto(), SfExpressDeliverFeeResp.DeliverTmDto.class).get(0);
                OrderExpressValuationResp result = new OrderExpressValuationResp();
                // The fee is stringified as it is; for example, a fee of 12.5 is reported as
                // "12.5" in both setPostage and setTotalPrice.
                String fee = deliverTmDto.getFee().toString();
				//获取下单信息
				MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_express.name());
				//完善数据
				Long accountThirdChannelId = mtc.getAccountThirdChannelId();
				AccountThirdChannel accountThirdChannel = accountThirdChannelMapper.selectOne(accountThirdChannelId);

                result.setPostage(fee);
                result.setTotalPrice(fee);
                result.setIconUrl(accountThirdChannel.getIconUrl());
                // The caller's orderId is echoed back so that the quote can be matched to the
                // caller's order.
                result.setOriginId(requestVO.getOrderId());
                return BaseResponse.success(result);
            }
        } catch (Exception e) {
            log.error("sf express calculatePrice error,e=", e);
        }
        return BaseResponse.error("sf express calculatePrice error!");
    }

    /**
     * Uses the same address mapping as screening but without contact type or country, and with
     * district set directly; businessType and searchPrice are fixed literals sent on every quote.
     */
    private SfExpressDeliverFeeReq getSfExpressDeliverFeeReq(OrderExpressValuationReq requestVO) {
        SfExpressDeliverFeeReq req = new SfExpressDeliverFeeReq();
        req.setBusinessType("2");
        req.setSearchPrice("1");
        //发件人信息
        SfExpressDeliverFeeReq.Address srcAddress = new SfExpressDeliverFeeReq.Address();
        srcAddress.setProvince(requestVO.getSrcProvince());
        srcAddress.setCity(requestVO.getSrcCity());
        srcAddress.setDistrict(requestVO.getSrcDistrict());
        srcAddress.setAddress(requestVO.srcAddress());
        req.setSrcAddress(srcAddress);
        //收件人信息
        SfExpressDeliverFeeReq.Address destAddress = new SfExpressDeliverFeeReq.Address();
        destAddress.setProvince(requestVO.getDestProvince());
        destAddress.setCity(requestVO.getDestCity());
        destAddress.setDistrict(requestVO.getDestDistrict());
        destAddress.setAddress(requestVO.destAddress());
        req.setDestAddress(destAddress);
        return req;
    }

    /**
     * Carrier orderId becomes orderNo, orderId and organId, and the first returned waybill number
     * becomes thirdOrderNo and deliveryNo; SfExpressCallbackOp later updates the order status
     * keyed by that deliveryNo. The raw request and response are stored as JSON on the order row.
     */
    @Override
    public BaseResponse<OrderExpressAddResp> addOrder(OrderExpressAddReq requestVO) {
        SfExpressCreateOrderReq req = getSfExpressCreateOrderReq(requestVO);
		try {
			SfExpressBaseResp<SfExpressCreateOrderResp> resp = sfExpressApi.createOrder(req);
			if (resp.isSuccess()) {
				SfExpressCreateOrderResp data = resp.getBusinessData();
				if (data.isSuccess()) {
					OrderExpressAddResp result = new OrderExpressAddResp();
					String orderId = data.getOrderId();
					result.setOrderNo(orderId);
                    //物流单号
					List<SfExpressCreateOrderResp.WaybillNoInfo> waybillNoInfos = JSONArray.parseArray(data.getWaybillNoInfoList(), SfExpressCreateOrderResp.WaybillNoInfo.class);
					//第三方订单号
					String waybillNo = waybillNoInfos.get(0).getWaybillNo();
					result.setThirdOrderNo(waybillNo);
                    // 站点商户绑定的渠道id
                    StationChannel stationChannel = stationChannelMapper.getOneByIdAndType(Long.parseLong(requestVO.getStationCommonId()), requestVO.getChannelType()).get();
                    Long stationChannelId = stationChannel.getStationChannelId();
                    // Orders are keyed by the orderId that the carrier returns together with the
                    // sf_express type; notice, route and SfExpressCallbackOp all look orders up
                    // with that pair.
                    Order build = Order.builder()
                            .orderId(orderId)
                            .organId(orderId)
                            .deliveryNo(waybillNo)
                            .merchantId(requestVO.getMerchantId())
                            .stationChannelId(stationChannelId)
                            .type(ChannelEnum.sf_express.name())
                            .request(JSON.toJSONString(req))
                            .response(JSON.toJSONString(resp))
                            .callBack(requestVO.getCallBackUrl()).status(1)
                            .orderStatus(Integer.parseInt(SfExpressOrderStatus.CREATING.code())).build(); // 根据状态 code 改变
					orderMapper.insertOne(build);
					// Returns the station channel id as a string alongside the carrier order and
					// waybill numbers.
					result.setStationChannelId(stationChannelId.toString());
					return BaseResponse.success(result);
				}
			}
		} catch (Exception e) {
			log.error("sf express addOrder error,e=", e);
		}
		return BaseResponse.error("sf express addOrder error!");
    }

	/**
	 * Maps the platform order into a create request: one cargo line named after depositumInfo,
	 * sender and receiver contacts with names and phones, and the monthly card taken from the
	 * merchant channel bound in RequestHolder. addOrder calls this before its try block, so a null
	 * merchant channel here surfaces as an exception to addOrder's caller rather than as the error
	 * response.
	 */
	private SfExpressCreateOrderReq getSfExpressCreateOrderReq(OrderExpressAddReq requestVO) {
		SfExpressCreateOrderReq req = new SfExpressCreateOrderReq();
        //language： zh-CN简体中文、zh-TW繁体中文、en英语
        req.setLanguage("zh-CN");
		// 客户系统方唯一订单号
		req.setOrderId(requestVO.getOrderNo());
		/**
		 * 寄方货物信息
		 * 必填
		 * 不校验
		 * 无需测试
		 */
		List<SfExpressCreateOrderReq.CargoDetail> cargoDetailList = new ArrayList<>();
		SfExpressCreateOrderReq.CargoDetail cargoDetail = new SfExpressCreateOrderReq.CargoDetail();
		cargoDetail.setName(requestVO.getDepositumInfo());
		cargoDetailList.add(cargoDetail);
		req.setCargoDetails(cargoDetailList);
		/**
		 * 联系人地址信息
		 * 必填
		 * 校验
		 * 需测试
		 */
		List<SfExpressCreateOrderReq.ContactInfo> contactInfoList = new ArrayList<>();
		/**
		 * 寄件人地址信息
		 */
		SfExpressCreateOrderReq.ContactInfo contactInfo = new SfExpressCreateOrderReq.ContactInfo();
		contactInfo.setContactType(1);
		contactInfo.setCountry("CN");
		contactInfo.setProvince(requestVO.getSrcProvince());
		contactInfo.setCity(requestVO.getSrcCity());
		contactInfo.setCounty(requestVO.getSrcDistrict());
		contactInfo.setAddress(requestVO.srcAddress());
		contactInfo.setContact(requestVO.getSrcName());
		contactInfo.setTel(requestVO.getSrcPhone());
		contactInfoList.add(contactInfo);
		/**
		 * 收件人地址信息
		 */
		SfExpressCreateOrderReq.ContactInfo contactInfo2 = new SfExpressCreateOrderReq.ContactInfo();
		contactInfo2.setContactType(2);
		contactInfo2.setCountry("CN");
		contactInfo2.setProvince(requestVO.getDestProvince());
		contactInfo2.setCity(requestVO.getDestCity());
		contactInfo2.setCounty(requestVO.getDestDistrict());
		contactInfo2.setAddress(requestVO.destAddress());
		contactInfo2.setContact(requestVO.getDestName());
		contactInfo2.setTel(requestVO.getDestPhone());
		contactInfoList.add(contactInfo2);
		req.setContactInfoList(contactInfoList);
		/**
		 * 月结卡号，取自商户渠道配置的三方商户号
		 * 不校验
		 * 无需测试
		 */
		MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_express.name());
		req.setMonthlyCard(mtc.getThirdMerchantId());
		/**
		 * 快件产品类别
		 * 校验
		 * 需测试
		 */
		req.setExpressTypeId(2);
		/**
		 * 1：需要返回
		 * 0：不需要返回
		 * 不校验
		 * 需测试
		 */
		req.setIsReturnRoutelabel(1);
		return req;
	}

	/**
	 * Cancels by customer order number only, never by waybill number, and needs both success flags
	 * like the other calls. It does not touch the local order; in this class, status is changed
	 * only by SfExpressCallbackOp.
	 */
	@Override
	public BaseResponse<Object> cancel(OrderExpressCancelReq requestVO) {
		SfExpressCancelOrderReq req = new SfExpressCancelOrderReq();
		// 客户订单号；与顺丰运单号，必选填其中一个字段
		req.setOrderId(requestVO.getOrderNo());
		//干件取消：1；订单取消：2（根据当前三方接口实际情况，只能有订单取消）
		req.setDealType(2);
		try {
			SfExpressBaseResp<SfExpressCancelOrderResp> resp = sfExpressApi.cancelOrder(req);
			if (resp.isSuccess()) {
				SfExpressCancelOrderResp data = resp.getBusinessData();
				if (data.isSuccess()) {
					return BaseResponse.success();
				}
			}
		} catch (Exception e) {
			log.error("sf express cancel error,e=", e);
		}
		return BaseResponse.error("sf express cancel error!");
	}

	@Override
	public BaseResponse<OrderExpressRouteResp> queryCurrentRoute(OrderExpressRouteReq routeRequestVO) {
		return null;
	}

    /**
     * Only the first OrderState in the payload is used, and a code that
     * SfExpressOrderStatus.isInvalid accepts is acknowledged with no further work. Otherwise the
     * mapped system code is compared with the stored one, and only a forward move queues the
     * update. For example, stored 2 and mapped 3 queue an update, while stored 3 and mapped 3 are
     * acknowledged and ignored.
     */
    @Override
    public String notice(HttpServletRequest req) {
        String paramString = getBodyData(req);
        log.info("sf express notice:{}", paramString);
        SfExpressNotifyResp resp = SfExpressNotifyResp.getData(paramString);
        // 返回状态码
        SfExpressNotifyResp.OrderState orderState = resp.getData().get(0);
        // 获取 code
        String orderStateCode = orderState.getOrderStateCode();
        String code = SfExpressOrderStatus.getByCode(orderStateCode).code();
        if (SfExpressOrderStatus.isInvalid(code)) {
            return new SfExpressNotifyReq("true", "0", "").toStringNotify();
        }

        Integer sysCode = SfExpressOrderStatus.getSysBySfLocalCode(orderStateCode).code();
        // No try surrounds this lookup, so a push for an unknown order number throws from
        // Optional.get to the caller instead of returning the acknowledgement.
        Order order = orderMapper.getByOrderId(orderState.getOrderNo(), ChannelEnum.sf_express.name()).get();
        if (order.getOrderStatus().compareTo(sysCode) < 0) {
            // The pause runs on the request thread before the update is queued, so the
            // acknowledgement is delayed by five seconds whenever an update is queued.
            try {
                // 延时 5 秒钟
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                log.info("sf_express notice sleep error,e=", e);
            }
            // The parsed OrderState is captured as it is, so its empCode and empPhone reach the
            // courier fields of the outgoing message.
            sfExpressApi.callback(() -> asyncService.expressExecute(new SfExpressCallbackOp(orderState)));
        }
        // Processed and ignored pushes receive the same acknowledgement.
        return new SfExpressNotifyReq("true", "0", "").toStringNotify();
    }

    /**
     * 轨迹推送
     */
    @Override
    public String route(HttpServletRequest req) {
        // Derives a status from op codes: the method checks whether any route in the list carries
        // the in-delivery, arrived or finished code, and applies them in that order, so the
        // furthest stage present wins. For example, a list holding both the in-delivery and
        // arrived codes ends with the arrived code. The order number and waybill number are always
        // taken from the first route, whichever route matched.
        String paramString = getBodyData(req);
        log.info("sf express route:{}", paramString);
        SfExpressRouteResp resp = SfExpressRouteResp.getData(paramString);
        // 得到三方信息
        List<SfExpressRouteResp.Body.Route> routeList = resp.getBodyData().getWaybillRouteData();
        SfExpressRouteResp.Body.Route route = routeList.get(0);
        String orderid = route.getOrderid();

        SfExpressNotifyResp.OrderState orderState = new SfExpressNotifyResp.OrderState();
        // If none of the three codes appear, code "0" stays with no order or waybill number set;
        // the null check below then decides whether anything is queued.
        orderState.setOrderStateCode("0");

        String deliveryCode = SfExpressOrderStatus.IN_DELIVERY.code();
        String arrivedCode = SfExpressOrderStatus.ARRIVED.code();
        String finishedCode = SfExpressOrderStatus.FINISHED.code();
        // 配送中
        boolean delivery = routeList.stream().anyMatch(m -> m.getOpCode().equals(deliveryCode));
        // 到达
        boolean arrived = routeList.stream().anyMatch(m -> m.getOpCode().equals(arrivedCode));
        // 已完成
        boolean finished = routeList.stream().anyMatch(m -> m.getOpCode().equals(finishedCode));
        if (delivery) {
            initOrderState(route, orderState, deliveryCode);
        }
        if (arrived) {
            initOrderState(route, orderState, arrivedCode);
        }
        if (finished) {
            initOrderState(route, orderState, finishedCode);
        }

        // The lookup uses the first route's orderid; a missing order throws from Optional.get,
        // uncaught.
        Order order = orderMapper.getByOrderId(orderid, ChannelEnum.sf_express.name()).get();
        Integer orderStatus = order.getOrderStatus();
        SysOrderStatus sysStatus = SfExpressOrderStatus.getSysBySfLocalCode(orderState.getOrderStateCode());
        // Unlike notice, a null mapping is tolerated here and simply skips the update; the same
        // forward-only comparison applies.
        if (sysStatus != null && orderStatus.compareTo(sysStatus.code()) < 0) {
            try {
                // 延时 5 秒钟
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                log.info("sf_express route sleep error,e=", e);
            }
            sfExpressApi.callback(() -> asyncService.expressExecute(new SfExpressCallbackOp(orderState)));
        }
        // Route pushes are acknowledged in a different shape (toStringRoute, with code and
        // message) from status pushes.
        return new SfExpressNotifyReq("0000", "成功").toStringRoute();
    }

    /**
     * Overwrites all four fields on each call, so the last matching stage in route decides the
     * state; the description is set to the code itself, and SfExpressCallbackOp forwards it as
     * cancelReason.
     */
    private void initOrderState(SfExpressRouteResp.Body.Route route, SfExpressNotifyResp.OrderState orderState, String code) {
        orderState.setOrderNo(route.getOrderid());
        orderState.setWaybillNo(route.getMailno());
        orderState.setOrderStateCode(code);
        orderState.setOrderStateDesc(code);
    }

    /**
     * Async unit of work handed to asyncService.expressExecute. As an inner class it uses the
     * outer service's mappers and services, and it fills the inherited message and callback URL of
     * Notify.
     */
    private class SfExpressCallbackOp extends Notify {

        private final SfExpressNotifyResp.OrderState orderState;

        public SfExpressCallbackOp(SfExpressNotifyResp.OrderState orderState) {
            this.orderState = orderState;
        }

        /**
         * Writes in this order: an OrderStatus history row, the status on the order row keyed by
         * waybill number, and a CallbackMsg log row keyed by order id. It then builds the
         * BusCallbackMsgDTO from the order re-read by order id.
         */
        @Override
        @Transactional(rollbackFor = Exception.class)
        public void onRecive() {
            String deliveryId = orderState.getWaybillNo();
            String orderId = orderState.getOrderNo();
            OrderStatus o = new OrderStatus();
            o.setCreateTime(new Date());
            // Concatenating with "" turns a null waybill number into the string "null" rather than
            // null.
            o.setDeliveryNo(deliveryId + "");
            o.setOrderId(orderId);
            o.setStatus(1);
            String msgStr = JSON.toJSONString(orderState);
            o.setResponse(msgStr);
            // 转换系统状态 code
            Integer status = SfExpressOrderStatus.getSysBySfLocalCode(orderState.getOrderStateCode()).code();
            o.setOrderStatus(status);
            orderStatusService.save(o);
            // Matches the order by the deliveryNo that addOrder stored from the first waybill
            // number.
            orderMapper.updateOrderStatus(deliveryId + "", status);
            CallbackMsg callbackMsg = new CallbackMsg();
            callbackMsg.setViewId(UniqueId.getId());
            callbackMsg.setMsgId(orderId);
            callbackMsg.setChannelType(ChannelEnum.sf_express.name());
            callbackMsg.setMsg(msgStr);
            callbackMsgService.save(callbackMsg);

            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();
            msgDTO.setOrderId(orderId);
            msgDTO.setOrderStatus(status);
            // Description text comes from the system enum for the mapped code, not from the
            // carrier's own description.
            msgDTO.setOrderStatusDesc(SysOrderStatus.getByCode(status).desc());
            msgDTO.setCancelReason(orderState.getOrderStateDesc());
            msgDTO.setDmName(orderState.getEmpCode());
            msgDTO.setDmNobile(orderState.getEmpPhone());
            msgDTO.setChannelType(ChannelEnum.sf_express.name());
            // The order is re-read after the status update so that deliveryNo and callBack come
            // from the stored row; a missing order throws BusinessException.
            Order order = orderMapper.getByOrderId(orderId, ChannelEnum.sf_express.name()).orElseThrow(() -> new BusinessException("顺丰速运回调返回orderId有误"));

            msgDTO.setDeliveryNo(order.getDeliveryNo());
            msgDTO.setStationChannelId(order.getStationChannelId() + "");
            // Hands the DTO, and the callback URL saved at order creation, to the Notify base
            // class.
            setMsg(msgDTO);
            setCallbackUrl(order.getCallBack());
        }
    }

    /**
     * Concatenates the body lines without separators, so line breaks in the payload are dropped.
     * An IOException partway through returns whatever was read so far, and that partial text still
     * reaches the parsers.
     */
    private String getBodyData(HttpServletRequest request) {
        StringBuffer data = new StringBuffer();
        String line = null;
        BufferedReader reader = null;
        try {
            reader = request.getReader();
            while (null != (line = reader.readLine())) {
                data.append(line);
            }
        } catch (IOException e) {
            // 读取失败时返回已读取的内容
        }
        return data.toString();
    }

}
