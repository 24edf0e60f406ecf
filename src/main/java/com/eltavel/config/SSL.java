package com.eltavel.config;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * emsx.certificate 不为 true 时使用的 HTTPS 请求工厂：证书与主机名按 JVM 默认的信任库校验
 */
public class SSL extends SimpleClientHttpRequestFactory {
}
