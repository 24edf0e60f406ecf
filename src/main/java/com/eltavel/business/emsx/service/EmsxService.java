/*
 * Implements the EMS express channel behind IOrderExpress. Once Spring builds the bean, it
 * registers itself in ExpressChannelFactory under the emsx channel name, so callers that pick a
 * channel by name reach its sieving, pricing, ordering, route, callback and cancel operations.
 * Sieving, ordering and route queries read the emsx channel entry for the current request from
 * RequestHolder and parse its app secret JSON into a MerchantThirdChannelConfig. Sieving, pricing
 * and ordering check product codes against EmsTypeEnum before calling the remote EMS API in
 * EmsxApiImpl. A successful order is then recorded locally through OrderMapper.
 */
package com.eltavel.business.emsx.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressAddResp;
import com.eltavel.business.dto.national.OrderExpressCancelReq;
import com.eltavel.business.dto.national.OrderExpressRouteReq;
import com.eltavel.business.dto.national.OrderExpressRouteResp;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.dto.national.OrderExpressValuationResp;
import com.eltavel.business.ems.req.EmsCreateOrderReq;
import com.eltavel.business.emsx.config.MerchantThirdChannelConfig;
import com.eltavel.business.emsx.enums.EmsTypeEnum;
import com.eltavel.business.emsx.resp.OrderControlResp;
import com.eltavel.business.emsx.resp.OrderExpressEstimateResp;
import com.eltavel.business.emsx.resp.OrderExpressTraceResp;
import com.eltavel.business.emsx.vo.create.OrderCreateResponseVo;
import com.eltavel.business.emsx.vo.estimate.OrderMessageVo;
import com.eltavel.business.emsx.vo.trace.TraceItemsVo;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.enums.SysOrderStatus;
import org.apache.commons.lang3.StringUtils;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.strategy.ExpressChannelFactory;
import com.eltavel.business.strategy.IOrderExpress;
import com.eltavel.dao.OrderMapper;
import com.eltavel.service.DicDocDetailService;
import com.eltavel.util.RequestHolder;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

/**
 * @className: EmsxService
 * @description: EMS 服务
 **/
@Slf4j
@Service
@RequiredArgsConstructor
public class EmsxService implements IOrderExpress {

    /**
     * Used here only in addOrder, to help build the EmsCreateOrderReq from the add request.
     */
    private final DicDocDetailService dicDocDetailService;

    /**
     * Client for the remote EMS calls: select for sieving, allFeeUrl for pricing, receive for
     * ordering and trace for routes.
     */
    private final EmsxApiImpl emsApi;

    /**
     * Parses the EMS waybill callback request handled in notice.
     */
    private final EmsNoticeApi emsNoticeApi;

    private final OrderMapper orderMapper;


    /**
     * Runs once after injection; without this registration the factory cannot find this channel
     * under the emsx name.
     */
    @PostConstruct
    @Override
    public void channelInit() {
        ExpressChannelFactory.register(ChannelEnum.emsx.name(), this);
    }

    @Override
    public BaseResponse<Object> sieveOrder(OrderExpressSieveReq req) {
        //校验商户的第三方服务渠道接入资质
        Long merchantId = req.getMerchantId();
        //校验参数
        if (ObjectUtils.isEmpty(merchantId)) {
            return BaseResponse.error("merchantId 不能为空");
        }
        // The config comes from the request-scoped channel entry, not from a lookup by merchantId;
        // merchantId is only checked for presence and echoed in the error text.
        MerchantThirdChannelConfig merchantConfig = getMerchantConfig();
        if (ObjectUtils.isEmpty(merchantConfig)) {
            return BaseResponse.error("商户信息不存在 merchantId=" + merchantId);
        }
        //product_no不根据商家配置中配置的获取，直接从入的参数
        String baseProductNo = req.getBaseProductNo();
        // Null and empty codes are rejected here, before the EmsTypeEnum lookup in
        // checkBaseProductNo.
        if (StringUtils.isEmpty(baseProductNo)) {
            return BaseResponse.error("请输入基础产品代码");
        }
        boolean baseProductNoFlag = checkBaseProductNo(baseProductNo);
        if (!baseProductNoFlag) {
            return BaseResponse.error("产品代码不正确");
        }
        // The remote check runs only after every local check passes, and its errorMsg is passed
        // back unchanged.
        OrderControlResp select = emsApi.select(req, merchantConfig);
        if (!select.getSuccess()) {
            String msg = select.getErrorMsg();
            return BaseResponse.error(msg);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<OrderExpressValuationResp> calculatePrice(OrderExpressValuationReq req) {
        // Pricing does no merchant or config check; it depends only on the request's product code.
        String productCode = req.getProductCode();
        //15位产品代码
        if (StringUtils.isEmpty(productCode)) {
            return BaseResponse.error("请输入15位产品代码");
        }
        //校验产品代码是否在枚举中
        boolean checkProductCodeFlag = this.checkProductCode(productCode);
        if (!checkProductCodeFlag) {
            return BaseResponse.error("产品代码不正确");
        }
        OrderExpressEstimateResp result = emsApi.allFeeUrl(req);
        OrderMessageVo message = result.getMessage();
        // The literal status "T" marks success; any other status returns the message's errorname
        // as the error.
        if (!"T".equals(result.getStatus())) {
            return BaseResponse.error(message.getErrorname());
        }
        OrderExpressValuationResp resp = new OrderExpressValuationResp();
        // realFee is mapped to postage and totalFee to the total price.
        resp.setPostage(message.getRealFee());
        resp.setTotalPrice(message.getTotalFee());
        return BaseResponse.success(resp);
    }


    /**
     * 校验产品代码
     *
     * @param productCode
     * @return {@link boolean}
     */
    private boolean checkProductCode(String productCode) {
        // The lookup matches on both type and code, so a code registered only under another type
        // still returns null and is rejected.
        String PRODUCTCODE = EmsTypeEnum.PRODUCTCODE.code();
        EmsTypeEnum byTypeAndCode = EmsTypeEnum.getByTypeAndCode(PRODUCTCODE, productCode);
        if (null != byTypeAndCode) {
            return true;
        }
        return false;
    }

    @Override
    public BaseResponse<OrderExpressAddResp> addOrder(OrderExpressAddReq req) {
        //校验商户的第三方服务渠道接入资质
        Long merchantId = req.getMerchantId();
        //校验参数
        if (ObjectUtils.isEmpty(merchantId)) {
            return BaseResponse.error("merchantId 不能为空");
        }
        MerchantThirdChannelConfig merchantConfig = getMerchantConfig();
        if (ObjectUtils.isEmpty(merchantConfig)) {
            return BaseResponse.error("商户信息不存在 merchantId=" + merchantId);
        }
        //product_no不根据商家配置中配置的获取，直接从入的参数
        String baseProductNo = req.getBaseProductNo();
        if (StringUtils.isEmpty(baseProductNo)) {
            return BaseResponse.error("请输入基础产品代码");
        }
        boolean baseProductNoFlag = checkBaseProductNo(baseProductNo);
        if (!baseProductNoFlag) {
            return BaseResponse.error("产品代码不正确");
        }
        //获取商家渠道id
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.emsx.name());
        // Reached only after getMerchantConfig found a non-empty entry for the same channel key;
        // the numeric id is passed to receive as a string.
        String accountThirdChannelId = mtc.getAccountThirdChannelId().toString();
        // The order is sent to EMS first, and the local row is written only if EMS reports
        // success.
        OrderCreateResponseVo result = emsApi.receive(req, accountThirdChannelId, merchantConfig);
        if (!result.getSuccess()) {
            return BaseResponse.error(result.getReason());
        }

        //发单成功后下单
        EmsCreateOrderReq requestVO = EmsCreateOrderReq.buildEmsCreateOrderReq(req, dicDocDetailService);
        //保存订单信息
        saveOrder(req, requestVO, merchantId, result);
        OrderExpressAddResp res = new OrderExpressAddResp();
        // These are the same two values saveOrder stores: the built request's thirdOrderId as
        // order id and the EMS waybill number as delivery number.
        res.setOrderNo(requestVO.getThirdOrderId());
        res.setThirdOrderNo(result.getWaybillNo());
        return BaseResponse.success(res);
    }


    /**
     * 保存订单信息
     *
     * @param req
     * @param requestVO
     * @param merchantId
     * @param result
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveOrder(OrderExpressAddReq req, EmsCreateOrderReq requestVO, Long merchantId, OrderCreateResponseVo result) {
        // Status 1, an empty organ id and station channel 0 are fixed values for every EMS row
        // written here.
        Order order = new Order();
        order.setOrderId(requestVO.getThirdOrderId());
        order.setCreateTime(new Date());
        order.setUpdateTime(new Date());
        order.setStatus(1);
        order.setOrganId("");
        order.setDeliveryNo(result.getWaybillNo());
        order.setMerchantId(merchantId);
        order.setStationChannelId(0L);
        order.setType(ChannelEnum.emsx.name());
        // The built request and the EMS response are both kept on the row as JSON strings.
        order.setRequest(JSON.toJSONString(requestVO));
        //成功信息保存
        order.setResponse(JSON.toJSONString(result));
        // Each new EMS order starts in the GRAB_ORDER status, with the caller's callback URL
        // stored beside it.
        order.setOrderStatus(SysOrderStatus.GRAB_ORDER.code());
        order.setCallBack(req.getCallBackUrl());
        orderMapper.insertOne(order);
    }

    /**
     * 验证基础产品编号的合理性
     *
     * @param baseProductNo
     */
    private boolean checkBaseProductNo(String baseProductNo) {
        // Uses the same lookup as checkProductCode, but against the BASEPROJECTNO type.
        String BASEPROJECTNO = EmsTypeEnum.BASEPROJECTNO.code();
        EmsTypeEnum byTypeAndCode = EmsTypeEnum.getByTypeAndCode(BASEPROJECTNO, baseProductNo);
        if (null != byTypeAndCode) {
            return true;
        }
        return false;
    }

    @Override
    public BaseResponse<OrderExpressRouteResp> queryCurrentRoute(OrderExpressRouteReq req) {
        // If the trace has no items, this empty response is returned as a success.
        OrderExpressRouteResp resultVo = new OrderExpressRouteResp();
        //校验商户的第三方服务渠道接入资质
        Long merchantId = req.getMerchantId();
        //校验参数
        if (ObjectUtils.isEmpty(merchantId)) {
            return BaseResponse.error("merchantId 不能为空");
        }
        MerchantThirdChannelConfig merchantConfig = getMerchantConfig();
        if (ObjectUtils.isEmpty(merchantConfig)) {
            return BaseResponse.error("商户信息不存在 merchantId=" + merchantId);
        }
        String thirdOrderNo = req.getThirdOrderNo();
        // The local order number is not sent to EMS; it is only copied into the response.
        String orderNo = req.getOrderNo();
        OrderExpressTraceResp result = emsApi.trace(thirdOrderNo, merchantConfig);
        // A false responseState returns EMS's errorDesc as the error.
        if (!result.getResponseState()) {
            return BaseResponse.error(result.getErrorDesc());
        }
        List<TraceItemsVo> items = result.getResponseItems();
        if (null != items && !items.isEmpty()) {
            //根据最后一条获取最新的运单路由
            int size = items.size() - 1;
            // The last element is treated as the newest event. For example, with 3 items size is
            // 2, so index 2 is read.
            TraceItemsVo trace = items.get(size);
            //组合返回结果
            resultVo = builder(trace, orderNo);
        }
        return BaseResponse.success(resultVo);
    }


    /**
     * @param trace   邮政返回数据对象
     * @param orderNo 订单号
     * @return {@link OrderExpressRouteResp} 对象实体
     * @description 组装返回数据
     */
    private OrderExpressRouteResp builder(TraceItemsVo trace, String orderNo) {
        OrderExpressRouteResp result = new OrderExpressRouteResp();
        // The traceNo is reported as the third-party order number. Reason is left empty, status is
        // the raw opCode, and statusStr is always the fixed text "无".
        result.setThirdOrderNo(trace.getTraceNo());
        result.setOrderNo(orderNo);
        //运单创建时间
        result.setCreateDateStr(trace.getOpTime());
        //操作描述
        result.setOperation(trace.getOpDesc());
        //创局所编码
        result.setOrgCode(trace.getOpOrgCode());
        //创局所名称
        result.setOrgName(trace.getOpOrgName());
        //原因信息，无
        result.setReason("");
        //运单状态
        result.setStatus(trace.getOpCode());
        result.setStatusStr("无");
        return result;
    }

    @Override
    public String notice(HttpServletRequest req) {
        // The string from the notice handler is returned verbatim to whoever sent the callback.
        String result = emsNoticeApi.wayBillTraceReceive(req);
        return result;
    }

    @Override
    public BaseResponse<Object> cancel(OrderExpressCancelReq requestVO) {
        // Every cancel request gets this error, and no call is made to EMS.
        return BaseResponse.error("抱歉，暂不支持退款");
    }


    /**
     * 获取商户渠道信息
     *
     * @return {@link MerchantThirdChannelConfig}
     */
    public static MerchantThirdChannelConfig getMerchantConfig() {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.emsx.name());
        // Returns null when there is no emsx entry or its app secret is empty; callers turn null
        // into the "merchant info not found" error.
        if (ObjectUtils.isEmpty(mtc) || StringUtils.isEmpty(mtc.getAppSecret())) {
            return null;
        } else {
            String appSecret = mtc.getAppSecret();
            // The app secret field holds the channel config as JSON, and it is parsed again on
            // every call.
            MerchantThirdChannelConfig config = JSON.parseObject(appSecret, MerchantThirdChannelConfig.class);
            return config;
        }
    }


}
