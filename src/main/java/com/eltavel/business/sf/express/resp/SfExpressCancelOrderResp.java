/*
 * Response to an SF express cancel; isSuccess is true only for resStatus 2, and Integer.equals
 * makes a null or 1 status read as false without throwing.
 */
package com.eltavel.business.sf.express.resp;

import lombok.Data;

/**
 * 顺丰速运订单取消响应
 */
@Data
public class SfExpressCancelOrderResp {

    /** 客户订单号 */
    private String orderId;

    /** 运单号信息 */
    private String waybillNoInfoList;

    /** 处理结果 1：订单号与运单号不匹配 2：处理成功 */
    private Integer resStatus;

    /**
     * 处理结果为2时代表成功
     */
    public boolean isSuccess() {
        return Integer.valueOf(2).equals(resStatus);
    }
}
