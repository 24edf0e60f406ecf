/*
 * Static registry of express-order strategies keyed by a type string. Implementations add
 * themselves through register and are fetched by the same key. A later registration under a key
 * replaces the earlier one.
 */
package com.eltavel.business.strategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 渠道策略工厂,新增渠道需要将渠道的业务处理类注入到map中
 */
public class ExpressChannelFactory {

    private static final Map<String, IOrderExpress> orderTypes = new ConcurrentHashMap<>();

    public static IOrderExpress getOrderType(String type) {
        return orderTypes.get(type);
    }

    public static void register(String type, IOrderExpress iOrderExpress) {
        orderTypes.put(type, iOrderExpress);
    }

}
