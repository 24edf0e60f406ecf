/*
 * Translates courier order-status code strings into enum constants, and then into the system's own
 * order statuses. getByCode scans the constants and falls back to INVALID. A static map, filled
 * once at class load, turns a constant into a SysOrderStatus, and getSysBySfLocalCode chains the
 * two steps. isInvalidRoute reuses that chain to get the system codes for TAKEN and IN_DELIVERY.
 */
package com.eltavel.business.sf.express.constants;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * 顺丰同城订单状态
 */
public enum SfExpressOrderStatus {

    /**
     * 订单创建
     */
    CREATING("1", "订单创建"),

    /**
     * 下单已接收
     */
    PENDING("04-40037", "下单已接收"),

    /**
     * 用户取消订单
     */
    CANCELED("00-2000", "客户取消"),

    /**
     * 系统取消订单
     */
    SYS_CANCELED("00-40045-1000", "调度取消"),

    /**
     * 已取件
     */
    TAKEN("05-40003", "已取件"),

    /**
     * 运输中
     */
    IN_DELIVERY("50", "运输中"),

    /**
     * 配送中
     */
    ARRIVED("44", "配送中"),

    /**
     * 送件完成
     */
    FINISHED("80", "已完成"),

    /**
     * 无效状态码
     */
    INVALID("9999", "无效状态码");

    private final String code;
    private final String desc;

    /**
     * 存储顺丰订单状态与系统订单状态的映射关系
     */
    private static final Map<SfExpressOrderStatus, SysOrderStatus> map = new HashMap<>();
    static {
        // CREATING and INVALID have no entry here, so looking them up gives null. CANCELED and
        // SYS_CANCELED both map to the same system status.
        map.put(PENDING, SysOrderStatus.PENDING);
        map.put(CANCELED, SysOrderStatus.CANCELED);
        map.put(SYS_CANCELED, SysOrderStatus.CANCELED);
        map.put(TAKEN, SysOrderStatus.ARRIVAL_SHOP);
        map.put(IN_DELIVERY, SysOrderStatus.IN_DELIVERY);
        map.put(ARRIVED, SysOrderStatus.ARRIVED);
        map.put(FINISHED, SysOrderStatus.FINISHED);
    }

    SfExpressOrderStatus(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }

    public static SfExpressOrderStatus getByCode(String code) {
        // Returns the first constant whose code matches exactly. An unknown or null code gives
        // INVALID, never null.
        return Stream.of(SfExpressOrderStatus.values()).filter(e -> e.code.equals(code)).findFirst().orElse(INVALID);
    }

    /**
     * 获取顺丰同城订单状态在我们系统中的状态
     */
    public static SysOrderStatus getSysBySfLocalCode(String code) {
        // This can return null: for example, code "1" resolves to CREATING, which has no map
        // entry.
        return map.get(SfExpressOrderStatus.getByCode(code));
    }

    public static boolean isInvalid(String code) {
        // True only for "9999"; a null code gives false.
        if(INVALID.code.equals(code)) return true;
        return false;
    }

    /**
     * 系统状态为已取件或运输中对应的状态时返回true
     */
    public static boolean isInvalidRoute(Integer code) {
        // Both values are read through the static map, so they follow any change to the TAKEN or
        // IN_DELIVERY mappings.
        Integer taken = SfExpressOrderStatus.getSysBySfLocalCode(SfExpressOrderStatus.TAKEN.code).code();
        Integer delivery = SfExpressOrderStatus.getSysBySfLocalCode(SfExpressOrderStatus.IN_DELIVERY.code).code();
        // A null argument matches neither value, so it returns false.
        if (taken.equals(code) || delivery.equals(code)) {
            return true;
        }
        return false;
    }
}
