/*
 * Request parameters for adding a tip to a delivery order, sent to the provider's add-gratuity
 * endpoint. Lombok generates getters, setters, a builder and both constructors, so fields can be
 * filled one by one or through the builder.
 */
package com.eltavel.business.sf.local.domain;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 加小费的请求参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SfLocalTipModel {

    /**
     * 配置ID或者转运宝ID
     */
    private Integer dev_id;

    /**
     * 顺丰订单号
     */
    private String order_id;

    private Integer order_type;

    /**
     * 门店code
     */
    private String shop_id;

    /**
     * [1,'普通门店'],[2,'航旅纵横']
     */
    private Integer shop_type;

    /**
     * 增加小费金额
     */
    private Integer gratuity_fee;

    /**
     *  流水号（外部调用方维护，保证每次加小费值不同）
     */
    private String serial_number;

    /**
     * 推送小费给骑手的间隔
     */
    private Integer push_time;


}
