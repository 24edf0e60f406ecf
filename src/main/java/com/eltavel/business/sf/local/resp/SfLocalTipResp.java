package com.eltavel.business.sf.local.resp;

import lombok.Data;

/**
 * 请求小费响应
  */
@Data
public class SfLocalTipResp {
    /**
     * 顺丰同城配的订单号
     */
    private String sf_order_id   ;
    /**
     * 店铺订单号
     */
    private String shop_order_id ;

    /**
     * 追加小费金额,单位：分，包含已申报与新增的小费
     */
    private Integer gratuity_fee    ;
    /**
     * 真实增加金额,单位：分
     */
    private Integer total_gratuity_fee     ;

    /**
     * 创建订单时间戳
     */
    private Integer push_time     ;
}
