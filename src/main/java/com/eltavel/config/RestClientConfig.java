/*
 * Builds the RestTemplate bean on a request factory with 15-second connect and read timeouts. The
 * EmsApiConfig certificate flag picks the factory type.
 */
package com.eltavel.config;

import com.eltavel.business.emsx.config.EmsApiConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestClientConfig {
    @Autowired
    private EmsApiConfig config;

    @Bean
    public RestTemplate restTemplate(ClientHttpRequestFactory factory) {
        return new RestTemplate(factory);
    }

    @Bean
    public ClientHttpRequestFactory simpleClientHttpRequestFactory() {
        Boolean certificate = config.getCertificate();
        // Only a true flag uses the plain factory; null or false falls to the SSL factory.
        if (null != certificate && Boolean.TRUE == certificate) {
            SimpleClientHttpRequestFactory factory = new SimpleClientHttpRequestFactory();
            // 设置connectTimeout，连接超时
            factory.setConnectTimeout(15000);
            // 设置readTimeout，读超时
            factory.setReadTimeout(15000);
            return factory;
        } else {
            SSL factory = new SSL();
            factory.setReadTimeout(15000);
            factory.setConnectTimeout(15000);
            return factory;
        }
    }
}
