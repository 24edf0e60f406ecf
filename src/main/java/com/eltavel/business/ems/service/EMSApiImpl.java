/*
 * Calls the EMS logistics HTTP endpoints to create orders, price freight, query order details and
 * tracking, cancel orders and bind mail numbers. Every operation except bindMailCode first fills
 * product, network and service codes from the current request's EMS channel record. Each operation
 * then serializes the request to JSON and hands it with an endpoint path to callApi. callApi wraps
 * the JSON in an encrypted envelope, posts it to the configured host and returns the raw reply
 * text, which EmsBaseResp.jsonStrToObj turns into a typed result.
 */
package com.eltavel.business.ems.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.ems.req.EmsBaseReq;
import com.eltavel.business.ems.req.EmsCancelOrderReq;
import com.eltavel.business.ems.req.EmsCreateOrderReq;
import com.eltavel.business.ems.req.EmsQueryFreightReq;
import com.eltavel.business.ems.req.EmsQueryOrderDetailsReq;
import com.eltavel.business.ems.resp.EmsBaseResp;
import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.ems.util.HttpUtils;
import com.eltavel.business.ems.util.RSAUtils;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.config.LogisticsApiConfig;
import com.eltavel.util.RequestHolder;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class EMSApiImpl {
    private static final Logger log = LoggerFactory.getLogger(EMSApiImpl.class);

    /**
     * Host settings come from the ems property of the logisticsApiConfig bean, and callApi
     * prefixes each endpoint path with that host.
     */
    @Value("#{logisticsApiConfig.ems}")
    private LogisticsApiConfig.EmsProperties ems;

    /**
     * 为请求补充产品编号, 网点编号, 服务编号
     */
    private void addBasicParam(EmsBaseReq baseReq) {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.ems.name());
        // The thirdMerchantId must hold at least three "#"-separated parts, in the order product,
        // network, service. For example, "P1#N2#S3" sets productId P1, networkId N2 and serviceId
        // S3; with fewer parts the array index access throws ArrayIndexOutOfBoundsException.
        String thirdMerchantId = mtc.getThirdMerchantId();
        //分别为: 产品编号, 网点编号, 服务编号, 以 "#" 分隔
        String[] thirdMerchantIds = thirdMerchantId.split("#");

        //产品编号
        baseReq.setProductId(thirdMerchantIds[0]);
        //网点编号
        baseReq.setNetworkId(thirdMerchantIds[1]);
        //服务编号
        baseReq.setServiceId(thirdMerchantIds[2]);
    }


    /**
     * 创建订单
     */
    public EmsBaseResp<EmsCreateOrderResp> createOrder(EmsCreateOrderReq emsCreateOrderReq) {

        // The codes are set before serialization so that they end up in the JSON body.
        addBasicParam(emsCreateOrderReq);
        String jsonReqStr = JSON.toJSONString(emsCreateOrderReq);

        String res = callApi("/govForeignApi/createOrder/createMultipleOrder", jsonReqStr);
        // The raw reply text is parsed into the typed wrapper that is returned to the caller.
        return EmsBaseResp.jsonStrToObj(res);

    }


    /**
     * 运费查询
     */
    public EmsBaseResp<EmsQueryFreightResp> queryEMSFreight(EmsQueryFreightReq emsQueryFreightReq) {
        addBasicParam(emsQueryFreightReq);
        String jsonReqStr = JSON.toJSONString(emsQueryFreightReq);

        String res = callApi("/govForeignApi/postage/calculatePrice", jsonReqStr);
        return EmsBaseResp.jsonStrToObj(res);
    }

    /**
     * 订单详情查询
     */
    public EmsBaseResp<EmsQueryOrderDetailsResp> queryEMSOrderDetails(EmsQueryOrderDetailsReq emsQueryOrderDetailsReq) {
        addBasicParam(emsQueryOrderDetailsReq);
        String jsonReqStr = JSON.toJSONString(emsQueryOrderDetailsReq);

        String res = callApi("/govForeignApi/orderOperation/queryOrderDetail", jsonReqStr);

        return EmsBaseResp.jsonStrToObj(res);
    }

    /**
     * 取消订单
     */
    public EmsBaseResp<EmsCancelOrderResp> cancelOrder(EmsCancelOrderReq emsCancelOrderReq) {
        addBasicParam(emsCancelOrderReq);
        String jsonReqStr = JSON.toJSONString(emsCancelOrderReq);

        String res = callApi("/govForeignApi/orderOperation/cancelOrder", jsonReqStr);

        return EmsBaseResp.jsonStrToObj(res);
    }

    /**
     * 订单物流查询
     */
    public EmsBaseResp<EmsQueryOrderLogisticsResp> queryOrderLogistics(EmsQueryOrderDetailsReq req) {

        addBasicParam(req);
        String jsonReqStr = JSON.toJSONString(req);

        String res = callApi("/govForeignApi/orderOperation/orderLogistics", jsonReqStr);

        return EmsBaseResp.jsonStrToObj(res);
    }

    /**
     * 绑定邮件号
     */
    public EmsBaseResp<EmsQueryOrderDetailsResp> bindMailCode(EmsQueryOrderDetailsReq req) {

        // Unlike the other operations, this request is sent without addBasicParam, so only the
        // fields the caller set are included.
        String jsonReqStr = JSON.toJSONString(req);

        String res = callApi("/govForeignApi/orderOperation/bindMailCode", jsonReqStr);

        return EmsBaseResp.jsonStrToObj(res);
    }


    /**
     * API调用, post,json方式传递
     */
    public String callApi(String api, String postBodyJson) {

        //获取EMS渠道的appId appSecret
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.ems.name());

        // The posted body is a JSON object with customerId, taken from the channel appId, and
        // encryptMsg, which is the business JSON encrypted by RSAUtils with the channel appSecret.
        Map<String, String> paramMap = new HashMap<>();
        //EMS的用户id(客户号),
        paramMap.put("customerId", mtc.getAppId());
        //加密后数据,
        paramMap.put("encryptMsg", RSAUtils.encryptContent(postBodyJson, mtc.getAppSecret()));


        String url = ems.getHost() + api;
        log.info("请求EMS接口，路径为：{}，客户编号为：{}", url, mtc.getAppId());


        String resp = null;
        // A failed post is logged and not rethrown, so the method returns null and callers pass
        // that null on to EmsBaseResp.jsonStrToObj.
        try {
            resp = HttpUtils.postJson(url, JSON.toJSONString(paramMap));
        } catch (Exception e) {
            log.error("请求EMS接口网络异常", e);
        }

        log.info("结束请求EMS接口，返回JSON为:{}", resp);
        return resp;
    }

}
