/*
 * Connects the generic express-order strategy to the EMS channel. It registers itself with
 * ExpressChannelFactory under the ems channel name, then turns national sieve, valuation, add,
 * cancel and route requests into EMS requests sent through EMSApiImpl. DicDocDetailService turns
 * district and city names into area codes. Every EMS call is logged before and after. A response
 * that is not ok returns BaseResponse.error at once; otherwise the payload is read with getData.
 * addOrder also reads the merchant's channel record from RequestHolder and inserts a local Order
 * row.
 */
package com.eltavel.business.ems.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressAddResp;
import com.eltavel.business.dto.national.OrderExpressCancelReq;
import com.eltavel.business.dto.national.OrderExpressRouteReq;
import com.eltavel.business.dto.national.OrderExpressRouteResp;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.dto.national.OrderExpressValuationResp;
import com.eltavel.business.ems.constant.EmsOrderStatus;
import com.eltavel.business.ems.req.EmsCancelOrderReq;
import com.eltavel.business.ems.req.EmsCreateOrderReq;
import com.eltavel.business.ems.req.EmsQueryFreightReq;
import com.eltavel.business.ems.req.EmsQueryOrderDetailsReq;
import com.eltavel.business.ems.resp.EmsBaseResp;
import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsLastMailInfoResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.strategy.ExpressChannelFactory;
import com.eltavel.business.strategy.IOrderExpress;
import com.eltavel.dao.OrderMapper;
import com.eltavel.pojo.bo.DicDocDetailBO;
import com.eltavel.service.DicDocDetailService;
import com.eltavel.util.RequestHolder;
import com.ebaiyihui.framework.response.BaseResponse;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class EmsServiceV2 implements IOrderExpress {

    private static final Logger log = LoggerFactory.getLogger(EmsServiceV2.class);

    /**
     * Runs once, after constructor injection, so emsApi, orderMapper and dicDocDetailService are
     * already set before the factory can send calls to this bean.
     */
    @PostConstruct
    @Override
    public void channelInit() {
        ExpressChannelFactory.register(ChannelEnum.ems.name(), this);
    }

    /**
     * Only runs the two address lookups and ignores their results. Success means both lookups
     * returned without throwing. Each call passes district first, then city.
     */
    @Override
    public BaseResponse<Object> sieveOrder(OrderExpressSieveReq req) {
        dicDocDetailService.findByCityAndDist(req.getSrcDistrict(), req.getSrcCity());
        dicDocDetailService.findByCityAndDist(req.getDestDistrict(), req.getDestCity());

        return BaseResponse.success();
    }

    @Override
    public BaseResponse<OrderExpressValuationResp> calculatePrice(OrderExpressValuationReq req) {
        DicDocDetailBO src = dicDocDetailService.findByCityAndDist(req.getSrcDistrict(), req.getSrcCity());
        DicDocDetailBO dest = dicDocDetailService.findByCityAndDist(req.getDestDistrict(), req.getDestCity());
        EmsQueryFreightReq freightVO = new EmsQueryFreightReq();
        freightVO.setInsuranceFlag(2);
        freightVO.setInsuranceValue(0);
        freightVO.setInsuranceNum(0);
        freightVO.setSendCityAreaCode(src.getParentCode());
        freightVO.setSendDistAreaCode(src.getCode());
        freightVO.setSendProvinceAreaCode(src.getGrandParentCode());
        freightVO.setProvinceAreaCode(dest.getGrandParentCode());
        freightVO.setCityAreaCode(dest.getParentCode());
        freightVO.setDistAreaCode(dest.getCode());
        freightVO.setWeight(req.getParcelWeighs());
        freightVO.setMailNum(1);
        log.info("EmsServiceV2 calculatePrice emsApi.queryEMSFreight req={}", freightVO);
        EmsBaseResp<EmsQueryFreightResp> baseResp = emsApi.queryEMSFreight(freightVO);
        log.info("EmsServiceV2 calculatePrice emsApi.queryEMSFreight resp={}", baseResp);
        // The error text joins msg and errorInfo with a space, e.g. "fail" and "timeout" become
        // "fail timeout"; a null part shows as "null" under Java string concatenation.
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg() + " " + baseResp.getErrorInfo());
        }
        EmsQueryFreightResp emsQueryFreightResp = baseResp.getData(EmsQueryFreightResp.class);
        log.info("EmsServiceV2 calculatePrice emsApi.queryEMSFreight decrypt data={}", emsQueryFreightResp);

        OrderExpressValuationResp resp = new OrderExpressValuationResp();
        // Appending an empty string turns the returned values into the strings the valuation
        // response expects.
        resp.setPostage(emsQueryFreightResp.getPostage() + "");
        resp.setTotalPrice(emsQueryFreightResp.getTotalPrice() + "");
        return BaseResponse.success(resp);
    }

    /**
     * 保存订单
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public BaseResponse<OrderExpressAddResp> addOrder(OrderExpressAddReq req) {
        EmsCreateOrderReq requestVO = EmsCreateOrderReq.buildEmsCreateOrderReq(req, dicDocDetailService);
        log.info("EmsServiceV2 addOrder emsApi.createOrder req={}", requestVO);
        EmsBaseResp<EmsCreateOrderResp> baseResp = emsApi.createOrder(requestVO);
        log.info("EmsServiceV2 addOrder emsApi.createOrder resp={}", baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg() + " " + baseResp.getErrorInfo());
        }
        // The merchant's channel record is looked up by the ems channel name, and its appSecret is
        // passed to getData. Only the create response is read with a secret here; the other calls
        // use getData without one.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.ems.name());
        EmsCreateOrderResp emsCreateOrderResp = baseResp.getData(EmsCreateOrderResp.class, mtc.getAppSecret());
        log.info("EmsServiceV2 addOrder emsApi.createOrder decrypt data={}", emsCreateOrderResp);
        //保存订单
        saveOrder(req, requestVO, mtc, emsCreateOrderResp);

        OrderExpressAddResp res = new OrderExpressAddResp();
        // The identifiers cross over: the caller's orderNo is EMS's thirdOrderId and the caller's
        // thirdOrderNo is EMS's orderId. saveOrder stores them the same way, and cancel maps them
        // back in reverse.
        res.setOrderNo(emsCreateOrderResp.getThirdOrderId());
        res.setThirdOrderNo(emsCreateOrderResp.getOrderId());
        return BaseResponse.success(res);
    }

    /**
     * addOrder calls this through this, not through a Spring proxy. Its annotation therefore
     * starts no separate transaction, and the insert joins addOrder's transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveOrder(OrderExpressAddReq req, EmsCreateOrderReq requestVO, MerchantThirdChannel mtc, EmsCreateOrderResp emsCreateOrderResp) {
        Order order = new Order();
        order.setOrderId(emsCreateOrderResp.getThirdOrderId());
        order.setCreateTime(new Date());
        order.setUpdateTime(new Date());
        // status, organId and stationChannelId get fixed values. The new row's orderStatus starts
        // at DEALWITH.
        order.setStatus(1);
        order.setOrganId("");
        order.setDeliveryNo(emsCreateOrderResp.getOrderId());
        order.setMerchantId(mtc.getMerchantId());
        order.setStationChannelId(0L);
        order.setType(ChannelEnum.ems.name());
        // The full EMS request and decoded response are stored as JSON next to the order. The
        // caller's callback URL is kept in callBack.
        order.setRequest(JSON.toJSONString(requestVO));
        order.setResponse(JSON.toJSONString(emsCreateOrderResp));
        order.setOrderStatus(EmsOrderStatus.DEALWITH.code());
        order.setCallBack(req.getCallBackUrl());
        orderMapper.insertOne(order);
    }

    @Override
    public BaseResponse<Object> cancel(OrderExpressCancelReq req) {
        // Cancels with no refund, zero insurance and an empty postage list. The EMS order is named
        // by both identifiers, mapped back from the pair addOrder returned.
        EmsCancelOrderReq cancelOrderReq = new EmsCancelOrderReq();
        cancelOrderReq.setBoolRefund(false);
        cancelOrderReq.setCancelReason(req.getCancelReason());
        cancelOrderReq.setInsurance(0);
        cancelOrderReq.setOrderId(req.getThirdOrderNo());
        cancelOrderReq.setPostageInfos(Lists.newArrayList());
        cancelOrderReq.setThirdOrderId(req.getOrderNo());
        log.info("EmsServiceV2 cancel emsApi.cancelOrder req={}", cancelOrderReq);
        EmsBaseResp<EmsCancelOrderResp> baseResp = emsApi.cancelOrder(cancelOrderReq);
        log.info("EmsServiceV2 cancel emsApi.cancelOrder resp={}", baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg() + " " + baseResp.getErrorInfo());
        }
        // The decoded cancel payload is only logged. Success carries no data, so callers learn
        // only whether EMS accepted the cancel.
        EmsCancelOrderResp data = baseResp.getData(EmsCancelOrderResp.class);
        log.info("EmsServiceV2 cancel emsApi.cancelOrder decrypt data={}", data);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<OrderExpressRouteResp> queryCurrentRoute(OrderExpressRouteReq req) {
        //查询物流
        EmsQueryOrderDetailsReq emsReq = new EmsQueryOrderDetailsReq(req);
        log.info("EmsServiceV2 queryCurrentRoute emsApi.queryOrderLogistics req={}", emsReq);
        EmsBaseResp<EmsQueryOrderLogisticsResp> baseResp = emsApi.queryOrderLogistics(emsReq);
        log.info("EmsServiceV2 queryCurrentRoute emsApi.queryOrderLogistics resp={}", baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg() + " " + baseResp.getErrorInfo());
        }
        EmsQueryOrderLogisticsResp data = baseResp.getData(EmsQueryOrderLogisticsResp.class);
        log.info("EmsServiceV2 queryCurrentRoute emsApi.queryOrderLogistics decrypt data={}", data);

        List<EmsLastMailInfoResp> lastMailInfo = data.getLogistics().getLastMailInfo();
        OrderExpressRouteResp result = new OrderExpressRouteResp();
        result.setThirdOrderNo(req.getThirdOrderNo());
        result.setOrderNo(req.getOrderNo());
        // Only the first logistics entry is used; with no entries the route fields stay unset.
        if (!lastMailInfo.isEmpty()) {
            EmsLastMailInfoResp emsLastMailInfo = lastMailInfo.get(0);
            // The route's create date comes from the entry's dateDiffStr, not from an absolute
            // timestamp.
            result.setCreateDateStr(emsLastMailInfo.getDateDiffStr());
            result.setOperation(emsLastMailInfo.getOperation());
            result.setOrgCode(emsLastMailInfo.getOrgCode());
            result.setOrgLat(emsLastMailInfo.getOrgLat());
            result.setOrgLng(emsLastMailInfo.getOrgLng());
            result.setOrgName(emsLastMailInfo.getOrgName());
        }
        // reason, status and statusStr are set to fixed values for every reply, whether or not a
        // logistics entry was found.
        result.setReason("");
        result.setStatus("-1");
        result.setStatusStr("无");

        return BaseResponse.success(result);
    }

    @Override
    public String notice(HttpServletRequest req) {
        return null;
    }

    /**
     * Final collaborators, supplied once through the constructor by Spring, and shared by all the
     * methods above.
     */
    private final DicDocDetailService dicDocDetailService;

    private final EMSApiImpl emsApi;

    private final OrderMapper orderMapper;

    /**
     * Constructor injection; Spring supplies all three beans before channelInit runs.
     */
    public EmsServiceV2(final DicDocDetailService dicDocDetailService, final EMSApiImpl emsApi, final OrderMapper orderMapper) {
        this.dicDocDetailService = dicDocDetailService;
        this.emsApi = emsApi;
        this.orderMapper = orderMapper;
    }
}
