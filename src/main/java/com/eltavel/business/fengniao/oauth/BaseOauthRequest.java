/*
 * Shared base for authorization requests. Subclasses add form fields through putBodyParam and
 * headers through setAuthorization. Both go into maps that this instance keeps and hands back as
 * they are. Subclasses also name the class that the reply payload binds to.
 */
package com.eltavel.business.fengniao.oauth;

import com.eltavel.business.fengniao.config.Constants;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * 授权请求的公共部分
 */
public abstract class BaseOauthRequest implements OauthRequest {

    protected Map<String, String> headerMap = new HashMap<>();

    protected Map<String, String> bodyMap = new HashMap<>();

    /**
     * 应答 business_data 的类型
     */
    public abstract Class<?> getResponseClass();

    @Override
    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    /**
     * 空值不提交
     */
    protected void putBodyParam(String key, String value) {
        if (value != null) {
            bodyMap.put(key, value);
        }
    }

    /**
     * Authorization 头：类型 + 空格 + Base64(appId:secret)
     */
    protected void setAuthorization(String appId, String secretKey, String type) {
        // Example: appId a, secret b and type Basic give the value Basic YTpi, since Base64 of a:b
        // is YTpi.
        String credentials = Base64.getEncoder().encodeToString((appId + ":" + secretKey).getBytes(StandardCharsets.UTF_8));
        headerMap.put(Constants.HEAD_OAUTH_KEY, type + " " + credentials);
    }
}
