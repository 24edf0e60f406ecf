/*
 * Translates the system's order cancel reasons into the provider's cancel reason codes and texts.
 * A static table filled at class load maps each SysOrderCancel to one provider reason, and
 * getBySysCode resolves a system code through it.
 */
package com.eltavel.business.sf.local.constants;

import com.eltavel.business.enums.SysOrderCancel;

import java.util.HashMap;

/**
 *  顺丰同城配 订单取消原因枚举
 *
 */
public enum SfLocalOrderCancel {
    STOP(300, "计划有变，暂时不需要寄件了"),
    ORDER_MISTAKE(302, "填错订单信息，取消后重新提交"),
    SHIPER_CANCEL(303,"骑士要求取消"),
    NO_PRODUCT(304, "暂时无法提供待配送物品"),
    ORDER_REPEAT(306, "重复下单，取消此单"),
    SHIPER_TIME_OUT(309, "骑士上门时间太长"),
    NO_SHIPER(312, "无人接单，换用其他平台寄件"),
    OTHER(313, "其他，请注明原因");

    private static final HashMap<SysOrderCancel, SfLocalOrderCancel> map = new HashMap<>();

    private final Integer code;

    private final String desc;

    static {
        map.put(SysOrderCancel.C_VOLUNTARILY, STOP);
        map.put(SysOrderCancel.C_ORDER_INFO, ORDER_MISTAKE);
        // Both order-info reasons share ORDER_MISTAKE (302).
        map.put(SysOrderCancel.C_UPDATEINFO, ORDER_MISTAKE);
        map.put(SysOrderCancel.C_PRODUCT_PROBLEM, NO_PRODUCT);
        map.put(SysOrderCancel.C_OTHER, OTHER);
        // No provider reason matches a service-attitude complaint, so it is sent as OTHER (313).
        map.put(SysOrderCancel.S_ATTITUDE, OTHER);
        map.put(SysOrderCancel.S_TIME_OUT, SHIPER_TIME_OUT);
        map.put(SysOrderCancel.S_CANCEL, SHIPER_CANCEL);

        map.put(SysOrderCancel.OTHER, OTHER);
    }

    SfLocalOrderCancel(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return code;
    }

    public String desc() {
        return desc;
    }

    /**
     * Returns null for any SysOrderCancel not in the map; ORDER_REPEAT and NO_SHIPER are never
     * returned, because no system reason maps to them.
     */
    public static SfLocalOrderCancel getBySysCode(Integer code) {
        return map.get(SysOrderCancel.getByCode(code));
    }
}
