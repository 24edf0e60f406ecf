/*
 * Builds the refresh-token grant sent to the OAuth endpoint and names Token as the type its reply
 * decodes to. Callers set merchantId, timestamp, signature and refreshToken first. getHeaderMap
 * and getBodyMap then copy those fields, plus the app id and secret key from the Config, into the
 * maps inherited from BaseOauthRequest.
 */
package com.eltavel.business.fengniao.oauth.request;

import com.eltavel.business.fengniao.config.Config;
import com.eltavel.business.fengniao.config.oauth.response.Token;
import com.eltavel.business.fengniao.oauth.BaseOauthRequest;

import java.util.Map;

public class ServerRefreshTokenRequest extends BaseOauthRequest {

    /**
     * Read each time the maps are built, so calling setContext after construction changes the app
     * id and secret key that later calls send.
     */
    private Config context;
    /**
     * 商户ID
     */
    private String merchantId;
    /**
     * 时间戳
     */
    private String timestamp;
    /**
     * 签名
     */
    private String signature;
    /**
     * 刷新令牌
     */
    private String refreshToken;

    public ServerRefreshTokenRequest(Config context) {
        this.context = context;
    }

    @Override
    public Class<Token> getResponseClass() {
        return Token.class;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Config getContext() {
        return context;
    }

    public void setContext(Config context) {
        this.context = context;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // Authorization is set on each call rather than in the constructor, so it always reflects
        // the current context; the third argument is the literal "oauth".
        setAuthorization(context.getAppId(), context.getSecretKey(), "oauth");
        return headerMap;
    }

    @Override
    public Map<String, String> getBodyMap() {
        // Fields are read at call time, so every setter must run before this; an unset field
        // reaches putBodyParam as null, and what happens to it is up to BaseOauthRequest.
        putBodyParam("grant_type", "refresh_token");
        putBodyParam("merchant_id", getMerchantId());
        putBodyParam("app_id", context.getAppId());
        putBodyParam("timestamp", getTimestamp());
        putBodyParam("signature", getSignature());
        putBodyParam("refresh_token", refreshToken);
        return bodyMap;
    }

}
