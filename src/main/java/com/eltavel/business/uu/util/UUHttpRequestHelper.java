/*
 * Posts UU parameters as a form through HttpUtils.
 */
package com.eltavel.business.uu.util;

import com.eltavel.business.uu.model.Dictionary;
import com.eltavel.util.HttpUtils;

import lombok.extern.slf4j.Slf4j;

/**
 * UU 接口请求：参数以表单 POST 发送
 */
@Slf4j
public class UUHttpRequestHelper {

    /**
     * 表单 POST，返回应答正文；请求失败时记录日志并返回空串
     */
    public static String HttpPost(String url, Dictionary<String, String> dictionary) {
        try {
            return HttpUtils.postForm(url, dictionary);
        } catch (Exception e) {
            log.error("UU接口请求异常 url={}，信息：{}", url, e.getMessage());
            // Failures are swallowed here, so the caller receives an empty reply instead of an
            // exception.
            return "";
        }
    }
}
