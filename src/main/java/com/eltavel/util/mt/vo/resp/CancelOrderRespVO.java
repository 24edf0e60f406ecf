package com.eltavel.util.mt.vo.resp;

import com.eltavel.util.mt.vo.CancelOrderVO;

import lombok.Data;

/**
 * 美团配送 取消订单 的应答：code 为 OP_SUCCESS 表示成功
 */
@Data
public class CancelOrderRespVO {

    private String code;

    private String msg;

    private CancelOrderVO data;
}
