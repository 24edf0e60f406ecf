/*
 * Lists the Shansong order states (20 to 60) and translates each into the system's SysOrderStatus.
 * A raw state number is resolved by getByCode, and getSysBySsCode then looks the result up in a
 * static map filled at class load. Every constant has a map entry.
 */
package com.eltavel.business.shansong.constants;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public enum SsOrderStatus {
    DISPATCH(20,"派单中"),
    PICKING_UP(30,"取货中"),
    FLASHING(40,"闪送中"),
    ARRIVED(50,"已完成"),
    CANCEL(60,"已取消");

    SsOrderStatus(Integer state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    private final Integer state;
    private final String desc;

    public Integer state(){return this.state;}

    public String desc(){return this.desc;}

    private static final Map<SsOrderStatus,SysOrderStatus> map = new HashMap<>();

    static {
        map.put(DISPATCH, SysOrderStatus.PENDING);
        map.put(PICKING_UP, SysOrderStatus.GRAB_ORDER);
        map.put(FLASHING, SysOrderStatus.IN_DELIVERY);
        map.put(ARRIVED, SysOrderStatus.FINISHED);
        map.put(CANCEL, SysOrderStatus.CANCELED);
    }

    /**
     * A state not listed in this enum throws IllegalArgumentException from getByCode, not null.
     * Example: 40 resolves to FLASHING, which maps to IN_DELIVERY.
     */
    public static SysOrderStatus getSysBySsCode(Integer code) {
        return map.get(SsOrderStatus.getByCode(code));
    }

    /**
     * Scans the constants in declaration order. A null state matches nothing, so it throws
     * IllegalArgumentException rather than NullPointerException.
     */
    public static SsOrderStatus getByCode(Integer state) {
        return Stream.of(values())
                .filter(e->e.state.equals(state))
                .findFirst()
                .orElseThrow(()->new IllegalArgumentException("无效闪送状态码"));
    }
}
