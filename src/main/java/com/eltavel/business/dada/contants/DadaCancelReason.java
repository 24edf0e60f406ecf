/*
 * Translates the system's cancel-reason codes into Dada cancel reasons. getBySysCode first turns
 * an integer into a SysOrderCancel through SysOrderCancel.getByCode, then reads the fixed table
 * built at class load. Several system reasons share one Dada reason: C_UPDATEINFO and C_ORDER_INFO
 * both give ORDER_INFO_ERROR, and three reasons fall back to OTHER (code 10000).
 */
package com.eltavel.business.dada.contants;

import com.eltavel.business.enums.SysOrderCancel;

import java.util.HashMap;
import java.util.Map;

/**
 * 达达取消原因
 */
public enum DadaCancelReason {
    NO_RIDER(1, "没有配送员接单"),
    RIDER_NOT_COME(2, "配送员没来取货"),
    RIDER_ATTITUDE(3, "配送员态度太差"),
    CUSTOMER_CANCEL(4, "顾客取消订单"),
    ORDER_INFO_ERROR(5, "订单填写错误"),
    RIDER_ASK_CANCEL(34, "配送员让我取消此单"),
    NO_NEED(36, "我不需要配送了"),
    OTHER(10000, "其他"),
    ;

    private final Integer code;

    private final String desc;

    /**
     * Written only in the static block below and only read afterwards; a SysOrderCancel left out
     * of it makes getBySysCode return null.
     */
    private static final Map<SysOrderCancel, DadaCancelReason> map = new HashMap<>();

    static {
        map.put(SysOrderCancel.C_VOLUNTARILY, CUSTOMER_CANCEL);
        map.put(SysOrderCancel.C_UPDATEINFO, ORDER_INFO_ERROR);
        map.put(SysOrderCancel.C_PRODUCT_PROBLEM, NO_NEED);
        map.put(SysOrderCancel.C_ORDER_INFO, ORDER_INFO_ERROR);
        map.put(SysOrderCancel.C_OTHER, OTHER);
        map.put(SysOrderCancel.S_ATTITUDE, RIDER_ATTITUDE);
        map.put(SysOrderCancel.S_TIME_OUT, RIDER_NOT_COME);
        map.put(SysOrderCancel.S_CANCEL, RIDER_ASK_CANCEL);
        map.put(SysOrderCancel.S_NO_RIDER, NO_RIDER);
        map.put(SysOrderCancel.SYS_OTHER, OTHER);
        map.put(SysOrderCancel.OTHER, OTHER);
    }

    DadaCancelReason(Integer code, String desc) {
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
     * 根据系统取消码获取达达取消原因
     */
    public static DadaCancelReason getBySysCode(Integer code) {
        // Two lookups, integer to SysOrderCancel and then SysOrderCancel to Dada reason, so a
        // system reason without an entry yields null rather than an exception.
        return map.get(SysOrderCancel.getByCode(code));
    }
}
