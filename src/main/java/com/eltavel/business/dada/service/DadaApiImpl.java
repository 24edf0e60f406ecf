/*
 * Sends requests to the Dada open API. Each method serializes its request object to JSON, wraps it
 * in a BaseService with a fixed API path, and builds an AppConfig from the merchant's channel
 * credentials plus the configured host. It logs the call, passes both to
 * DadaRequestClient.callRpc, and parses the returned string with DadaBaseResp.jsonStrToObj.
 * Credentials are read anew on every call, so a dada MerchantThirdChannel must already be held in
 * RequestHolder before any method other than notify runs. The fee-quote and add-order calls first
 * stamp the configured callback URL onto the request.
 */
package com.eltavel.business.dada.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.dada.config.AppConfig;
import com.eltavel.business.dada.req.DaDaShopAddReq;
import com.eltavel.business.dada.req.DadaConfirmReq;
import com.eltavel.business.dada.req.DadaMsgReq;
import com.eltavel.business.dada.req.DadaOrderAddReq;
import com.eltavel.business.dada.req.DadaOrderCancelReq;
import com.eltavel.business.dada.req.DadaOrderTipReq;
import com.eltavel.business.dada.req.DadaShopUpdateReq;
import com.eltavel.business.dada.resp.DadaBaseResp;
import com.eltavel.business.dada.resp.DadaOrderAddResp;
import com.eltavel.business.dada.resp.DadaOrderCancelResp;
import com.eltavel.business.dada.resp.DadaShopAddResp;
import com.eltavel.business.dada.utils.DadaRequestClient;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.config.LogisticsApiConfig;
import com.eltavel.util.RequestHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 达达相关操作接口
 *
 */
@Service
public class DadaApiImpl implements DadaApi {

    private static final Logger log = LoggerFactory.getLogger(DadaApiImpl.class);
    /**
     * Source of the Dada host and callback URL; it is read on every call and its values are not
     * copied into fields.
     */
    private final LogisticsApiConfig logisticsApiConfig;


    /**
     * Builds per-call credentials: app id, secret and third-party merchant id come from the dada
     * channel held by RequestHolder, and the host comes from the shared config. If no such channel
     * is held, mtc is null and the getAppId call throws before any request is sent.
     */
    private AppConfig appConfig() {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.dada.name());

        AppConfig appConfig = new AppConfig(mtc.getAppId(), mtc.getAppSecret(), mtc.getThirdMerchantId());
        appConfig.setHost(logisticsApiConfig.getDada().getHost());
        return appConfig;
    }

    @Override
    public DadaBaseResp<DadaOrderAddResp> calculatePrice(DadaOrderAddReq req) {
        // The callback must be set before the request is serialized on the next line; setting it
        // afterwards would leave it out of the JSON that is sent.
        req.setCallback(logisticsApiConfig.getDada().getCallbackUrl());
        BaseService baseService = new BaseService("/api/order/queryDeliverFee", JSON.toJSONString(req));
        AppConfig appConfig = appConfig();

        log.info("dada calculatePrice req baseService={}", JSONObject.toJSONString(baseService));
        String s = DadaRequestClient.callRpc(baseService, appConfig);
        return DadaBaseResp.jsonStrToObj(s);
    }

    @Override
    public DadaBaseResp<DadaOrderAddResp> addOrder(DadaOrderAddReq req) {
        AppConfig appConfig = appConfig();
        // Same ordering rule as calculatePrice: set the callback first, then serialize.
        req.setCallback(logisticsApiConfig.getDada().getCallbackUrl());
        BaseService baseService = new BaseService("/api/order/addOrder", JSON.toJSONString(req));

        log.info("dada addOrder req baseService={}", JSONObject.toJSONString(baseService));
        String s = DadaRequestClient.callRpc(baseService, appConfig);
        return DadaBaseResp.jsonStrToObj(s);
    }

    @Override
    public DadaBaseResp<Object> addTip(DadaOrderTipReq req) {
        // No callback is set here or in the remaining calls; the request is sent exactly as the
        // caller built it.
        AppConfig appConfig = appConfig();

        BaseService baseService = new BaseService("/api/order/addTip", JSON.toJSONString(req));
        log.info("dada addTip req baseService={}", JSONObject.toJSONString(baseService));
        String s = DadaRequestClient.callRpc(baseService, appConfig);
        return DadaBaseResp.jsonStrToObj(s);
    }

    @Override
    public DadaBaseResp<DadaOrderCancelResp> orderCancel(DadaOrderCancelReq req) {
        AppConfig appConfig = appConfig();

        BaseService baseService = new BaseService("/api/order/formalCancel", JSON.toJSONString(req));
        log.info("dada order cancel req baseService={}", JSONObject.toJSONString(baseService));
        String s = DadaRequestClient.callRpc(baseService, appConfig);
        return DadaBaseResp.jsonStrToObj(s);
    }

    @Override
    public DadaBaseResp<Object> orderConfirm(DadaConfirmReq req) {
        AppConfig appConfig = appConfig();

        BaseService baseService = new BaseService("/api/order/confirm/goods", JSON.toJSONString(req));
        log.info("dada order confirm req baseService={}", JSONObject.toJSONString(baseService));

        String s = DadaRequestClient.callRpc(baseService, appConfig);
        return DadaBaseResp.jsonStrToObj(s);
    }

    @Override
    public DadaBaseResp<Object> msgConfirm(DadaMsgReq dadaMsgReq) {
        AppConfig appConfig = appConfig();

        // Same path that DadaMessageServiceImpl.busConfirmMsg posts to, but here only the given
        // request is serialized and the credentials come from RequestHolder instead of the
        // database.
        BaseService baseService = new BaseService("/api/message/confirm", JSON.toJSONString(dadaMsgReq));

        log.info("dada message confirm req baseService={}", JSONObject.toJSONString(baseService));
        String s = DadaRequestClient.callRpc(baseService, appConfig);

        return DadaBaseResp.jsonStrToObj(s);
    }


    /**
     * Runs the task synchronously on the calling thread; any asynchrony comes from what the
     * runnable itself does, as in DadaMessageServiceImpl.notify.
     */
    @Override
    public void notify(Runnable runnable) {
        runnable.run();
    }

    @Override
    public DadaBaseResp<DadaShopAddResp> shopAdd(DaDaShopAddReq[] reqs) {
        AppConfig appConfig = appConfig();
        // The whole array becomes one JSON array body, so several shops go in a single call; an
        // empty array is sent as [].
        BaseService baseService = new BaseService("/api/shop/add", JSON.toJSONString(reqs));
        log.info("dada shop add  req baseService={}", JSONObject.toJSONString(baseService));

        String s = DadaRequestClient.callRpc(baseService, appConfig);
        return DadaBaseResp.jsonStrToObj(s);
    }


    @Override
    public DadaBaseResp<Object> shopEdit(DadaShopUpdateReq updateReq) {

        AppConfig appConfig = appConfig();
        BaseService baseService = new BaseService("/api/shop/update", JSON.toJSONString(updateReq));
        log.info("dada shop update  req baseService={}", JSONObject.toJSONString(baseService));

        String s = DadaRequestClient.callRpc(baseService, appConfig);
        return DadaBaseResp.jsonStrToObj(s);
    }

    /**
     * Sole constructor, so Spring injects the config through it.
     */
    public DadaApiImpl(final LogisticsApiConfig logisticsApiConfig) {
        this.logisticsApiConfig = logisticsApiConfig;
    }
}
