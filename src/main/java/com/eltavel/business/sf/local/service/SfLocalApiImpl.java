/*
 * Sends same-city delivery requests (quote, create, tip, cancel) and two queries to a remote open
 * API, then parses the replies. Each instance method serializes its request with fastjson, appends
 * a fixed path to the configured host, reads appId and appSecret from the sf_tc channel record
 * returned by RequestHolder, and passes everything to callApiCatchEx before handing the raw string
 * to SfLocalBaseResp.jsonStrToObj. The static query methods instead take credentials as arguments,
 * use a fixed host, call callApi with their own error wrapping, and parse with Gson. One static
 * SfApiProxy serves every call in the class.
 */
package com.eltavel.business.sf.local.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.sf.local.req.SfLocalOrderAddReq;
import com.eltavel.business.sf.local.req.SfLocalOrderCancelReq;
import com.eltavel.business.sf.local.req.SfLocalPreOrderReq;
import com.eltavel.business.sf.local.req.SfLocalTipReq;
import com.eltavel.business.sf.local.resp.SfLocalBaseResp;
import com.eltavel.business.sf.local.resp.SfLocalOrderAddResp;
import com.eltavel.business.sf.local.resp.SfLocalOrderCancelResp;
import com.eltavel.business.sf.local.resp.SfLocalPreOrderResp;
import com.eltavel.business.sf.local.resp.SfLocalTipResp;
import com.eltavel.business.sf.local.util.SfApiProxy;
import com.eltavel.config.LogisticsApiConfig;
import com.eltavel.exception.BusinessException;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.sflocal.vo.req.GetCallbackInfoReqVO;
import com.eltavel.util.sflocal.vo.req.ListOrderFeedReqVO;
import com.eltavel.util.sflocal.vo.resp.GetCallbackInfoRespVO;
import com.eltavel.util.sflocal.vo.resp.ListOrderFeedRespVO;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SfLocalApiImpl implements SfLocalApi {

    private static final Logger log = LoggerFactory.getLogger(SfLocalApiImpl.class);

    /**
     * Static so the static query methods can use it too; every call in the class goes through this
     * one instance.
     */
    private static final SfApiProxy sfApiProxy = new SfApiProxy();

    /**
     * Only the host comes from here; credentials come per call from RequestHolder or from method
     * arguments.
     */
    private final LogisticsApiConfig logisticsApiConfig;

    @Override
    public SfLocalBaseResp<SfLocalPreOrderResp> preCreateOrder(SfLocalPreOrderReq sfLocalPreOrderReq) {
        // The request object is serialized as given; unlike orderTip and cancel, no dev_id is
        // filled in here.
        String jsonReqStr = JSON.toJSONString(sfLocalPreOrderReq);
        String api = logisticsApiConfig.getSfLocal().getHost() + "/open/api/external/precreateorder";
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());
        String callResp = sfApiProxy.callApiCatchEx(api, jsonReqStr, mtc.getAppId(), mtc.getAppSecret());
        return SfLocalBaseResp.jsonStrToObj(callResp);
    }

    @Override
    public SfLocalBaseResp<SfLocalOrderAddResp> orderAdd(SfLocalOrderAddReq sfLocalOrderAddReq) {
        String jsonReqStr = JSON.toJSONString(sfLocalOrderAddReq);
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());

        String url = logisticsApiConfig.getSfLocal().getHost() + "/open/api/external/createorder";
        String callResp = sfApiProxy.callApiCatchEx(url, jsonReqStr, mtc.getAppId(), mtc.getAppSecret());
        return SfLocalBaseResp.jsonStrToObj(callResp);
    }

    @Override
    public SfLocalBaseResp<SfLocalTipResp> orderTip(SfLocalTipReq sfLocalTipReq) {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());
        // dev_id must be set before serialization or it would be missing from the JSON body.
        // Integer.parseInt throws NumberFormatException if the appId is not a numeric string, so
        // no call is made in that case.
        sfLocalTipReq.setDev_id(Integer.parseInt(mtc.getAppId()));
        String jsonReqStr = JSON.toJSONString(sfLocalTipReq);

        String url = logisticsApiConfig.getSfLocal().getHost() + "/open/api/external/addordergratuityfee";
        String callResp = sfApiProxy.callApiCatchEx(url, jsonReqStr, mtc.getAppId(), mtc.getAppSecret());
        return SfLocalBaseResp.jsonStrToObj(callResp);
    }

    @Override
    public SfLocalBaseResp<SfLocalOrderCancelResp> cancel(SfLocalOrderCancelReq req) {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_tc.name());
        // Same order as orderTip: the caller's request object is changed in place before it is
        // serialized.
        req.setDev_id(Integer.parseInt(mtc.getAppId()));
        String jsonReqStr = JSON.toJSONString(req);

        String url = logisticsApiConfig.getSfLocal().getHost() + "/open/api/external/cancelorder";
        String callResp = sfApiProxy.callApiCatchEx(url, jsonReqStr, mtc.getAppId(), mtc.getAppSecret());
        return SfLocalBaseResp.jsonStrToObj(callResp);
    }

    @Override
    public void callback(Runnable runnable) {
        // Runs the task on the calling thread, so any exception it throws reaches the caller.
        runnable.run();
    }


    /**
     * Uses a hard-coded host rather than the configured one, and needs no RequestHolder lookup
     * because credentials are passed in.
     */
    public static ListOrderFeedRespVO listOrderFeed(ListOrderFeedReqVO listOrderFeedReqVO, String appId, String appSecret) {
        String jsonReqStr = JSON.toJSONString(listOrderFeedReqVO);
        String callResp;
        try {
            callResp = sfApiProxy.callApi("https://commit-openic.sf-express.com/open/api/external/listorderfeed", jsonReqStr, appId, appSecret);
            // This BusinessException is thrown inside the try, so the catch (Exception) below
            // catches it and rethrows it with the call-failure prefix added to its message.
            if (callResp == null || "".equals(callResp)) {
                throw new BusinessException("顺丰同城急送订单查询返回结果为空，调用失败！");
            }
        } catch (UnsupportedEncodingException e) {
            log.info(e.getMessage());
            throw new BusinessException("顺丰同城急送订单查询签名编码异常！" + e.getMessage());
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("顺丰同城急送订单查询调用失败！" + e.getMessage());
        }
        // Parsing happens outside the try, so a Gson JsonSyntaxException from a malformed reply is
        // not wrapped in BusinessException.
        Gson gson = new Gson();
        ListOrderFeedRespVO listOrderFeedRespVo = gson.fromJson(callResp, ListOrderFeedRespVO.class);
        return listOrderFeedRespVo;
    }

    /**
     * Same flow as listOrderFeed: fixed host, explicit credentials, empty replies rethrown as the
     * generic failure, Gson parsing after the try.
     */
    public static GetCallbackInfoRespVO getCallbackInfo(GetCallbackInfoReqVO getCallbackInfoReqVO, String appId, String appSecret) {
        String jsonReqStr = JSON.toJSONString(getCallbackInfoReqVO);
        String callResp;
        try {
            callResp = sfApiProxy.callApi("https://commit-openic.sf-express.com/open/api/external/getcallbackinfo", jsonReqStr, appId, appSecret);
            if (callResp == null || "".equals(callResp)) {
                throw new BusinessException("顺丰同城急送回调详情查询返回结果为空，调用失败！");
            }
        } catch (UnsupportedEncodingException e) {
            log.info(e.getMessage());
            throw new BusinessException("顺丰同城急送回调详情查询签名编码异常！" + e.getMessage());
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("顺丰同城急送回调详情查询调用失败！" + e.getMessage());
        }
        Gson gson = new Gson();
        GetCallbackInfoRespVO getCallbackInfoRespVO = gson.fromJson(callResp, GetCallbackInfoRespVO.class);
        return getCallbackInfoRespVO;
    }

    public SfLocalApiImpl(final LogisticsApiConfig logisticsApiConfig) {
        this.logisticsApiConfig = logisticsApiConfig;
    }
}
