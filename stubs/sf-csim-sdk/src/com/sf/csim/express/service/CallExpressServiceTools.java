package com.sf.csim.express.service;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * 替身：顺丰速运 SDK 的报文签名工具（项目只调用 getMsgDigest）。
 * 摘要 = Base64(MD5(msgData + timestamp + checkWord))，UTF-8。
 */
public class CallExpressServiceTools {

    public static String getMsgDigest(String msgData, String timeStamp, String checkWord) throws UnsupportedEncodingException {
        String text = msgData + timeStamp + checkWord;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return Base64.getEncoder().encodeToString(md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
