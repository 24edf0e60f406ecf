package com.eltavel.business.ems.util;

/**
 * HTTP 请求工具，同 {@link com.eltavel.util.HttpUtils}（postJson）
 */
public class HttpUtils extends com.eltavel.util.HttpUtils {
}
