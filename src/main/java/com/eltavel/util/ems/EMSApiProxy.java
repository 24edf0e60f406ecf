/*
 * Supplies the HTTP transport for AbstractEMSApiProxy by posting the envelope as JSON through
 * HttpUtils.postJson.
 */
package com.eltavel.util.ems;

import com.eltavel.util.HttpUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EMSApiProxy extends AbstractEMSApiProxy {
    private static final Logger log = LoggerFactory.getLogger(EMSApiProxy.class);

    @Override
    protected String post(final String url, final String postBody) {
        try {
            log.info("请求地址：" + url);
            log.info("请求内容：" + postBody);
            String resp = HttpUtils.postJson(url, postBody);
            log.info("请求结果：" + resp);
            return resp;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("EMS网络请求异常！");
        }
    }
}
