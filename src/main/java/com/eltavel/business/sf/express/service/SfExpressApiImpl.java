/*
 * Sends requests to the courier's HTTP gateway. Each public call turns its request into JSON with
 * fastjson and picks a service code from the SDK enum. getParams then wraps that code and JSON in
 * a signed form, which is posted to the configured base URL; both sides are logged and the reply
 * is parsed by SfExpressBaseResp.getData. The URL comes from the static sfExpress properties
 * injected by Spring, and the partner ID and secret come from the merchant channel that
 * RequestHolder returns for sf_express, so both must be in place before any call. The four calls
 * differ only in service code, payload shape and response class.
 */
package com.eltavel.business.sf.express.service;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.sf.express.req.SfExpressCancelOrderReq;
import com.eltavel.business.sf.express.req.SfExpressCreateOrderReq;
import com.eltavel.business.sf.express.req.SfExpressDeliverFeeReq;
import com.eltavel.business.sf.express.req.SfExpressFilterOrderReq;
import com.eltavel.business.sf.express.resp.SfExpressBaseResp;
import com.eltavel.business.sf.express.resp.SfExpressCancelOrderResp;
import com.eltavel.business.sf.express.resp.SfExpressCreateOrderResp;
import com.eltavel.business.sf.express.resp.SfExpressDeliverFeeResp;
import com.eltavel.business.sf.express.resp.SfExpressFilterOrderResp;
import com.eltavel.config.LogisticsApiConfig;
import com.eltavel.util.RequestHolder;
import com.sf.csim.express.service.CallExpressServiceTools;
import com.sf.csim.express.service.HttpClientUtil;
import com.sf.csim.express.service.IServiceCodeStandard;
import com.sf.csim.express.service.code.ExpressServiceCodeEnum;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SfExpressApiImpl implements SfExpressApi {
    
    /**
     * Static, so every instance and every call shares the one value the setter stores; it stays
     * null until Spring runs setSfExpress, and a call made before then fails at getBasicUrl.
     */
    private static LogisticsApiConfig.SfExpressProperties sfExpress;
    
    
    /**
     * SpEL calls getSfExpress on the logisticsApiConfig bean and passes the result here at
     * injection; the instance setter writes the static field.
     */
    @Value("#{logisticsApiConfig.getSfExpress()}")
    public void setSfExpress(LogisticsApiConfig.SfExpressProperties sfExpress) {
        this.sfExpress = sfExpress;
    }
    
    
    /**
     * Builds the form fields for one call. The timestamp string is taken once and used both as the
     * timestamp field and inside the digest, so the two always match. The requestID is a random
     * UUID with its hyphens removed, 32 hex characters. If RequestHolder returns null for
     * sf_express, the first getAppId call throws NullPointerException.
     */
    private Map<String, String> getParams(String serviceCode, String msgData) throws UnsupportedEncodingException {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_express.name());
        Map<String, String> params = new HashMap<String, String>();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        params.put("partnerID", mtc.getAppId());
        params.put("requestID", UUID.randomUUID().toString().replace("-", ""));
        params.put("serviceCode", serviceCode);
        params.put("timestamp", timeStamp);
        params.put("msgData", msgData);
        // The SDK computes the digest from msgData, the same timestamp and the channel's app
        // secret; the secret itself is not placed in the map.
        params.put("msgDigest", CallExpressServiceTools.getMsgDigest(msgData, timeStamp, mtc.getAppSecret()));
        return params;
    }
    
    
    @Override
    public SfExpressBaseResp<SfExpressFilterOrderResp> filterOrder(SfExpressFilterOrderReq sfExpressFilterOrderReq) throws UnsupportedEncodingException {
        //订单批量筛单
        IServiceCodeStandard service = ExpressServiceCodeEnum.EXP_RECE_FILTER_ORDER_BSP;
        // Wraps the single request in a list, so msgData is a JSON array of one element, e.g.
        // [{...}], while the other three calls send a bare object.
        List<SfExpressFilterOrderReq> param = new ArrayList<>();
        param.add(sfExpressFilterOrderReq);
        String reqParam = JSONObject.toJSONString(param);
        String code = service.getCode();
        String basicUrl = sfExpress.getBasicUrl();
        Map<String, String> params = getParams(code, reqParam);
        log.info("sf express filterOrder req url:{},param:{}", basicUrl, JSONObject.toJSONString(params));
        // Blocking post of the form fields; the raw string reply is logged and then passed to
        // getData together with the class to bind it to.
        String result = HttpClientUtil.post(basicUrl, params);
        log.info("sf express filterOrder resp:{}", result);
        return SfExpressBaseResp.getData(result, SfExpressFilterOrderResp.class);
    }
    
    
    @Override
    public SfExpressBaseResp<SfExpressDeliverFeeResp> getDeliverFee(SfExpressDeliverFeeReq sfExpressDeliverFeeReq) throws UnsupportedEncodingException {
        //查询运费时效接口
        IServiceCodeStandard service = ExpressServiceCodeEnum.EXP_RECE_QUERY_DELIVERTM;
        String reqParam = JSONObject.toJSONString(sfExpressDeliverFeeReq);
        String code = service.getCode();
        String basicUrl = sfExpress.getBasicUrl();
        Map<String, String> params = getParams(code, reqParam);
        log.info("sf express getDeliverFee req url:{},param:{}", basicUrl, JSONObject.toJSONString(params));
        String result = HttpClientUtil.post(basicUrl, params);
        log.info("sf express getDeliverFee resp:{}", result);
        return SfExpressBaseResp.getData(result, SfExpressDeliverFeeResp.class);
    }
    
    
    @Override
    public SfExpressBaseResp<SfExpressCreateOrderResp> createOrder(SfExpressCreateOrderReq sfExpressCreateOrderReq) throws UnsupportedEncodingException {
        //下单接口
        IServiceCodeStandard service = ExpressServiceCodeEnum.EXP_RECE_CREATE_ORDER;
        String reqParam = JSONObject.toJSONString(sfExpressCreateOrderReq);
        String code = service.getCode();
        String basicUrl = sfExpress.getBasicUrl();
        Map<String, String> params = getParams(code, reqParam);
        log.info("sf express createOrder req url:{},param:{}", basicUrl, JSONObject.toJSONString(params));
        String result = HttpClientUtil.post(basicUrl, params);
        log.info("sf express createOrder resp:{}", result);
        return SfExpressBaseResp.getData(result, SfExpressCreateOrderResp.class);
    }
    
    
    @Override
    public SfExpressBaseResp<SfExpressCancelOrderResp> cancelOrder(SfExpressCancelOrderReq sfExpressCancelOrderReq) throws UnsupportedEncodingException {
        //订单取消,订单更新接口
        IServiceCodeStandard service = ExpressServiceCodeEnum.EXP_RECE_UPDATE_ORDER;
        String reqParam = JSONObject.toJSONString(sfExpressCancelOrderReq);
        String code = service.getCode();
        String basicUrl = sfExpress.getBasicUrl();
        Map<String, String> params = getParams(code, reqParam);
        log.info("sf express cancelOrder req url:{},param:{}", basicUrl, JSONObject.toJSONString(params));
        String result = HttpClientUtil.post(basicUrl, params);
        log.info("sf express cancelOrder resp:{}", result);
        return SfExpressBaseResp.getData(result, SfExpressCancelOrderResp.class);
    }
    
    
    @Override
    public void callback(Runnable runnable) {
        // Runs the task on the caller's thread before returning; any exception it throws reaches
        // the caller unchanged.
        runnable.run();
    }
}
