/*
 * Supplies the transport for callApi by posting the already-encrypted body as JSON through
 * HttpUtils, logging address, request and response.
 */
package com.eltavel.business.ems.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EMSApiProxy extends AbstractEMSApiProxy {
    private static final Logger log = LoggerFactory.getLogger(EMSApiProxy.class);

    @Override
    protected String post(String api, String postBody) {
        try {
            log.info("请求地址："+api);
            log.info("请求内容："+postBody);
            String resp = HttpUtils.postJson(api,postBody);
            log.info("请求结果："+resp);
            return resp;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure reaches callApi's caller as this unchecked exception with a fixed
            // message.
            throw new RuntimeException("EMS网络请求异常！");
        }
    }


}
