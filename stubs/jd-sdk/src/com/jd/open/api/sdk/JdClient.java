package com.jd.open.api.sdk;

import com.jd.open.api.sdk.request.JdRequest;

/**
 * 替身：京东开放平台 SDK 的客户端接口（厂商 jar 不在 Maven Central），按本项目调用方写成。
 */
public interface JdClient {

    /**
     * 发送请求到客户端的服务地址，并把应答解析成请求对应的响应类
     */
    <T> T execute(JdRequest<T> request) throws Exception;
}
