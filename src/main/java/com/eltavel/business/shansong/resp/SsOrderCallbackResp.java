package com.eltavel.business.shansong.resp;

import lombok.Data;

/**
 * 闪送订单状态回调
 */
@Data
public class SsOrderCallbackResp {

    private String orderNo;     // 第三方（业务方）订单号

    private String issOrderNo;  // 闪送订单号

    private Integer status;     // 订单状态 20 派单中 30 取货中 40 闪送中 50 已完成 60 已取消

    private String abortReason;     // 取消原因

    private Courier courier;    // 闪送员

    @Data
    public static class Courier {

        private String name;    // 闪送员姓名

        private String mobile;  // 闪送员手机号
    }
}
