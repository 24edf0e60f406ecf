/*
 * Formats the current local date-time with one shared formatter, which is immutable and so safe to
 * share.
 */
package com.eltavel.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 日期工具
 */
public class DateUtils {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        // Uses the JVM's default time zone; HH gives a 24-hour clock.
        return LocalDateTime.now().format(TIME);
    }
}
