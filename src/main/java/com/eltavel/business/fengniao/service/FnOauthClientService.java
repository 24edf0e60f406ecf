/*
 * Obtains OAuth tokens for a merchant and keeps them in Redis. An authorization code arriving by
 * callback is stored under a key for the current date. serverToken later reads that day's code and
 * exchanges it, while getTokenByRefreshToken exchanges the refresh token from the cached token.
 * Both build a Config and OauthClient per call, throw IllegalMonitorStateException when no token
 * results, and store the result through tokenCache, whose entries the two getters read back.
 */
package com.eltavel.business.fengniao.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.fengniao.config.Config;
import com.eltavel.business.fengniao.config.oauth.response.Token;
import com.eltavel.business.fengniao.entity.callback.FnOauthCodeCallbackReq;
import com.eltavel.business.fengniao.exception.ServiceException;
import com.eltavel.business.fengniao.oauth.OauthClient;

import java.time.LocalDate;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class FnOauthClientService {
    private static final Logger log = LoggerFactory.getLogger(FnOauthClientService.class);

    private final StringRedisTemplate redisTemplate;

    /**
     * Every Redis key here starts with this prefix: prefix plus ISO date for the day's code, or
     * prefix plus merchant id plus _AccessToken or _Token for tokens.
     */
    private static final String FN_CACHE_PREFIX = "fengniao:";

    /**
     * Every Config built here receives true for this flag.
     */
    private static final boolean IS_SANDBOX = true;

    /**
     * One code is kept per date, not per merchant, so a second callback on the same day overwrites
     * the first; a code stored just before midnight is not found by a serverToken call made after
     * it.
     */
    public void receivOauthCode(FnOauthCodeCallbackReq req) {
        // 缓存code
        redisTemplate.opsForValue().set(FN_CACHE_PREFIX + LocalDate.now().toString(), req.getCode(), 24, TimeUnit.HOURS);
    }

    public void serverToken(String appId, String secretKey, String merchantId) {
        Config fnConfig = new Config(IS_SANDBOX, appId, secretKey);
        OauthClient fnOauthSdkClient = new OauthClient(fnConfig);

        // 从缓存中获取授权码
        String autoCode = redisTemplate.opsForValue().get(FN_CACHE_PREFIX + LocalDate.now().toString());
        String redirectUri = "http://localhost:8899/demo";
        Token token = null;
        // A ServiceException is printed and swallowed, leaving token null so that validFnToken
        // below turns it into IllegalMonitorStateException.
        try {
            token = fnOauthSdkClient.getTokenByCode(autoCode, merchantId, redirectUri);
        } catch (ServiceException e) {
            e.printStackTrace();
        }

        log.info("token:{}", JSON.toJSONString(token));
        validFnToken(token);
        tokenCache(token, merchantId);
    }

    /**
     * Null check shared by every token path; it throws the unchecked IllegalMonitorStateException
     * with one fixed message, whether the code exchange, the refresh token or a cached entry was
     * missing.
     */
    private void validFnToken(Object o) {
        if (Objects.isNull(o)) {
            throw new IllegalMonitorStateException("蜂鸟即配授权码获取Token失败");
        }
    }

    public void getTokenByRefreshToken(String appId, String secretKey, String merchantId) {
        Config fnConfig = new Config(IS_SANDBOX, appId, secretKey);
        OauthClient fnOauthSdkClient = new OauthClient(fnConfig);

        String refreshToken = getTokenFromCache(merchantId).getRefreshToken();
        // Throws when no token or refresh token is cached for the merchant under the _Token key.
        validFnToken(refreshToken);

        Token token = null;
        try {
            // The returned token replaces both cache entries in tokenCache, which restarts their
            // lifetimes.
            token = fnOauthSdkClient.getTokenByRefreshToken(merchantId, refreshToken);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        log.info("token:{}", JSON.toJSONString(token));
        validFnToken(token);
        tokenCache(token, merchantId);
    }

    private void tokenCache(Token token, String merchantId) {
        // _AccessToken lives for the token's getExpireIn lifetime and _Token for its getReExpireIn
        // lifetime, in seconds. _AccessToken holds the access token string, and _Token holds the whole Token as JSON.
        redisTemplate.opsForValue().set(FN_CACHE_PREFIX + merchantId + "_AccessToken", token.getAccessToken(), token.getExpireIn(), TimeUnit.SECONDS);
        // When getExpireIn is shorter than getReExpireIn, getAccessTokenFromCache starts throwing
        // before _Token expires, and getTokenByRefreshToken can still renew during that gap.
        redisTemplate.opsForValue().set(FN_CACHE_PREFIX + merchantId + "_Token", JSON.toJSONString(token), token.getReExpireIn(), TimeUnit.SECONDS);
    }

    /**
     * Throws IllegalMonitorStateException, rather than returning null, when the entry is absent or
     * expired.
     */
    public String getAccessTokenFromCache(String merchantId) {
        String token = redisTemplate.opsForValue().get(FN_CACHE_PREFIX + merchantId + "_AccessToken");
        validFnToken(token);
        return token;
    }

    public Token getTokenFromCache(String merchantId) {
        String token = redisTemplate.opsForValue().get(FN_CACHE_PREFIX + merchantId + "_Token");
        validFnToken(token);
        // The stored JSON is decoded with fastjson, the same library that wrote it in tokenCache.
        return JSON.parseObject(token, Token.class);
    }

    public FnOauthClientService(final StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }
}
