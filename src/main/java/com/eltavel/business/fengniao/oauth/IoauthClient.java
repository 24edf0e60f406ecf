package com.eltavel.business.fengniao.oauth;

import com.eltavel.business.fengniao.exception.ServiceException;

import java.lang.reflect.Type;

/**
 * Description OpenApi接口类
 */
public interface IoauthClient {

    <T> T execute(OauthRequest request,Type cls) throws ServiceException;
}
