/*
 * Sends POST requests to the platform over HttpURLConnection. call posts a JSON map and turns I/O
 * failures into BusinessException. doPost posts a URL-encoded form and lets IOException reach its
 * caller. Both go through post, which tags the request with X-Request-Id, rejects HTTP status 400
 * and above, and returns the reply body as text.
 */
package com.eltavel.business.fengniao.utils;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.fengniao.config.Config;
import com.eltavel.business.fengniao.config.Constants;
import com.eltavel.exception.BusinessException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

/**
 * 蜂鸟 HTTP 请求：业务接口以 JSON 提交，授权接口以表单提交
 */
@Slf4j
public class WebUtils {

    /**
     * Connect and read timeouts in milliseconds, used only by call; doPost takes its own.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private WebUtils() {
    }

    /**
     * 请求编号（去掉横线的 UUID，32 位）
     */
    public static String getReqId() {
        // A UUID string has 36 characters; removing its four hyphens leaves 32, which is cut to
        // Constants.UUID_MAX_LENGTH only if longer.
        String id = UUID.randomUUID().toString().replace("-", "");
        return id.length() > Constants.UUID_MAX_LENGTH ? id.substring(0, Constants.UUID_MAX_LENGTH) : id;
    }

    /**
     * 业务接口：payload 以 JSON 提交，返回应答原文；网络错误或 HTTP 状态码 >= 400 时抛出业务异常
     */
    public static String call(String url, Map<String, Object> payload) {
        try {
            // The body is always UTF-8 JSON with a new request id, and no extra headers are sent.
            return post(url, JSON.toJSONString(payload).getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=" + Constants.CHARSET_UTF8, getReqId(), CONNECT_TIMEOUT, READ_TIMEOUT, null);
        } catch (IOException e) {
            log.error("蜂鸟接口请求失败 url={}", url, e);
            throw new BusinessException("蜂鸟接口请求失败：" + e.getMessage());
        }
    }

    /**
     * 授权接口：body 以表单提交，返回应答原文
     */
    public static String doPost(Config config, String url, Map<String, String> body, String charset, String reqId,
                                int connectTimeout, int readTimeout, Map<String, String> headers) throws IOException {
        // An unknown charset name fails here with an unchecked exception, before any connection
        // opens.
        Charset cs = Charset.forName(charset);
        // Entries with null values are dropped. Keys and values are URL-encoded in the request
        // charset, so a value a b becomes a+b.
        String form = body.entrySet().stream().filter(e -> e.getValue() != null)
                .map(e -> URLEncoder.encode(e.getKey(), cs) + "=" + URLEncoder.encode(e.getValue(), cs))
                .collect(Collectors.joining("&"));
        log.info("蜂鸟授权请求 appId={} reqId={} url={}", config.getAppId(), reqId, url);
        return post(url, form.getBytes(cs), "application/x-www-form-urlencoded;charset=" + charset, reqId,
                connectTimeout, readTimeout, headers);
    }

    private static String post(String url, byte[] body, String contentType, String reqId, int connectTimeout,
                               int readTimeout, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoOutput(true);
            // Caller headers are applied after Content-Type and X-Request-Id, so a caller header
            // with the same name replaces them.
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("X-Request-Id", reqId);
            if (headers != null) {
                headers.forEach(conn::setRequestProperty);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int status = conn.getResponseCode();
            if (status >= 400) {
                // The error stream text goes into the IOException message, and call then wraps
                // that message.
                throw new IOException("HTTP " + status + " " + read(conn.getErrorStream()));
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null when no body is available, so that case reads as an empty
        // string.
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[Constants.READ_BUFFER_SIZE];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The reply is decoded as UTF-8 whatever charset the request used.
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
