/*
 * Static registry that maps a channel type string to its order strategy and, separately, to its
 * shop strategy. Implementations add themselves through register at startup, and callers fetch
 * them by the same key. A later register call for a key replaces the earlier entry.
 */
package com.eltavel.business.strategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道策略工厂,新增渠道需要将渠道的业务处理类注入到map中
 */
public class ChannelFactory {

    private static final Map<String, IOrder> orderChannel = new HashMap<>();
    private static final Map<String, IShopService> shopChannel = new HashMap<>();

    public static IOrder getOrderChannel(String type) {
        return orderChannel.get(type);
    }

    public static IShopService getShopChannel(String type) {
        return shopChannel.get(type);
    }

    public static void register(String type, IOrder iOrder) {
        orderChannel.put(type, iOrder);
    }

    public static void register(String type, IShopService shopService) {
        shopChannel.put(type, shopService);
    }

}
