/*
 * Builds the form that exchanges an authorization code for a token. The reply binds to Token, and
 * app_id comes from the Config given at construction.
 */
package com.eltavel.business.fengniao.oauth.request;

import com.eltavel.business.fengniao.config.Config;
import com.eltavel.business.fengniao.config.oauth.response.Token;
import com.eltavel.business.fengniao.oauth.BaseOauthRequest;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 授权码换取 token 的请求，应答为 Token
 */
@Getter
@Setter
public class ServerTokenRequest extends BaseOauthRequest {

    private Config context;
    /**
     * 授权码
     */
    private String code;
    /**
     * 商户ID
     */
    private String merchantId;
    /**
     * 授权时的回调地址
     */
    private String redirectUri;
    /**
     * 时间戳
     */
    private String timestamp;
    /**
     * 签名
     */
    private String signature;

    public ServerTokenRequest(Config context) {
        this.context = context;
    }

    @Override
    public Class<Token> getResponseClass() {
        return Token.class;
    }

    @Override
    public Map<String, String> getBodyMap() {
        // Fields are read only when this runs, so the setters must be called first. Null fields
        // are left out, and repeated calls rewrite the same keys of the shared map.
        putBodyParam("grant_type", "authorization_code");
        putBodyParam("code", code);
        putBodyParam("merchant_id", merchantId);
        putBodyParam("app_id", context.getAppId());
        putBodyParam("timestamp", timestamp);
        putBodyParam("signature", signature);
        putBodyParam("redirect_uri", redirectUri);
        return bodyMap;
    }
}
