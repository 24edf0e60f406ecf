/*
 * Builds the nonce, second-based timestamp and MD5 signature that UU requests carry.
 */
package com.eltavel.business.uu.util;

import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.uu.model.Dictionary;
import com.eltavel.util.RequestHolder;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * UU 公共方法：随机串、时间戳、签名
 */
public class UUCommonFun {

    /**
     * 随机字符串（32 位，不含横线）
     */
    public static String NewGuid() {
        // A UUID string has 36 characters including four hyphens; removing them leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 时间戳，以秒计算
     */
    public static String getTimeStamp() {
        // Integer division drops the milliseconds: 1234567 ms becomes 1234.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 签名：除 sign 外的参数按参数名升序拼成 k=v&k=v，末尾接 &key=应用密钥（当前请求 uu 渠道的 appSecret），
     * 取 MD5 转大写
     */
    public static String createMd5Sign(Dictionary<String, String> dictionary) {
        // The secret is read from RequestHolder's uu channel entry for the current context.
        String key = RequestHolder.getMtc(ChannelEnum.uu.name()).getAppSecret();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(dictionary).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                // Null values become empty text but are still included. Example: {b=2, a=1,
                // sign=x} gives a=1&b=2&key= followed by the secret.
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        return MD5Utils.string2MD5(sb.toString()).toUpperCase();
    }
}
