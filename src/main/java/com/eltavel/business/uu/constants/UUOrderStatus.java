/*
 * Maps UU order status codes to enum constants, and those on to SysOrderStatus, through a static
 * HashMap filled once at class load. INVALID has no entry in that table, which is how an unknown
 * code ends up as null in getSysByUUCode.
 */
package com.eltavel.business.uu.constants;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * UU 订单状态
 */
public enum UUOrderStatus {
    ORDERED(1, "下单成功"),
    GRAB_ORDER(3, "跑男抢单"),
    ARRIVAL_SHOP(4, "已到达"),
    PICKED_UP(5, "已取件"),
    ARRIVED(6, "到达目的地"),
    RECEIVED(10, "收件人已收货"),
    CANCELED(-1, "订单取消"),
    INVALID(9999, "无效状态码");

    private final Integer code;
    private final String desc;

    private static final Map<UUOrderStatus, SysOrderStatus> map = new HashMap<>();

    static {
        map.put(ORDERED, SysOrderStatus.PENDING);
        map.put(GRAB_ORDER, SysOrderStatus.GRAB_ORDER);
        map.put(ARRIVAL_SHOP, SysOrderStatus.ARRIVAL_SHOP);
        map.put(PICKED_UP, SysOrderStatus.IN_DELIVERY);
        map.put(ARRIVED, SysOrderStatus.ARRIVED);
        map.put(RECEIVED, SysOrderStatus.FINISHED);
        map.put(CANCELED, SysOrderStatus.CANCELED);
    }

    UUOrderStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return code;
    }

    public String desc() {
        return desc;
    }

    public static UUOrderStatus getByCode(Integer code) {
        // Linear scan of values() using Integer.equals, so a null or unlisted code such as 2
        // returns INVALID instead of throwing.
        return Stream.of(values()).filter(e -> e.code.equals(code)).findFirst().orElse(INVALID);
    }

    /**
     * UU 状态转系统状态；未知状态返回 null
     */
    public static SysOrderStatus getSysByUUCode(Integer code) {
        // Example: 5 gives PICKED_UP and then IN_DELIVERY; 2 gives INVALID, which has no entry, so
        // null.
        return map.get(getByCode(code));
    }
}
