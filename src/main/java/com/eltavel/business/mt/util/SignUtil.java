/*
 * Signs delivery API parameters by handing them to util.mt SignUtil; the one-argument form signs
 * with Config.SIGN_KEY.
 */
package com.eltavel.business.mt.util;

import com.eltavel.business.mt.constants.Config;

import java.util.Map;

/**
 * 美团配送签名：与旧接口（util/mt）同一算法。不带秘钥的重载用配置的签名秘钥 Config.SIGN_KEY（mt.sign-key）
 */
public class SignUtil {

    public static String getSign(Map<String, String> params) {
        return getSign(Config.SIGN_KEY, params);
    }

    public static String getSign(String signKey, Map<String, String> params) {
        return com.eltavel.util.mt.util.SignUtil.getSign(signKey, params);
    }
}
