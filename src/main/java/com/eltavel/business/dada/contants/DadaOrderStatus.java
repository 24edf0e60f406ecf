package com.eltavel.business.dada;

import java.util.HashMap;
import java.util.Map;

public enum OrderStatusEnum {

    /**
     * Codes are not contiguous: 6 and 7 are unused, and 100 and 1000 are extra states.
     */
    PRE(0, "预发布"),
    PENDING(1, "待接单"),
    TO_BE_COLLECTED(2, "待取货"),
    IN_DELIVERY(3, "配送中"),
    FINISHED(4, "已完成"),
    CANCELED(5, "已取消"),
    ASSIGNEE(8, "指派单"),
    EXCEPTION_RETURN(9, "妥投异常之物品返回中"),
    EXCEPTION_FINISHED(10, "妥投异常之物品返回完成"),
    ARRIVAL_SHOP(100, "骑士到店"),
    ERROR(1000, "创建达达运单失败")
    ;

    private Integer value;
    private String display;

    /**
     * Built once at class load from values(), mapping each code to its constant. The codes are
     * distinct, so no entry is overwritten.
     */
    private static Map<Integer, OrderStatusEnum> valueMap = new HashMap<>();

    static {
        for(OrderStatusEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    OrderStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }


}
