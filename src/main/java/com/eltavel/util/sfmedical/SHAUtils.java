/*
 * Hashes the UTF-8 bytes of the text with SHA-512 and renders the 64-byte digest as 128 lowercase
 * hex characters, two per byte.
 */
package com.eltavel.util.sfmedical;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 顺丰医药签名：SHA-512 摘要，小写十六进制
 */
public class SHAUtils {
    private static final Logger log = LoggerFactory.getLogger(SHAUtils.class);

    public static String SHA512(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps the leading zero, so byte 0x0a becomes "0a". A negative byte such as
                // -1 formats as "ff", so every byte contributes exactly two characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            log.error("SHA512 签名失败", e);
            return null;
        }
    }
}
