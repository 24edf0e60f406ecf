/*
 * Keeps per-thread context: a map of merchant third channels keyed by type, and the current
 * servlet request. remove clears both, since values otherwise persist on a reused thread.
 */
package com.eltavel.util;

import com.eltavel.business.po.MerchantThirdChannel;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求
 */
public class RequestHolder {
    /**
     * Inheritable, so threads started by the setting thread see the same map; the request holder
     * is not inherited.
     */
    public static final ThreadLocal<Map<String, MerchantThirdChannel>> merchantThirdChannelThreadLocal = new InheritableThreadLocal<>();
    private static final ThreadLocal<HttpServletRequest> requestHolder = new ThreadLocal<>();

    public static void add(Map<String, MerchantThirdChannel> map){
        merchantThirdChannelThreadLocal.set(map);
    }

    public static void add(HttpServletRequest request){
        requestHolder.set(request);
    }

    public static Map<String,MerchantThirdChannel> getMtc(){
        return merchantThirdChannelThreadLocal.get();
    }

    public static MerchantThirdChannel getMtc(String type){
        // Throws NullPointerException when no map was set for this thread.
        return merchantThirdChannelThreadLocal.get().get(type);
    }

    public static HttpServletRequest getCurrentRequest(){
        return requestHolder.get();
    }

    public static void remove(){
        merchantThirdChannelThreadLocal.remove();
        requestHolder.remove();
    }
}
