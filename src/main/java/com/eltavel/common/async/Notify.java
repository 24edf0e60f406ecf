/*
 * Base for a received order-result message. A subclass does its own handling in onRecive, which
 * AsyncServiceImpl runs inside a transaction. doCallback then posts msg as JSON to callbackUrl.
 */
package com.eltavel.common.async;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dto.local.BusCallbackMsgDTO;
import com.eltavel.util.HttpUtils;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Objects;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  订单结果推送通知
 */
@Data
public abstract class Notify {

    private static final Logger log = LoggerFactory.getLogger(Notify.class);

    /**
     * 业务方法的回调方法
     */
    private String callbackUrl;
    /**
     * 业务方回调的消息
     */
    private BusCallbackMsgDTO msg;

    /**
     * 收到消息所做的业务处理
     */
    protected abstract void onRecive();

    /**
     * 业务方回调，最多尝试5次
     */
    public void doCallback() {
        // retry counts attempts from 1 and the loop test pre-increments, so the body runs for
        // attempts 1 to 5 with no pause between them. After the fifth failure the method returns
        // silently.
        int retry = 1;
        do {
            try {
                // 真实调用业务方推送
                log.info(" 推送业务方请求 回调重试次数 = {}, 回调路径={} ,  数据={}", retry, callbackUrl, msg);
                String res = HttpUtils.postJson(callbackUrl, JSON.toJSONString(msg));
                log.info("接收到业务方响应 resp={}", res);
                BaseResponse<Object> baseResponse = JSON.parseObject(res, BaseResponse.class);
                // Only a parsed response whose code is the string "1" ends the retries; a null
                // parse result or any other code falls through to the next attempt.
                if (Objects.nonNull(baseResponse) && "1".equals(baseResponse.getCode())) {
                    return;
                }
                log.error("业务方异常 resp = {}", res);
            } catch (Exception e) {
                e.printStackTrace();
                log.error("网络请求连接异常，信息：{}",e.getMessage());
            }
        } while (++retry <= 5);
    }
}
