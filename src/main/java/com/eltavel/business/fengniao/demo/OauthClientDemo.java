/*
 * Runs a standalone token example outside Spring. A static initializer builds one Config and one
 * OauthClient, shared by all instances; main then exchanges an authorization code for a Token and
 * logs it as JSON. A failure is printed, and the log still runs, showing a null token.
 */
package com.eltavel.business.fengniao.demo;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.fengniao.config.Config;
import com.eltavel.business.fengniao.config.oauth.response.Token;
import com.eltavel.business.fengniao.exception.ServiceException;
import com.eltavel.business.fengniao.oauth.OauthClient;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class OauthClientDemo {

    private static final boolean IS_SANDBOX = false;

    private static final String APP_ID = "app id";

    private static final String SECRET_KEY = "secret key";

    private static final OauthClient CLIENT;

    private static final Config CONFIG;

    static {
        // CONFIG must be built first, because the OauthClient constructor takes it.
        CONFIG = new Config(IS_SANDBOX, APP_ID, SECRET_KEY);
        CLIENT = new OauthClient(CONFIG);
    }

    public static void main(String[] args) {
        final OauthClientDemo demo = new OauthClientDemo();

        demo.serverTokenTest();
    }

    /**
     * 通过授权 code 获取 token
     */
    private void serverTokenTest() {
        String autoCode = "code";
        String redirectUri = "http://localhost:8899/demo";
        String merchantId = "87891";
        // Starts as null so that the log line below still runs when getTokenByCode throws
        // ServiceException.
        Token token = null;
        try {
            // The argument order is code, merchant id, redirect URI, which differs from the order
            // in which the locals are declared.
            token = CLIENT.getTokenByCode(autoCode, merchantId, redirectUri);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        log.info("token:{}", JSON.toJSONString(token));
    }

    /**
     * 通过 refresh token 获取 access token
     *
     */
    private void getTokenByRefreshTokenTest() {

        String refreshToken = "";
        String merchantId = "";
        Token token = null;
        try {
            // Here the merchant id comes before the refresh token.
            token = CLIENT.getTokenByRefreshToken(merchantId, refreshToken);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        log.info("token:{}", JSON.toJSONString(token));
    }

}
