/*
 * Thin wrapper that POSTs JSON to Dada through the shared HttpUtils.postJson.
 */
package com.eltavel.business.dada.utils;

import com.eltavel.util.HttpUtils;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * 达达接口 HTTP 请求
 */
public class HttpClientUtil {

    /**
     * 以 JSON 请求体 POST，返回响应体
     */
    public static String postRequest(String url, String json) {
        try {
            return HttpUtils.postJson(url, json);
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause; the original IOException stays
            // as the cause.
            throw new UncheckedIOException(e);
        }
    }
}
