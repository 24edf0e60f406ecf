/*
 * Static registry mapping a type string to its IOrder handler: register adds or replaces one,
 * getOrderType returns it or null if absent.
 */
package com.eltavel.business;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: 订单入口
 **/
public class ChannelFactory {
    private static  Map<String,IOrder> orderTypes = new ConcurrentHashMap<>();

    public static IOrder getOrderType(String type){
        return orderTypes.get(type);
    }

    public static void register(String type,IOrder iOrder  ){
        orderTypes.put(type,iOrder);
    }
}
