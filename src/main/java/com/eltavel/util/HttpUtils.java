/*
 * Sends a request body by POST over HttpURLConnection and returns the response text. The JSON and
 * form helpers only choose the Content-Type, and the map form helper first builds the encoded
 * body. Request and response are both UTF-8.
 */
package com.eltavel.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP 请求工具
 */
public class HttpUtils {

    public static String postJson(String url, String json) throws IOException {
        return post(url, json, "application/json;charset=UTF-8");
    }

    public static String postForm(String url, String form) throws IOException {
        return post(url, form, "application/x-www-form-urlencoded;charset=UTF-8");
    }

    /**
     * 表单 POST：参数名、值按 UTF-8 URL 编码，值为 null 时按空串发送
     */
    public static String postForm(String url, Map<String, String> form) throws IOException {
        StringBuilder body = new StringBuilder();
        // URLEncoder turns spaces into '+', so {a: "x y", b: null} gives "a=x+y&b=". The '&'
        // separator is added only once the body is non-empty, and pairs follow the map's iteration
        // order.
        form.forEach((k, v) -> body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(k, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(v == null ? "" : v, StandardCharsets.UTF_8)));
        return postForm(url, body.toString());
    }

    private static String post(String url, String body, String contentType) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // Allows 10 s to connect and 30 s to read; a timeout throws an IOException subclass.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Status 400 or above throws before any body is read, so error response bodies are never
        // returned.
        if (conn.getResponseCode() >= 400) {
            throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
        }
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
