/*
 * getSign builds the string to sign and passes it to sha1. Both return null on failure instead of
 * throwing, so callers must handle a null signature.
 */
package com.eltavel.util.mt.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 美团配送签名：签名秘钥 + 按参数名升序拼接的 参数名参数值（跳过 sign 本身与空值），做 SHA1（十六进制小写）
 */
public class SignUtil {

    private static final Logger log = LoggerFactory.getLogger(SignUtil.class);

    public static String getSign(String signKey, Map<String, String> params) {
        if (signKey == null || params == null) {
            log.error("签名秘钥或参数为空");
            return null;
        }
        // The TreeMap copy sorts names in natural String order and leaves the caller's map
        // untouched; a null key would throw. The key comes first, then each name and value with no
        // separators, so key "k" with {b: "2", a: "1", sign: "x"} hashes "ka1b2".
        StringBuilder content = new StringBuilder(signKey);
        // sign 不参与签名：回调验签时 sign 与其他参数放在同一个 map 里
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // Only null values are skipped; an empty string still adds its name with nothing after
            // it.
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            content.append(entry.getKey()).append(entry.getValue());
        }
        return sha1(content.toString());
    }

    private static String sha1(String content) {
        try {
            // The 20-byte digest becomes 40 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            log.error(e.getMessage());
            return null;
        }
    }
}
