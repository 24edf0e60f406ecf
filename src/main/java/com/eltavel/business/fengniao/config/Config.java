/*
 * Carries the credentials and endpoint roots for calls to the delivery platform. The constructor
 * takes the app key and secret plus a sandbox flag and picks the matching server, open API and
 * business API roots from BasicUrl. Setters let callers replace any value afterwards. postUrl is
 * not set by the constructor, so it stays null until setPostUrl is called.
 */
package com.eltavel.business.fengniao.config;

import com.eltavel.business.fengniao.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 蜂鸟配置类
 */
public class Config {

    private static final Logger log = LoggerFactory.getLogger(Config.class);
    /**
     * 申请的appKey
     */
    private String appId;
    /**
     * 申请的appSecret
     */
    private String secretKey;
    /**
     * 服务器地址
     */
    private String serverUrl;
    /**
     * 用于Open API地址
     */
    private String oauthApiUrl;
    private String postUrl;
    /**
     * 用于蜂鸟接口api地址
     */
    private String bizApiUrl;

    /**
     * @param isSandbox (是否使用沙箱) true:沙箱  false:生产
     * @param appKey    (申请的appKey)
     * @param appSecret (申请的appSecret)
     * 开发者务必使用正确的App Id　和 Secret Key
     */
    public Config(boolean isSandbox, String appKey, String appSecret) {
        // A missing key or secret is only logged, not rejected, so the object is still built and
        // keeps whatever values were passed, including null or empty ones.
        if (!StringUtils.areNotEmpty(appKey, appSecret)) {
            log.error("appKey and appSecret is required.");
        }
        this.appId = appKey;
        this.secretKey = appSecret;

        // All three URLs are switched by the same branch, so the constructor always yields a
        // consistent sandbox or production set; calling the setters individually afterwards can
        // mix the two environments.
        if (isSandbox) {
            this.serverUrl = BasicUrl.SANDBOX_SERVER;
            this.oauthApiUrl = BasicUrl.OpenApi.SANDBOX_API;
            this.bizApiUrl = BasicUrl.OpenApi.BIZ_URL_SANDBOX_API;
        } else {
            this.serverUrl = BasicUrl.PRODUCTION_SERVER;
            this.oauthApiUrl = BasicUrl.OpenApi.PRODUCTION_API;
            this.bizApiUrl = BasicUrl.OpenApi.BIZ_URL_PRODUCTION_API;
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getOauthApiUrl() {
        return oauthApiUrl;
    }

    public void setOauthApiUrl(String oauthApiUrl) {
        this.oauthApiUrl = oauthApiUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getBizApiUrl() {
        return bizApiUrl;
    }

    public void setBizApiUrl(String bizApiUrl) {
        this.bizApiUrl = bizApiUrl;
    }
}
