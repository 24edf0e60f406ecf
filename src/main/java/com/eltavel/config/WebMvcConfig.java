package com.eltavel.config;

import com.eltavel.common.interceptor.NewAuthInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册拦截器
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Autowired
    private NewAuthInterceptor newAuthInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // 美团直连下单与订单消息查询：query 参数 sign 对请求体验签
        registry.addInterceptor(newAuthInterceptor).addPathPatterns("/access2/mt/local/order/**", "/access/mt/order/msg/**");
    }
}
