package com.eltavel.util.mt.vo.resp;

import lombok.Data;

/**
 * 美团配送 创建/更新门店 的应答：code 为 OP_SUCCESS 表示成功，data.status 为门店状态
 */
@Data
public class CreateShopRespVO {

    private String code;

    private String msg;

    private ShopStatus data;

    @Data
    public static class ShopStatus {

        private Integer status;
    }
}
