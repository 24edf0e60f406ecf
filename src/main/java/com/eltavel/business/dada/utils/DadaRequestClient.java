/*
 * Sends one signed POST to the Dada API by joining the configured host with a service's URL and
 * wrapping the service's parameters in a signed JSON envelope. The static callRpc returns the raw
 * response body, while the instance callRpc uses the service and config given to the constructor
 * and parses the reply into DadaBaseResp. Both share getRequestParams for the envelope.
 */
package com.eltavel.business.dada.utils;

import com.eltavel.business.dada.config.AppConfig;
import com.eltavel.business.dada.resp.DadaBaseResp;
import com.eltavel.business.dada.service.BaseService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 达达接口请求client类
 */
public class DadaRequestClient {

    private static final Logger log = LoggerFactory.getLogger(DadaRequestClient.class);

    private final BaseService apiService;

    private final AppConfig appConfig;

    public DadaRequestClient(BaseService baseService, AppConfig appConfig) {
        this.apiService = baseService;
        this.appConfig = appConfig;
    }

    /**
     * Any failure is logged and then rethrown unchanged, so callers still see it.
     */
    public static String callRpc(BaseService baseService, AppConfig appConfig){
        String requestUrl = appConfig.getHost().concat(baseService.getUrl());
        String requestParams = getRequestParams(baseService.getParams(), appConfig);
        try {
            String result = HttpClientUtil.postRequest(requestUrl, requestParams);
            return result;
        } catch (Exception e) {
            log.error("达达接口调用网络请求失败");
            throw e;
        }
    }

    /**
     * JSON parsing sits inside the try, so a parse error is logged with the same network-failure
     * message before being rethrown.
     */
    public DadaBaseResp callRpc() {
        String requestUrl = appConfig.getHost().concat(apiService.getUrl());
        String requestParams = getRequestParams(apiService.getParams(), appConfig);
        try {
            String result = HttpClientUtil.postRequest(requestUrl, requestParams);
            return JSONUtil.fromJson(result, DadaBaseResp.class);
        } catch (Exception e) {
            log.error("达达接口调用网络请求失败");
            throw e;
        }
    }

    /**
     * 封装请求参数
     * @param params 业务参数
     * @param appConfig 应用配置
     * @return 请求参数JSON
     */
    private static String getRequestParams(String params, AppConfig appConfig) {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("source_id", appConfig.getSourceId());
        requestParams.put("app_key", appConfig.getAppKey());
        // These epoch seconds do not depend on the JVM default zone.
        requestParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        requestParams.put("format", "json");
        requestParams.put("v", "1.0");
        // The business params go in as one string value, not as a nested object.
        requestParams.put("body", params);

        //签名
        requestParams.put("signature", DadaSign.getSign(appConfig, requestParams));
        return JSONUtil.toJson(requestParams);
    }
}
