package com.eltavel.util.mt.vo.resp;

import com.eltavel.util.mt.vo.CreateOrderByShopVO;

import lombok.Data;

/**
 * 美团配送 创建订单（根据门店） 的应答：code 为 OP_SUCCESS 表示成功
 */
@Data
public class CreateOrderByShopRespVO {

    private String code;

    private String msg;

    private CreateOrderByShopVO data;
}
