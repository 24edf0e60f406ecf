/*
 * Removes the four hyphens from a random UUID's 36-character string, leaving lowercase hex.
 */
package com.eltavel.util;

import java.util.UUID;

/**
 * UUID 工具：返回去掉横线的 32 位 UUID（viewId、流水号等用）
 */
public class UUIDUtil {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
