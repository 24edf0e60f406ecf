/*
 * Holds the reply to cancelling a delivery order: the order ids, a time stamp and a nested
 * deduction detail.
 */
package com.eltavel.business.sf.local.resp;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class SfLocalOrderCancelResp {

    /**
     * 顺丰同城配订单号
     */
    private String sf_order_id   ;
    /**
     * 外部订单号
     */
    private String shop_order_id ;

    /**
     * 创建订单时间戳
     */
    private Integer push_time     ;

    /**
     * 赔偿详情
     */
    private DeductionFee deduction_detail ;




    @Getter
    @Setter
    public static class DeductionFee {

        private Integer deduction_fee     ;

        private Integer shop_cancel_times     ;

        private Integer free_cancel_times     ;
    }


}
