package com.eltavel.util.sflocal.vo.resp;

import com.eltavel.business.sf.local.resp.SfLocalOrderCancelResp;

import lombok.Data;

/**
 * 顺丰同城取消订单（cancelorder）的应答，result 含扣费明细：应答信封 {error_code, error_msg, result}，error_code 为 0 表示成功
 */
@Data
public class CancelOrderRespVO {

    private Integer error_code;

    private String error_msg;

    private SfLocalOrderCancelResp result;
}
