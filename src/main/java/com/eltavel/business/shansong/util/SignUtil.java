/*
 * Computes the Shansong request signature from a secret and a parameter map.
 */
package com.eltavel.business.shansong.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.util.DigestUtils;

/**
 * 闪送签名
 */
public class SignUtil {

    /**
     * 密钥在前，参数（sign 除外，空值跳过）按参数名升序拼接 参数名+参数值，取 MD5 转大写
     */
    public static String getSign(String secret, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(secret == null ? "" : secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // Example: secret S with params {b=2, a=1, c=, sign=x} gives S a1 b2 joined, then MD5
            // as upper-case hex. c is skipped for being empty, and sign is excluded by its key.
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        return DigestUtils.md5DigestAsHex(sb.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
