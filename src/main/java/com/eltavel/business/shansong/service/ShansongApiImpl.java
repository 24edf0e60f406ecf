/*
 * Signs and sends requests to the delivery channel's merchant HTTP API and parses each reply into
 * SsBaseResp. Every call starts from getBaseParams, which takes the merchant's channel credentials
 * from RequestHolder. It then adds a business payload as a JSON string under data, computes sign
 * over all of these, and posts the map to the configured host plus an endpoint path. Credentials
 * are read on each call, so a merchant channel for ChannelEnum.ss must be set in RequestHolder
 * before any method here runs.
 */
package com.eltavel.business.shansong.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.shansong.req.SsOrderCalculateReq;
import com.eltavel.business.shansong.req.SsOrderCallbackReq;
import com.eltavel.business.shansong.req.SsStoreReq;
import com.eltavel.business.shansong.resp.SsBaseResp;
import com.eltavel.business.shansong.resp.SsCancelOrderResp;
import com.eltavel.business.shansong.resp.SsCityResp;
import com.eltavel.business.shansong.resp.SsOrderCalculateResp;
import com.eltavel.business.shansong.util.HttpClient;
import com.eltavel.business.shansong.util.SignUtil;
import com.eltavel.config.LogisticsApiConfig;
import com.eltavel.util.RequestHolder;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class ShansongApiImpl implements ShansongApi {
    /**
     * Supplies the API host, and each endpoint path is appended to it.
     */
    private final LogisticsApiConfig logisticsApiConfig;


    /**
     * Builds a new mutable map on each call with client id, shop id and the current time in
     * milliseconds as a string; callers then add data and sign to it.
     */
    private Map<String,String> getBaseParams() {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.ss.name());
        Map<String, String> res = new HashMap<>();
        res.put("clientId",mtc.getAppId());
        res.put("shopId",mtc.getThirdMerchantId());
        res.put("timestamp", System.currentTimeMillis()+"");
        return res;
    }


    /**
     * The signature covers every entry present when it is called, so data must already be in the
     * map and sign is added afterwards; entries added after signing would not be covered.
     */
    private static String getSign(Map<String,String> params){
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.ss.name());
        return SignUtil.getSign(mtc.getAppSecret(),params);
    }

    /**
     * Turns a bean into a map of its readable properties by JavaBeans introspection, skipping the
     * class property every object exposes; orderCalculate uses it to serialise the quote request.
     */
    public  Map<String, Object> backupProp(Object bean) {
        Map<String, Object> result = new HashMap<>();
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
            PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
            for (PropertyDescriptor des : descriptors) {
                String fieldName = des.getName();
                Method getter = des.getReadMethod();
                Object fieldValue = getter.invoke(bean);
                if (!fieldName.equalsIgnoreCase("class")) {
                    result.put(fieldName, fieldValue);
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the map is returned holding whatever properties were
            // collected before it.
            log.error("属性拷贝异常:{}",e.getMessage());
        }
        return result;
    }

    @Override
    public SsBaseResp<SsOrderCalculateResp> orderCalculate(SsOrderCalculateReq req) {
        Map<String, String> baseParams = getBaseParams();
        Map<String, Object> objectMap = backupProp(req);
        // The payload is nested as a JSON string inside the form parameters rather than sent as
        // separate parameters.
        baseParams.put("data", JSON.toJSONString(objectMap));
        baseParams.put("sign",getSign(baseParams));
        String s = HttpClient.postCex(logisticsApiConfig.getShansong().getHost()+"/openapi/merchants/v5/orderCalculate",baseParams);
        return SsBaseResp.jsonStrToObj(s);
    }

    @Override
    public SsBaseResp<SsOrderCalculateResp> orderAdd(String issOrderNo) {
        Map<String, String> baseParams = getBaseParams();
        Map<String, Object> objectMap = new HashMap<>();
        // Places an order by the number returned from an earlier quote, and the reply is parsed as
        // the quote type.
        objectMap.put("issOrderNo",issOrderNo);
        baseParams.put("data",JSON.toJSONString(objectMap));
        baseParams.put("sign",getSign(baseParams));
        String s = HttpClient.postCex(logisticsApiConfig.getShansong().getHost()+"/openapi/merchants/v5/orderPlace",baseParams);
        return SsBaseResp.jsonStrToObj(s);
    }

    @Override
    public SsBaseResp<List<SsCityResp>> cityLists() {
        Map<String, String> baseParams = getBaseParams();
        // The city list needs no payload, so only the base fields are signed.
        baseParams.put("sign",getSign(baseParams));
        String s = HttpClient.postCex(logisticsApiConfig.getShansong().getHost()+"/openapi/merchants/v5/openCitiesLists",baseParams);
        return SsBaseResp.jsonStrToObj(s);
    }

    @Override
    public SsBaseResp<SsCancelOrderResp> orderCanel(String issOrderNo) {
        Map<String, String> baseParams = getBaseParams();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("issOrderNo",issOrderNo);
        baseParams.put("data",JSON.toJSONString(objectMap));
        baseParams.put("sign",getSign(baseParams));
        String s = HttpClient.postCex(logisticsApiConfig.getShansong().getHost()+"/openapi/merchants/v5/abortOrder",baseParams);
        return SsBaseResp.jsonStrToObj(s);
    }

    @Override
    public SsBaseResp<Object> addTip(String issOrderNo, Integer additionAmount) {
        Map<String, String> baseParams = getBaseParams();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("issOrderNo",issOrderNo);
        // additionAmount is passed as given; the order service multiplies whole units by 100
        // before calling.
        objectMap.put("additionAmount",additionAmount);
        baseParams.put("data", JSON.toJSONString(objectMap));
        baseParams.put("sign",getSign(baseParams));
        String s = HttpClient.postCex(logisticsApiConfig.getShansong().getHost()+"/openapi/merchants/v5/addition",baseParams);
        return SsBaseResp.jsonStrToObj(s);
    }

    @Override
    public SsBaseResp<Object> confirmGoodsReturn(String issOrderNo) {
        Map<String, String> baseParams = getBaseParams();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("issOrderNo",issOrderNo);
        baseParams.put("data", JSON.toJSONString(objectMap));
        baseParams.put("sign",getSign(baseParams));
        String s = HttpClient.postCex(logisticsApiConfig.getShansong().getHost()+"/openapi/merchants/v5/confirmGoodsReturn",baseParams);
        return SsBaseResp.jsonStrToObj(s);
    }

    @Override
    public SsBaseResp<Object> storeOperation(SsStoreReq ssStoreReq) {
        Map<String, String> baseParams = getBaseParams();
        Map<String,Object> objectMap = new HashMap<>();
        // Store fields are copied one by one, so a new SsStoreReq property is not sent until it is
        // added here.
        objectMap.put("storeName",ssStoreReq.getStoreName());
        objectMap.put("cityName",ssStoreReq.getCityName());
        objectMap.put("address",ssStoreReq.getAddress());
        objectMap.put("addressDetail",ssStoreReq.getAddressDetail());
        objectMap.put("latitude",ssStoreReq.getLatitude());
        objectMap.put("longitude",ssStoreReq.getLongitude());
        objectMap.put("phone",ssStoreReq.getPhone());
        objectMap.put("goodType",ssStoreReq.getGoodType());
        objectMap.put("operationType",ssStoreReq.getOperationType());
        objectMap.put("storeId",ssStoreReq.getStoreId());
        baseParams.put("data",JSON.toJSONString(objectMap));
        baseParams.put("sign",getSign(baseParams));
        String s = HttpClient.postCex(logisticsApiConfig.getShansong().getHost()+"/openapi/merchants/v5/storeOperation",baseParams);
        return SsBaseResp.jsonStrToObj(s);
    }

    @Override
    public SsOrderCallbackReq orderCallBack(Runnable runnable) {
        // The task runs synchronously on the caller's thread; if it throws, the exception
        // propagates and no acknowledgement is returned.
        runnable.run();
        return new SsOrderCallbackReq(200,"","ok");
    }




}
