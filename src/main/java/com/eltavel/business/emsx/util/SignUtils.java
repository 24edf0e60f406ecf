/*
 * Builds MD5-based signature strings for partner messages, each from a payload joined to a partner
 * key or salt. The methods differ in what they encode: sign(strXml) Base64-encodes the text
 * returned by NewSignUtil.md5, sign(salt, param) returns that text unencoded, makeSignEMS
 * Base64-encodes the raw 16 digest bytes, and EncodeByMD5 Base64-encodes a zero-padded
 * 32-character hex string.
 */
package com.eltavel.business.emsx.util;

import com.eltavel.util.NewSignUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public class SignUtils {
    /**
     * 合作方密钥，启动时取 emsx.partner-id（StaticConfig）
     */
    public static String parternID;
    /**
     * 签名
     * @param strXml
     * @return
     */
    public static String sign(String strXml){
        //签名
        byte[] param = (strXml + parternID).getBytes(StandardCharsets.UTF_8);
        // The text returned by NewSignUtil.md5 is encoded as UTF-8 bytes before Base64.
        byte[] data = NewSignUtil.md5(param).getBytes(StandardCharsets.UTF_8);
        String base64Str = Base64.getEncoder().encodeToString(data);
        return base64Str;
    }

    /**
     * 算法验证签名
     *
     * @param salt 盐
     * @param param param
     * @return
     */
    public static String sign(String salt, String param) {
        // Here the salt comes before the data, while every other method appends the key after the
        // data.
        byte[] signBytes =
                (salt + param).getBytes(StandardCharsets.UTF_8);
        return NewSignUtil.md5(signBytes);
    }

    public static String makeSignEMS(String data,String parentId) {
        try {
            // Encoding the raw 16-byte digest yields a 24-character Base64 string, unlike
            // EncodeByMD5's 44 characters from hex text.
            String Ret = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest((data+parentId).getBytes("UTF-8")));
            return Ret;
        } catch (Exception e) {
            System.out.println("签名失败:e="+e.getMessage());
            // Failures are printed and returned as null, whereas EncodeByMD5 throws.
            return null;
        }
    }

    public static String EncodeByMD5(String str,String parentId) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update((str+parentId).getBytes("UTF-8"));
            // Signum 1 reads the digest as unsigned, but toString(16) drops leading zeros, so the
            // result can be shorter than 32 characters.
            String md5 = new BigInteger(1, md.digest()).toString(16);
            String fillMd5 = fillMD5(md5);
            String base64Str = Base64.getEncoder().encodeToString(fillMd5.getBytes("UTF-8"));
            return base64Str;
        } catch (Exception e) {
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }
    }

    /**
     * @description MD5位数不足三十二位，向MD5加密结果添零补齐。
     * @param md5
     * @return
     */
    private static String fillMD5(String md5) {
        // Prepends zeros one at a time until the length is 32, so a 30-character hash gains "00"
        // and matches the controller's hex format.
        return md5.length() == 32 ? md5 : fillMD5("0" + md5);
    }
}
