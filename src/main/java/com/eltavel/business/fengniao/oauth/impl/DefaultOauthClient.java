/*
 * Posts an OAuth request's body and headers to one token endpoint and turns the JSON reply into a
 * typed result. The endpoint is fixed at construction by joining the config's OAuth API URL with a
 * path. execute sends the request through WebUtils.doPost and parses the reply into
 * BaseBizResponse. A non-200 code is mapped through toException; otherwise the businessData field
 * is parsed into the requested type. I/O failures are rethrown as ServiceException carrying the
 * original message.
 */
package com.eltavel.business.fengniao.oauth.impl;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.fengniao.config.Config;
import com.eltavel.business.fengniao.entity.base.BaseBizResponse;
import com.eltavel.business.fengniao.exception.ServerErrorException;
import com.eltavel.business.fengniao.exception.ServiceException;
import com.eltavel.business.fengniao.oauth.IoauthClient;
import com.eltavel.business.fengniao.oauth.OauthRequest;
import com.eltavel.business.fengniao.utils.StringUtils;
import com.eltavel.business.fengniao.utils.WebUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultOauthClient implements IoauthClient {

    private static final Logger log = LoggerFactory.getLogger(DefaultOauthClient.class);

    private final Config context;
    /**
     * Timeouts in milliseconds, passed on every post: 15 seconds to connect and 30 seconds to
     * read.
     */
    private final int connectTimeout = 15000;
    private final int readTimeout = 30 * 1000;

    private final String serverHostUrl;

    public DefaultOauthClient(Config context, String oauthTokenUrl) {
        this.context = context;
        // The path is appended as-is, so whether a slash separates the two parts depends on the
        // values given.
        this.serverHostUrl = context.getOauthApiUrl() + oauthTokenUrl;
    }

    @Override
    public <T> T execute(OauthRequest request, Type type) throws ServiceException {
        try {
            // A fresh request id from WebUtils.getReqId is passed on each call, and the header and
            // body maps are built by the request object at this moment.
            String respJson = WebUtils.doPost(context, serverHostUrl, request.getBodyMap(), "UTF-8", WebUtils.getReqId(), connectTimeout, readTimeout, request.getHeaderMap());
            log.debug("响应结果:{}", respJson);
            BaseBizResponse bizResponse = JSON.parseObject(respJson, BaseBizResponse.class);
            // Any code other than the string "200" is a failure. A reply that parses to null is
            // treated as a server error.
            if (bizResponse == null) {
                throw new ServerErrorException();
            }
            if (!"200".equals(bizResponse.getCode())) {
                // 错误处理
                ServiceException serviceException = toException(bizResponse);
                if (serviceException != null) {
                    throw serviceException;
                } else {
                    throw new ServerErrorException();
                }
            }
            // Passing Void.TYPE skips parsing businessData, for calls whose only outcome is
            // success or an exception.
            if (type == Void.TYPE) {
                return null;
            }

            String businessData = bizResponse.getBusinessData();
            // businessData is itself a JSON string, parsed a second time into the caller's type;
            // the assignment to T is unchecked.
            T value = JSON.parseObject(businessData, type);

            return value;
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException(e.getMessage());
        }
    }

    /**
     * Returns null when StringUtils.isEmpty reports the code empty, which makes execute throw
     * ServerErrorException instead; otherwise it wraps the reply's msg, whatever its value.
     */
    private static ServiceException toException(BaseBizResponse error) throws ServiceException {
        String code = error.getCode();
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        String message = error.getMsg();
        return new ServiceException(message);
    }
}
