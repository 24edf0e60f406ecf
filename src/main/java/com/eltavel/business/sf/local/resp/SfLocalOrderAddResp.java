/*
 * Holds the reply to creating a delivery order: order and waybill ids, the shop's own order id,
 * time stamps, amounts in cents, distance, and pickup and completion codes. Lombok supplies every
 * accessor, keeping the snake_case names, for example getSf_order_id.
 */
package com.eltavel.business.sf.local.resp;

import lombok.Data;

@Data
public class SfLocalOrderAddResp {
    /**
     * 顺丰同城配的订单号
     */
    private String sf_order_id   ;
    /**
     * 顺丰同城配的运单号
     */
    private String sf_bill_id    ;
    /**
     * 店铺订单号
     */
    private String shop_order_id ;
    /**
     * 创建订单时间戳
     */
    private Integer push_time     ;
    /**
     * 订单总金额(单位：分，保留整数） ,包括配送费，小费，保价费
     */
    private Integer total_price              ;
    /**
     * 实际配送距离(单位 米)
     */
    private Integer delivery_distance_meter   ;

    /**
     * Uses the Integer wrapper like its neighbours, so an unset value stays null rather than 0.
     */
    private Integer weight_gram;

    /**
     * 小哥接单时间，戳
     */
    private Integer start_time     ;
    /**
     * 送达时间戳
     */
    private Integer expect_time     ;

    /**
     * 实际支付金额(具体到分)
     */
    private Integer total_pay_money     ;

    /**
     * 优惠后的支付金额(具体到分)
     */
    private Integer real_pay_money     ;

    /**
     * 优惠券优惠的金额(具体到分)
     */
    private Integer coupons_total_fee     ;

    /**
     * 0-用户运费到付
     */
    private Integer settlement_type     ;

    /**
     * 取件码
     */
    private Integer pickup_code     ;

    /**
     * 完成码
     */
    private Integer complete_code     ;

}
