/*
 * Converts Dada order status codes into system order statuses in two steps: valueMap finds the
 * Dada constant for an integer code, then sysMap gives its SysOrderStatus. Both maps are built in
 * static blocks at class load. getSysByDadaCode throws IllegalArgumentException for a code outside
 * the enum, for example 6. code() and desc() return the same values as getValue() and
 * getDisplay().
 */
package com.eltavel.business.dada.contants;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 达达订单状态
 */
public enum DadaOrderStatus {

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
    private static Map<Integer, DadaOrderStatus> valueMap = new HashMap<>();

    static {
        for(DadaOrderStatus e : values()) {
            valueMap.put(e.value, e);
        }
    }

    DadaOrderStatus(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    public Integer code() {
        return value;
    }

    public String desc() {
        return display;
    }

    /**
     * Every constant has an entry; TO_BE_COLLECTED (2) and ASSIGNEE (8) both map to GRAB_ORDER, so
     * the system status cannot tell those two Dada states apart.
     */
    private static final Map<DadaOrderStatus, SysOrderStatus> sysMap = new HashMap<>();

    static {
        sysMap.put(PRE, SysOrderStatus.PRE);
        sysMap.put(PENDING, SysOrderStatus.PENDING);
        sysMap.put(TO_BE_COLLECTED, SysOrderStatus.GRAB_ORDER);
        sysMap.put(IN_DELIVERY, SysOrderStatus.IN_DELIVERY);
        sysMap.put(FINISHED, SysOrderStatus.FINISHED);
        sysMap.put(CANCELED, SysOrderStatus.CANCELED);
        sysMap.put(ASSIGNEE, SysOrderStatus.GRAB_ORDER);
        sysMap.put(EXCEPTION_RETURN, SysOrderStatus.ERR_RETURNING);
        sysMap.put(EXCEPTION_FINISHED, SysOrderStatus.ERR_RETURNING_OVER);
        sysMap.put(ARRIVAL_SHOP, SysOrderStatus.ARRIVAL_SHOP);
        sysMap.put(ERROR, SysOrderStatus.ERROR);
    }

    /**
     * 通过达达订单状态码查询系统订单状态
     */
    public static SysOrderStatus getSysByDadaCode(Integer code) {
        DadaOrderStatus status = valueMap.get(code);
        // An unknown code, including null (which HashMap.get accepts), fails here instead of
        // returning null; for example, 7 is rejected.
        if (status == null) {
            throw new IllegalArgumentException("无效达达订单状态码");
        }
        return sysMap.get(status);
    }


}
