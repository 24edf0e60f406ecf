package com.eltavel.util.mt.vo.resp;

import com.eltavel.util.mt.vo.ShopQueryVO;

import lombok.Data;

/**
 * 美团配送 查询门店 的应答：code 为 OP_SUCCESS 表示成功
 */
@Data
public class ShopQueryRespVO {

    private String code;

    private String msg;

    private ShopQueryVO data;
}
