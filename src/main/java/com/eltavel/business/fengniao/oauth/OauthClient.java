/*
 * Obtains access tokens for a merchant in two ways, from an authorization code or from a refresh
 * token, using the app id and secret key held in Config. Both methods follow the same order: build
 * a DefaultOauthClient for the operation, fill a request object, stamp it with the current
 * millisecond time, sign the sorted parameters with the secret key, attach the signature and
 * execute, then return the parsed Token. Failures surface as the ServiceException thrown by
 * execute.
 */
package com.eltavel.business.fengniao.oauth;

import com.eltavel.business.fengniao.config.Config;
import com.eltavel.business.fengniao.config.oauth.response.Token;
import com.eltavel.business.fengniao.exception.ServiceException;
import com.eltavel.business.fengniao.oauth.impl.DefaultOauthClient;
import com.eltavel.business.fengniao.oauth.request.ServerRefreshTokenRequest;
import com.eltavel.business.fengniao.oauth.request.ServerTokenRequest;
import com.eltavel.business.fengniao.utils.SignatureUtil;

/**
 * 授权客户端
 */
public class OauthClient {

    private Config config;

    private IoauthClient ioAuthClient = null;

    public OauthClient(Config config) {
        this.config = config;
    }

    /**
     * 通过授权码获取AccessToken
     */
    public Token getTokenByCode(String authCode, String merchantId, String redirectUri) throws ServiceException {
        ioAuthClient = new DefaultOauthClient(config, "token");
        //参数组装
        ServerTokenRequest serverTokenRequest = new ServerTokenRequest(config);
        serverTokenRequest.setCode(authCode);
        serverTokenRequest.setMerchantId(merchantId);
        serverTokenRequest.setRedirectUri(redirectUri);
        // The same timestamp string goes into both the request and the signed parameters; calling
        // currentTimeMillis a second time for either one would make the two disagree.
        String timestamp = "" + System.currentTimeMillis();
        serverTokenRequest.setTimestamp(timestamp);
        //获取签名
        String sortedParamsStr = SignatureUtil.sortGetTokenParams(config.getAppId(), merchantId, timestamp, authCode);
        String signature = SignatureUtil.genSignature(config.getSecretKey(), sortedParamsStr);

        serverTokenRequest.setSignature(signature);
        //请求获取token
        Token token = ioAuthClient.execute(serverTokenRequest, Token.class);

        return token;
    }

    /**
     * 通过刷新令牌获取AccessToken
     */
    public Token getTokenByRefreshToken(String merchantId, String refreshToken) throws ServiceException {
        ioAuthClient = new DefaultOauthClient(config, "refreshToken");
        //参数组装
        ServerRefreshTokenRequest refreshTokenRequest = new ServerRefreshTokenRequest(config);
        refreshTokenRequest.setRefreshToken(refreshToken);
        refreshTokenRequest.setMerchantId(merchantId);
        String timestamp = "" + System.currentTimeMillis();
        refreshTokenRequest.setTimestamp(timestamp);
        //获取签名
        String sortedParamsStr = SignatureUtil.sortRefreshTokenParams(config.getAppId(), merchantId, timestamp, refreshToken);
        String signature = SignatureUtil.genSignature(config.getSecretKey(), sortedParamsStr);

        refreshTokenRequest.setSignature(signature);
        //请求获取token
        Token token = ioAuthClient.execute(refreshTokenRequest, Token.class);

        return token;
    }

}
