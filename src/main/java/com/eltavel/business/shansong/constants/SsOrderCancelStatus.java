/*
 * Lists the Shansong cancellation reasons as numeric codes with Chinese descriptions: 1 for
 * customer, 3 for courier, 10 for automatic system cancellation.
 */
package com.eltavel.business.shansong.constants;

public enum SsOrderCancelStatus {
    CLIENT_CANCEL(1,"因客户取消"),
    COURIER_CANCEL(3,"因闪送员取消"),
    SYS_CANCEL(10,"闪送系统自动取消");

    SsOrderCancelStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private final Integer code;
    private final String desc;

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }
}
