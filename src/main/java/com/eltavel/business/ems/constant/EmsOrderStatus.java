/*
 * Enumerates EMS order states, each pairing an integer code with a Chinese description that code()
 * and desc() return. Codes 0 to 12 follow declaration order, and 99 stands apart as the invalid
 * code.
 */
package com.eltavel.business.ems.constant;

import com.eltavel.business.enums.SysOrderStatus;

import java.util.HashMap;
import java.util.Map;

public enum EmsOrderStatus {


    UN_COMMIT(0, "未提交"),
    TO_PAY(1, "待支付"),
    CANCEL(2, "已取消,超时未支付"),
    PAID(3, "已支付"),
    DEALWITH(4, "处理中"),
    CLOSE(5, "已关闭"),
    RECEIPT(6, "待收货"),
    FINISHED(7, "已完成"),
    REFUNDING(8, "待退款"),
    CERTIFIED(9, "已出证"),
    REQUEST_REFUND(10, "申请退款"),
    PENDING_REVIEW(11, "待审核"),
    REVIEWED(12, "审核通过"),
    INVALID(99, "无效编码");

    private final Integer code;
    private final String desc;
    private static final Map<EmsOrderStatus, SysOrderStatus> map = new HashMap<>();

    EmsOrderStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns a boxed Integer, so compare it with equals rather than == when matching a stored
     * status code.
     */
    public Integer code() {
        return code;
    }

    public String desc() {
        return desc;
    }

}
