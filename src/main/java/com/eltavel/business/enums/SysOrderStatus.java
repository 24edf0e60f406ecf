/*
 * Defines the system order lifecycle with codes that mostly rise as delivery advances (10
 * pre-release to 80 finished), while 70 marks cancellation, 90 and 100 the return of undelivered
 * goods, and 1000 a delivery error.
 */
package com.eltavel.business.enums;

import java.util.stream.Stream;

/**
 * @Description 系统订单状态
 */
public enum SysOrderStatus {
    PRE(10, "预发布"),
    PENDING(20, "发布订单-待接单"),
    GRAB_ORDER(30, "骑手接单-待取货"),
    ARRIVAL_SHOP(40, "骑士到店"),
    IN_DELIVERY(50, "已取货配送中"),
    ARRIVED(60, "骑手已送达目的地"),
    FINISHED(80, "收件人已收货，订单完成"),
    /**
     * This constant is declared after FINISHED although its code is lower, so sorting by ordinal()
     * and sorting by code give different orders.
     */
    CANCELED(70, "已取消"),
    ERR_RETURNING(90, "妥投异常之物品返回中"),
    ERR_RETURNING_OVER(100, "妥投异常之物品返回完成"),
    ERROR(1000, "订单配送异常"),
    ;

    private final Integer code;
    private final String desc;

    SysOrderStatus(int code, String desc) {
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
     * @Desc 根据枚举值获取订单枚举
     */
    public static SysOrderStatus getByCode(Integer code) {
        return Stream.of(values()).filter(sysComponent -> sysComponent.code.equals(code)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("无效订单状态码"));
    }

}
