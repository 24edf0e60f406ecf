/*
 * Static helpers that delegate JSON serialization, and parsing into a given class, to fastjson.
 */
package com.eltavel.business.dada.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 转换
 */
public class JSONUtil {

    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
