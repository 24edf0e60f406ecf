package com.eltavel.business.mt.util;

import com.eltavel.exception.BusinessException;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.mt.util.RequestUtils;

import java.io.IOException;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 美团配送接口的表单 POST
 */
@Slf4j
public class HttpClient {

    /**
     * Posts form parameters to the delivery API, either throwing IOException or wrapping it.
     */
    public static String post(String url, Map<String, String> params) throws IOException {
        // RequestUtils builds the encoded body from params, and HttpUtils then sends it.
        return HttpUtils.postForm(url, RequestUtils.generateRequestStr(params));
    }

    /**
     * 同 post，网络异常转为 BusinessException
     */
    public static String postCex(String url, Map<String, String> params) {
        try {
            return post(url, params);
        } catch (IOException e) {
            // Only the exception message is logged, not the stack trace; the BusinessException
            // thrown after it carries the same message.
            log.error("美团配送接口请求异常 url={}：{}", url, e.getMessage());
            throw new BusinessException("美团配送接口请求异常！" + e.getMessage());
        }
    }
}
