package com.jd.open.api.sdk;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 替身：京东开放平台 SDK 的默认客户端（厂商 jar 不在 Maven Central），按本项目调用方写成。
 * 以表单 POST 到 serverUrl：method、app_key、access_token、timestamp、param_json（请求的 JSON）
 * 与 sign（MD5(按键排序的 key+value + secret)，十六进制）；应答 JSON 直接解析成响应类。
 */
public class DefaultJdClient implements JdClient {

    private final String serverUrl;
    private final String accessToken;
    private final String appKey;
    private final String appSecret;

    public DefaultJdClient(String serverUrl, String accessToken, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
        this.accessToken = accessToken;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public <T> T execute(JdRequest<T> request) throws Exception {
        Map<String, String> params = new TreeMap<>();
        params.put("method", request.apiMethod());
        params.put("app_key", appKey);
        params.put("access_token", accessToken);
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("param_json", JSON.toJSONString(request));
        StringBuilder toSign = new StringBuilder();
        params.forEach((k, v) -> toSign.append(k).append(v));
        // Here the secret is appended only after the sorted key-value pairs, and md5 below gives
        // lowercase hex. The public JD open platform client instead puts the app secret at both
        // the start and the end of the string, and it upper-cases the MD5 result.
        toSign.append(appSecret);
        params.put("sign", md5(toSign.toString()));

        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = conn.getResponseCode();
        if (status >= 400) {
            throw new IOException("京东接口 HTTP " + status + "：" + request.apiMethod());
        }
        String answer = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JSON.parseObject(answer, request.responseClass());
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
