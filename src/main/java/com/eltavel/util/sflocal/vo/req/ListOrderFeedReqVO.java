/*
 * Plain data holder for an order query by order id, type, shop and push time; Lombok @Data
 * generates its accessors.
 */
package com.eltavel.util.sflocal.vo.req;

import lombok.Data;

@Data
public class ListOrderFeedReqVO {

    private Integer dev_id;
    /** 订单号 */
    private String order_id;
    /** 订单类型 */
    private Integer order_type;
    /** 商户ID */
    private String shop_id;
    private Integer shop_type;
    /** 推单时间 */
    private Integer push_time;

}
