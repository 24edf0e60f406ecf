package com.jd.open.api.sdk.request;

/**
 * 替身：京东开放平台 SDK 的请求接口。两个方法不是 getter，请求转 JSON 时只带业务字段。
 */
public interface JdRequest<T> {

    /**
     * 接口方法名（按请求类名得出）
     */
    String apiMethod();

    /**
     * 应答解析成的响应类
     */
    Class<T> responseClass();
}
