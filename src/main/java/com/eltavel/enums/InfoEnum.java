/*
 * Holds error messages for placing, querying, confirming or cancelling, filtering and routing
 * orders, with each group in its own range of tens (10s through 50s). At class load, the static
 * block maps every code to its constant, and getByValue uses that map to turn a code back into a
 * constant.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

public enum  InfoEnum implements IBaseEnum{

    /**
     * 下单系列
     */
    ORDER_APPLY_EXIST(10, "此业务订单已经存在顺丰的订单"),
    ORDER_APPLY_ERROR(11, "下单失败"),

    /**
     * 订单查询系列
     */
    ORDER_SEARCH_FAIL(20, "查询订单失败"),

    /**
     * 取消订单系列
     */
    ORDER_CONFIRM_NOT_EXIST(30, "顺丰订单中无此业务订单或该订单已被取消"),
    ORDER_CONFIRM_CANCELED(31, "此订单已取消，切勿重复取消"),
    ORDER_CONFIRM_FAIL(32, "确认或取消订单失败"),
    /**
     * 筛选订单
     */
    ORDER_FILTER_ERROR(40, "筛选订单出错"),
    /**
     * 路由查询
     */
    ORDER_ROUTE_ERROR(50, "路由查询出错"),
    /**
     * This lone semicolon closes the constant list after the trailing comma on the last entry.
     */
    ;



    private Integer value;
    private String display;

    /**
     * Keyed by code; no two constants share a code, so no put overwrites another.
     */
    private static Map<Integer, InfoEnum> valueMap = new HashMap<Integer, InfoEnum>();

    static {
        for (InfoEnum item : InfoEnum.values()) {
            valueMap.put(item.value, item);
        }
    }

    InfoEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public String getDisplay() {
        return display;
    }

    /**
     * An unknown code such as 33, or null, finds nothing in the map, so this throws
     * IllegalArgumentException instead of returning null.
     */
    public static InfoEnum getByValue(Integer value) {
        InfoEnum item = valueMap.get(value);
        if (item == null) {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return item;
    }
}
