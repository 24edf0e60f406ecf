/*
 * Null-safe emptiness checks, used by SignatureUtil to drop empty parameters.
 */
package com.eltavel.business.fengniao.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或空串
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * 全部不为空时返回 true
     */
    public static boolean areNotEmpty(String... values) {
        // No arguments count as not all present, so areNotEmpty() returns false; areNotEmpty("a",
        // "") is false too.
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (isEmpty(value)) {
                return false;
            }
        }
        return true;
    }
}
