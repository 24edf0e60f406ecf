/*
 * Wraps a customer's JSON payload for the EMS endpoint. callApi RSA-encrypts the body with the
 * given public key and puts it beside customerId in a map, which fastjson serialises. It passes
 * that string to the subclass's post and returns the response unchanged.
 */
package com.eltavel.business.ems.util;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEMSApiProxy {
    private static final Logger log = LoggerFactory.getLogger(AbstractEMSApiProxy.class);

    /**
     * 发送请求
     *
     * @param api 请求地址
     * @param postBody 请求内容
     * @return body内容
     */
    protected abstract String post(String api, String postBody);

    /**
     * 构造请求参数并调用接口
     */
    public  String callApi(String api, String postBodyJson, String customerId, String publicKey) {
        // 构造参数
        Map<String, String> paramMap = new HashMap<>();
        // Only encryptMsg is encrypted; customerId travels as plain text in the outer JSON.
        paramMap.put("customerId", customerId);
        // 加密数据
        paramMap.put("encryptMsg", RSAUtils.encryptContent(postBodyJson, publicKey));

        log.info("请求EMS接口，路径为：{}，客户编号为：{}，公钥KEY为{}", api, customerId, publicKey);

        // POST请求
        final String resp = post(api, JSON.toJSONString(paramMap));

        log.info("结束请求EMS接口，返回JSON为:{}", resp);
        return resp;
    }
}
