/*
 * Builds the strings to sign for business, token and refresh calls, then signs them. Each builder
 * fills a TreeMap so the keys come out sorted, join drops empty values, and genSignature hashes
 * the secret followed by that string.
 */
package com.eltavel.business.fengniao.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * 蜂鸟签名：参与签名的参数按参数名排序拼成 k1=v1&k2=v2（空值不参与），签名为 SHA-256(secret + 拼接串) 的小写十六进制
 */
public class SignatureUtil {

    private SignatureUtil() {
    }

    /**
     * 业务接口的待签名串
     */
    public static String sortApiParams(String appId, String merchantId, String timestamp, String accessToken, String businessData) {
        // Keys sort as access_token, app_id, business_data, merchant_id, timestamp, whatever order
        // they are put in.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("merchant_id", merchantId);
        params.put("timestamp", timestamp);
        params.put("access_token", accessToken);
        params.put("business_data", businessData);
        return join(params);
    }

    /**
     * 授权码换取 token 的待签名串
     */
    public static String sortGetTokenParams(String appId, String merchantId, String timestamp, String code) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("merchant_id", merchantId);
        params.put("timestamp", timestamp);
        params.put("code", code);
        return join(params);
    }

    /**
     * 刷新 token 的待签名串
     */
    public static String sortRefreshTokenParams(String appId, String merchantId, String timestamp, String refreshToken) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("merchant_id", merchantId);
        params.put("timestamp", timestamp);
        params.put("refresh_token", refreshToken);
        return join(params);
    }

    /**
     * A null secret counts as empty. Each of the 32 digest bytes becomes two lowercase hex digits,
     * so the result is always 64 characters; negative bytes print unsigned, for example -1 as ff.
     */
    public static String genSignature(String secret, String sortedParamsStr) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(((secret == null ? "" : secret) + sortedParamsStr).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static String join(Map<String, String> params) {
        // Example: app_id a, merchant_id m, timestamp 1 and an empty code give
        // app_id=a&merchant_id=m&timestamp=1. Null values are dropped the same way.
        return params.entrySet().stream().filter(e -> !StringUtils.isEmpty(e.getValue()))
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }
}
