package com.eltavel.util.mt.vo.req;

import lombok.Data;

/**
 * 订阅消息回调vo
 */
@Data
public class ShopStatusCallbackMsg {

    /**
     * 门店名称
     */
    private String shop_name;

    /**
     * 门店ID
     */
    private String shop_id;

    /**
     * 门店状态
     */
    private Integer status;

    /**
     * 没通过的原因
     */
    private String reject_message;
}
