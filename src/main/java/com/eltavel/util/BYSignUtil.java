/*
 * Verifies HMAC-SHA256 signatures on request parameter maps. checkSign first rejects a missing or
 * out-of-window "timestamp", then an empty "sign". It then recomputes the signature through
 * getSignature, which joins the sorted parameters with getSortedParamStr and hashes them with
 * getHMAC. The Base64 result must equal "sign" exactly.
 */
package com.eltavel.util;

import com.alibaba.fastjson.JSON;
import com.eltavel.exception.AuthException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BYSignUtil {

    private static final Logger log = LoggerFactory.getLogger(BYSignUtil.class);

    private static final String AND = "&";
    private static final String EQUAL = "=";

    /**
     * Signs every parameter except "sign" and null values with HMAC-SHA256 under the key. Both key
     * and data become UTF-8 bytes.
     */
    public static String getSignature(Map<String, String> reqMap, String key) throws Exception {
        String data = getSortedParamStr(reqMap);
        String signature = getHMAC(data.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");

        return signature;
    }

    public static void checkSign(Map<String, String> reqMap, String key) throws Exception {
        // 请求参数列表
        String jsonString = JSON.toJSONString(reqMap);
        log.info("jsonString = " + jsonString);
        String timestamp = reqMap.get("timestamp");
        if (Objects.isNull(timestamp) || "".equals(timestamp)){
            throw new AuthException("鉴权时间戳缺失");
        }
        // These are seconds since the epoch, despite the variable name, and the request timestamp
        // is compared in seconds too.
        long currentTimeMillis = (System.currentTimeMillis() / 1000);
        // Long.parseLong throws NumberFormatException on non-numeric text, and that escapes as-is
        // rather than as AuthException.
        long reqTime = Long.parseLong(timestamp);
        // A timestamp more than 1000 seconds ahead is taken as being in the wrong unit, such as
        // milliseconds, which are about a thousand times larger.
        if (currentTimeMillis + 1000 < reqTime) {
            log.info("currentTimeMillis = " + currentTimeMillis);
            log.info("reqTime = " + reqTime);
            throw new AuthException("时间戳需要精确到秒！");
        }
        // 时间均以秒为单位，有效期5分钟
        if (Math.abs(currentTimeMillis - reqTime) > (5 * 60)) {
            log.info("currentTimeMillis：" + currentTimeMillis);
            log.info("reqTime：" + reqTime);
            throw new AuthException("签名已经过期");
        }

        String sign = reqMap.get("sign");
        if (Objects.isNull(sign) || "".equals(sign)){
            throw new AuthException("签名为空");
        }

        // The "sign" entry is skipped when the signed string is built, so the map can be passed
        // with it included.
        String cSign = getSignature(reqMap, key);

        if (!cSign.equals(sign)) {
            throw new AuthException("签名错误");
        }
    }

    private static String getSortedParamStr(Map<String, String> props) {

        StringBuilder sb = new StringBuilder();
        List<String> keys = new ArrayList<>(props.keySet());
        Collections.sort(keys);

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Object value = props.get(key);
            if (value == null || "sign".equals(key)){
                continue;
            }
            // The separator is left off only at the map's last index: {b=2, a=1} sorts to a, b and
            // yields "a=1&b=2".
            if (i == props.size() - 1) {
                sb.append(key).append(EQUAL).append(value);
            } else {
                sb.append(key).append(EQUAL).append(value).append(AND);
            }

        }

        return sb.toString();
    }

    private static String getHMAC(byte[] data, byte[] key, String HmacAlgo) throws Exception {
        // get an hmac key from the raw key bytes
        SecretKeySpec signingKey = new SecretKeySpec(key, HmacAlgo);
        // get an hmac Mac instance and initialize with the signing key
        Mac mac = Mac.getInstance(HmacAlgo);
        mac.init(signingKey);
        // compute the hmac on input data bytes
        return new String(Base64.getEncoder().encode(mac.doFinal(data)));
    }
}
