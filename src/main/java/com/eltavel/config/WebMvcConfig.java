/*
 * Registers the servlet interceptors and the URL patterns each one guards. JWT checks cover
 * management endpoints, MtcInterceptor covers endpoints acting on a merchant's logistics channel,
 * and NewAuthInterceptor and AuthInterceptor cover the access endpoints. Three interceptors are
 * injected Spring beans. MtcInterceptor is instead built with new in each of four registrations,
 * each with its own path list.
 */
package com.eltavel.config;

import com.eltavel.common.interceptor.AuthInterceptor;
import com.eltavel.common.interceptor.JWTInterceptor;
import com.eltavel.common.interceptor.MtcInterceptor;
import com.eltavel.common.interceptor.NewAuthInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 拦截器注册（各业务的拦截器都在这里登记）
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    /**
     * These three come from the Spring context by injection; the MtcInterceptor instances below
     * are created directly.
     */
    @Autowired
    private JWTInterceptor jwtInterceptor;

    @Autowired
    private NewAuthInterceptor newAuthInterceptor;

    @Autowired
    private AuthInterceptor authInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // 后台管理：校验登录 token（登录、验证码接口不校验）
        registry.addInterceptor(jwtInterceptor).addPathPatterns("/manage/**", "/account/logout");
        // 同城渠道接口：按请求体的 merchantId、channelType 注入商户的物流渠道身份信息（物流方回调与其它 GET 接口不注入；闪送城市列表的 GET 请求体带 merchantId）
        registry.addInterceptor(new MtcInterceptor()).addPathPatterns("/shop_info/save", "/shop_info/channel_save",
                "/order/valuation", "/order/valuation/muti", "/order/add", "/order/tip_add", "/order/cancel",
                "/order/confirm/goods", "/shansong/order/calculate", "/shansong/order/orderAdd",
                "/shansong/order/orderCanel", "/shansong/order/addTip", "/shansong/order/storeOperation",
                "/shansong/order/cityLists");
        // 全国快递接口：同样注入商户的物流渠道身份信息（物流方推送 /order_express/notify/*、/order_express/route/* 不注入）
        registry.addInterceptor(new MtcInterceptor()).addPathPatterns("/order_express/sieve", "/order_express/valuation",
                "/order_express/add", "/order_express/cancel", "/order_express/route");
        // 蜂鸟接口：同样注入商户的物流渠道身份信息（/fengniao/serverToken 不读取，不注入）
        registry.addInterceptor(new MtcInterceptor()).addPathPatterns("/fengniao/**").excludePathPatterns("/fengniao/serverToken");
        // 京东物流：校验 query 参数 sign
        registry.addInterceptor(newAuthInterceptor).addPathPatterns("/access2/jdlogistics/**");
        // 顺丰医药 v2：body 中 appId、merchantId 与签名校验
        registry.addInterceptor(authInterceptor).addPathPatterns("/access/sfmedical/**");
        // 美团配送接口（business/mt）：按请求体的 merchantId、channelType 注入美团渠道身份信息（GET 的测试接口不注入）
        registry.addInterceptor(new MtcInterceptor()).addPathPatterns("/mt/order/add_order", "/mt/order/cancel_order",
                "/mt/order/query_order", "/mt/order/shop_create", "/mt/order/shop_query");
        // 美团直连下单与订单消息查询：query 参数 sign 对请求体验签
        registry.addInterceptor(newAuthInterceptor).addPathPatterns("/access2/mt/local/order/**", "/access/mt/order/msg/**");
        // 顺丰同城直连接口：query 参数 sign 对请求体验签
        registry.addInterceptor(newAuthInterceptor).addPathPatterns("/access2/sf/local/**");
    }
}
