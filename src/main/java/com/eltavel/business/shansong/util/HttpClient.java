/*
 * Sends form POSTs to Shansong and logs the url, the full form and the reply.
 */
package com.eltavel.business.shansong.util;

import com.eltavel.exception.BusinessException;
import com.eltavel.util.HttpUtils;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 闪送接口请求
 */
@Slf4j
public class HttpClient {

    /**
     * 表单 POST，返回应答正文
     */
    public static String postCex(String url, Map<String, String> form) {
        log.info("闪送请求 url={}, form={}", url, form);
        try {
            String res = HttpUtils.postForm(url, form);
            log.info("闪送返回 {}", res);
            return res;
        } catch (Exception e) {
            // Only the message is logged, not the stack. Every failure, checked or not, surfaces
            // as a BusinessException prefixed with 闪送接口请求失败.
            log.error("闪送接口请求异常 url={}，信息：{}", url, e.getMessage());
            throw new BusinessException("闪送接口请求失败：" + e.getMessage());
        }
    }
}
