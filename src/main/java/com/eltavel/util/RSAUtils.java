/*
 * encryptContent and decryptContent each rebuild the public key from its Base64 text, split the
 * data into blocks sized from the key's modulus, run every block through one Cipher and join the
 * results. Any failure is logged and rethrown as BusinessException, so callers see one exception
 * type.
 */
package com.eltavel.util;

import com.eltavel.exception.BusinessException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EMS 报文 RSA 工具：密钥为 EMS 提供的公钥（X.509，Base64）。
 * 请求用公钥加密；EMS 用私钥加密的返回数据与回调报文用同一公钥解密。
 * PKCS#1 填充，按密钥长度分段，密文 Base64。
 */
public class RSAUtils {

    private static final Logger log = LoggerFactory.getLogger(RSAUtils.class);

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥加密
     */
    public static String encryptContent(String content, String publicKey) {
        try {
            RSAPublicKey key = publicKey(publicKey);
            // PKCS#1 padding takes 11 bytes per block. With a 2048-bit key that leaves 245, so 500
            // bytes split into 245, 245 and 10 and produce 768 bytes of ciphertext.
            int block = key.getModulus().bitLength() / 8 - 11;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] out = doFinal(cipher, content.getBytes(StandardCharsets.UTF_8), block);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            log.error("RSA加密失败", e);
            throw new BusinessException("RSA加密失败");
        }
    }

    /**
     * 公钥解密
     */
    public static String decryptContent(String content, String publicKey) {
        // Null or empty input returns null without parsing the key.
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            RSAPublicKey key = publicKey(publicKey);
            // Each ciphertext block is exactly the modulus length, 256 bytes for 2048 bits,
            // matching the blocks encryptContent writes. A length that is not a multiple of this
            // leaves a short last block, which fails.
            int block = key.getModulus().bitLength() / 8;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The MIME decoder skips line breaks and any other characters outside the Base64
            // alphabet.
            byte[] out = doFinal(cipher, Base64.getMimeDecoder().decode(content), block);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("RSA解密失败", e);
            throw new BusinessException("RSA解密失败");
        }
    }

    private static RSAPublicKey publicKey(String publicKey) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(publicKey);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    private static byte[] doFinal(Cipher cipher, byte[] data, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // doFinal resets the cipher after each block, so the same instance serves every chunk;
        // empty data yields empty output.
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
