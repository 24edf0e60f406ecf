/*
 * Shared literals for requests to the delivery platform: the date format and zone, charset, read
 * buffer size, header and token path names, and response and settlement codes kept as strings.
 */
package com.eltavel.business.fengniao.config;

import java.util.HashSet;
import java.util.Set;

/**
 * 常量
 */
public class Constants {
    /**
     * This zone is meant to be paired with DATE_TIME_FORMAT when formatting or parsing timestamps.
     */
    public static final String DATE_TIMEZONE = "GMT+8";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String CHARSET_UTF8 = "UTF-8";
    /**
     * 4 * 1024 gives 4096 bytes per read.
     */
    public static final int READ_BUFFER_SIZE = 4 * 1024;
    public static final String MIME_TYPE_DEFAULT = "application/octet-stream";

    /**
     * 请求的head部分
     */
    public static final String HEAD_OAUTH_KEY = "Authorization";

    /**
     * oauth结果
     */
    public static final String ERROR_RESPONSE = "error_response";

    public static final String TOKEN_SIGN = "oauth";
    public static final String TOKEN_URL = "token";
    public static final String REFRESH_TOKEN_URL = "refreshToken";

    /**
     * This is a mutable HashSet that the static block fills with upper-case extensions only, so a
     * lookup must upper-case first: "mp4" is not contained, "MP4" is.
     */
    public static final Set<String> VIDEO_EXT_LIST = new HashSet<>();

    static {
        VIDEO_EXT_LIST.add("MP4");
        VIDEO_EXT_LIST.add("MOV");
    }

    /**
     * uuid最大长度
     */
    public static final int UUID_MAX_LENGTH = 32;

    //成功
    public static final String SUCCESS_CODE = "200";

    /**
     * 运费结算方式
     * 1：实时结算
     */
    public static final String REAL_TIME_SETTLEMENT_MODE = "1";

    /**
     * 运费结算方式
     * 2：账期结算
     */
    public static final String ACCOUNT_PERIOD_SETTLEMENT_MODE = "2";
}
