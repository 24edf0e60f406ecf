package com.eltavel.business.sf.local;

/**
 * 顺丰同城配调用地址
 */
public interface UrlConstants {

    /**
     * 增加订单小费
     */
    String TIP_ADD = "/open/api/external/addordergratuityfee";
    /**
     * 取消订单
     */
    String ORDER_CANCEL = "/open/api/external/cancelorder";
}
