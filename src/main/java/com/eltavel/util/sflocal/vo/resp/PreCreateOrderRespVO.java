package com.eltavel.util.sflocal.vo.resp;

import com.eltavel.business.sf.local.resp.SfLocalPreOrderResp;

import lombok.Data;

/**
 * 顺丰同城预创建订单（precreateorder）的应答，result 即询价结果：应答信封 {error_code, error_msg, result}，error_code 为 0 表示成功
 */
@Data
public class PreCreateOrderRespVO {

    private Integer error_code;

    private String error_msg;

    private SfLocalPreOrderResp result;
}
