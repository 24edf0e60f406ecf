package com.eltavel.util.sflocal.vo.resp;

import com.eltavel.business.sf.local.resp.SfLocalOrderAddResp;

import lombok.Data;

/**
 * 顺丰同城创建订单（createorder）的应答，result 含顺丰订单号：应答信封 {error_code, error_msg, result}，error_code 为 0 表示成功
 */
@Data
public class CreateOrderRespVO {

    private Integer error_code;

    private String error_msg;

    private SfLocalOrderAddResp result;
}
