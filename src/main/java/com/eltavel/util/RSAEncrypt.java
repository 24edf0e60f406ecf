/*
 * Holds one RSA key pair for the life of the JVM: encrypt uses its public key, decrypt uses its
 * private key, and both Base64 the ciphertext. Each JVM generates its own pair, so a ciphertext
 * decrypts only in the process that produced it.
 */
package com.eltavel.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 加解密：登录验证码用公钥加密后交给前端，登录时用私钥解密比对
 */
public class RSAEncrypt {

    /**
     * 密钥对：程序启动时生成，只在内存里，验证码密文只在本次运行内可解
     */
    private static final KeyPair KEY_PAIR = generateKeyPair();

    /**
     * 公钥加密
     * @param str 明文
     * @return Base64 密文
     */
    public static String encrypt(String str) throws Exception {
        // A fresh Cipher is created for each call because a Cipher keeps state between init and
        // doFinal. A 1024-bit key with PKCS#1 padding holds at most 117 bytes of UTF-8 plaintext,
        // and longer input throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY_PAIR.getPublic());
        return Base64.getEncoder().encodeToString(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 私钥解密
     * @param str Base64 密文
     * @return 明文
     */
    public static String decrypt(String str) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEY_PAIR.getPrivate());
        // Malformed Base64, a ciphertext from another key pair or a padding failure throws
        // straight to the caller.
        return new String(cipher.doFinal(Base64.getDecoder().decode(str)), StandardCharsets.UTF_8);
    }

    private static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // Uses 1024-bit keys. A failure here occurs during class initialization, so the first
            // use of the class fails.
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
