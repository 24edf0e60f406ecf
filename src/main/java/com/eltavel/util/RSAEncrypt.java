package com.eltavel.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 加解密：登录验证码用公钥加密后交给前端，登录时用私钥解密比对
 */
public class RSAEncrypt {

    /**
     * 公钥（X.509，Base64）
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCch74/nYgGrBY69izpvmtlqZVJe4AEn526ih0C/Rvs913r7FjnyxaBVGP1pVZ7oyqODUicUZdWk8In/KI3xDgeIDEPDyrIja7K+RWGJ/Oq8zG77OaCAy+QaRNplnFIF8yG9gyJVSStB6hcxP8q/5UtY657SPSMYhtMSP//gTYyfQIDAQAB";

    /**
     * 私钥（PKCS#8，Base64）
     */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAJyHvj+diAasFjr2LOm+a2WplUl7gASfnbqKHQL9G+z3XevsWOfLFoFUY/WlVnujKo4NSJxRl1aTwif8ojfEOB4gMQ8PKsiNrsr5FYYn86rzMbvs5oIDL5BpE2mWcUgXzIb2DIlVJK0HqFzE/yr/lS1jrntI9IxiG0xI//+BNjJ9AgMBAAECgYB3ouBr6tFOmDSdeA430QxwtT6e3T+pSP3a1zj5Uc8IPMCSUyBYeUaILqH/3BDPipQ54jk/ELVkvKZGvbaWfOiOG9OIm6cZFeYumfSp8k814w3znPQsNhZLoeIFVF2lX4pYoaWxqyNZn8bNLY++iBNxY++ruzpXv/Kx2koh9fLgmQJBAM50ZykPwidHbd0AnNBFPam3cEii3QHmMgrgGWVRqcJooBreg2jZcFYbdLqxVnTIKZRtjS52UWXyXxICK1wkV0cCQQDCGDf/NhkmzGlyS19oQT+8+43vMI4LxXhz3J4ekPo1n3ju4AkrU0cQDqJTuzYMBb9b022C2vIQB0SVgr/F0hIbAkEAl/pwhnWnQyr94Ra2WUrfXbQ/3/ikIOXIKOFXUJKRGR/T3HO44NJQM9L6VwR81HMUyMLsjytiOF33RlZ6fNXzuQJAfRwnXDZ+1+eDQM0c3pLQhvyPbNKbfTL4hZZ7xbAl2FLHHRMEVg0EDXGhaN+P4wgBZStPt71xsqs8pjL1cooKaQJAKw/LvnqaQ+w1+45x2tcoMdi+YvzN6og14TEJLkf3hlWM7X6kNkAel8zrrvofhTKlLN/R8aAyKRO/y5JiftCsnw==";

    /**
     * 公钥加密
     * @param str 明文
     * @return Base64 密文
     */
    public static String encrypt(String str) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 私钥解密
     * @param str Base64 密文
     * @return 明文
     */
    public static String decrypt(String str) throws Exception {
        PrivateKey privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(str)), StandardCharsets.UTF_8);
    }
}
