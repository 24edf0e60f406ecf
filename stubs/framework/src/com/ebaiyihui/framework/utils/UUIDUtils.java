package com.ebaiyihui.framework.utils;

import java.util.UUID;

/**
 * 替身：厂商框架的 UUID 工具，返回去掉横线的 32 位 UUID。
 */
public class UUIDUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
