/*
 * Converts status codes reported by the delivery provider into the system's order statuses.
 * getByCode turns a raw code into a constant, falling back to INVALID, and getSysBySfLocalCode
 * then looks that constant up in a static table that points from provider status to
 * SysOrderStatus.
 */
package com.eltavel.business.sf.local.constants;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * 顺丰订单状态
 */
public enum SfLocalOrderStatus {
    CREATING(1, "订单创建"),
    CANCELED(2, "订单取消"),
    PENDING(10, "配送员接单"),
    ARRIVAL(12, "配送员到店"),
    IN_DELIVERY(15, "配送中"),
    FINISHED(17, "配送完成"),
    RIDER_CANCEL(22, "配送员撤单"),
    RIDER_REPORT_EXE(91, "骑士上报异常"),
    SUSPICIOUS(28, "可疑单被据单"),
    EXCEPTION(1000, "订单异常"),
    /**
     * Sentinel returned by getByCode when no constant carries the given code; it is not in the
     * map.
     */
    INVALID(9999, "无效状态码");

    private final Integer code;
    private final String desc;
    /**
     * Maps provider to system, the reverse direction of the goods and cancel tables.
     */
    private static final Map<SfLocalOrderStatus, SysOrderStatus> map = new HashMap<>();

    static {
        map.put(CREATING, SysOrderStatus.PENDING);
        map.put(CANCELED, SysOrderStatus.CANCELED);
        map.put(PENDING, SysOrderStatus.GRAB_ORDER);
        map.put(ARRIVAL, SysOrderStatus.ARRIVAL_SHOP);
        map.put(IN_DELIVERY, SysOrderStatus.IN_DELIVERY);
        map.put(FINISHED, SysOrderStatus.FINISHED);
        // A suspicious order that was refused counts as cancelled on the system side.
        map.put(SUSPICIOUS, SysOrderStatus.CANCELED);
        map.put(EXCEPTION, SysOrderStatus.ERROR);
        map.put(RIDER_REPORT_EXE, SysOrderStatus.ERROR);
        map.put(RIDER_CANCEL, SysOrderStatus.CANCELED);
    }

    SfLocalOrderStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return code;
    }

    public String desc() {
        return desc;
    }

    public static SfLocalOrderStatus getByCode(Integer code) {
        // Linear scan comparing with Integer.equals; a null or unknown code matches nothing and
        // gives INVALID.
        return Stream.of(SfLocalOrderStatus.values()).filter(e -> e.code.equals(code)).findFirst().orElse(INVALID);
    }

    public static SysOrderStatus getSysBySfLocalCode(Integer code) {
        // Example: 12 gives ARRIVAL and then ARRIVAL_SHOP; an unknown code such as 5 gives
        // INVALID, which has no entry, so the result is null.
        return map.get(SfLocalOrderStatus.getByCode(code));
    }
}
