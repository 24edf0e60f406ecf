/*
 * Computes the Dada request signature from the app secret and the request parameters.
 */
package com.eltavel.business.dada.utils;

import com.eltavel.business.dada.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.util.DigestUtils;

/**
 * 达达请求签名：除 signature 外的参数按键名升序拼接为 key+value，首尾加 app_secret，取 MD5 转大写
 */
public class DadaSign {

    public static String getSign(AppConfig appConfig, Map<String, String> requestParams) {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(requestParams).forEach((k, v) -> {
            if (!"signature".equals(k)) {
                sb.append(k).append(v);
            }
        });
        String str = appConfig.getAppSecret() + sb + appConfig.getAppSecret();
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
