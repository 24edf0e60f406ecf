/*
 * Builds the body by walking the map in its own iteration order and joining the encoded name=value
 * pairs with '&'.
 */
package com.eltavel.util.mt.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 把请求参数拼成 application/x-www-form-urlencoded 的表单串（参数值 URL 编码）
 */
public class RequestUtils {

    public static String generateRequestStr(Map<String, String> params) {
        StringBuilder reqStr = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value drops the whole pair, whereas HttpUtils.postForm sends it as empty. For
            // example, {a: "1", b: null, c: "x&y"} gives "a=1&c=x%26y".
            if (entry.getValue() == null) {
                continue;
            }
            if (reqStr.length() > 0) {
                reqStr.append('&');
            }
            reqStr.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        return reqStr.toString();
    }
}
