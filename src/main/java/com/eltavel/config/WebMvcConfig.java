package com.eltavel.config;

import com.eltavel.common.interceptor.NewAuthInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 拦截器注册
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Autowired
    private NewAuthInterceptor newAuthInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // 京东物流：校验 query 参数 sign
        registry.addInterceptor(newAuthInterceptor).addPathPatterns("/access2/jdlogistics/**");
    }
}
