/*
 * Supplies the headers and form fields sent with an authorization call.
 */
package com.eltavel.business.fengniao.oauth;

import java.util.Map;

/**
 * 授权请求：请求头与表单参数
 */
public interface OauthRequest {

    Map<String, String> getHeaderMap();

    Map<String, String> getBodyMap();
}
