/*
 * Lists the local-delivery order states, each pairing a numeric code with Chinese display text;
 * the codes are sparse (1, 2, 10 up to 1000), so they are stored on each constant rather than
 * taken from ordinal().
 */
package com.eltavel.business.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 同城配送订单状态
 */
public enum SfLocalOrderStatusEnum {
    CREATING(1, "订单创建"),
    CANCELED(2, "订单取消"),
    PENDING(10, "配送员接单"),
    ARRIVAL(12, "配送员到店"),
    IN_DELIVERY(15, "配送中"),
    FINISHED(17, "配送完成"),
    SUSPICIOUS(28, "可疑单被据单"),
    EXCEPTION(1000, "订单异常");

    private Integer value;
    private String display;
    private static Map<Integer, SfLocalOrderStatusEnum> valueMap = new HashMap<>();

    SfLocalOrderStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    static {
        // Enum constants are built before the other static initialisers run, so values() is
        // complete here; the codes are distinct, so no map entry overwrites another.
        for (SfLocalOrderStatusEnum statusEnum : SfLocalOrderStatusEnum.values()) {
            valueMap.put(statusEnum.value, statusEnum);
        }
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }
}
