/*
 * Both methods are static and stateless; sign builds the joined string and hands hashing to md5.
 */
package com.eltavel.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * 开放接口签名：对 content&appId&appSecret 做 MD5（十六进制小写），再对结果做 base64 编码
 */
public class NewSignUtil {

    public static String sign(String content, String appId, String appSecret) {
        // A null part becomes the text "null". For example, content "c", appId "a" and secret "s"
        // hash "c&a&s".
        String toSign = content + "&" + appId + "&" + appSecret;
        String md5Result = md5(toSign.getBytes(StandardCharsets.UTF_8));
        // Base64 encodes the 32 hex characters, not the 16 raw digest bytes, so the result is
        // always 44 characters.
        return Base64.getEncoder().encodeToString(md5Result.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x turns each byte, negative ones included, into exactly two lowercase hex
                // digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
