package com.ebaiyihui.framework.utils;

import com.alibaba.fastjson.JSON;

/**
 * 替身：厂商框架的 JSON 工具，对象转 JSON 字符串。
 */
public class JsonUtil {

    public static String convertObject(Object object) {
        return JSON.toJSONString(object);
    }
}
