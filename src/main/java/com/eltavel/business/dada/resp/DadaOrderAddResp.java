/*
 * Holds the result of adding a delivery order, with the distance and every amount kept as strings;
 * Lombok adds accessors, a builder, and no-argument and all-argument constructors.
 */
package com.eltavel.business.dada.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 达达新增订单返回参数
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaOrderAddResp {
   /**
    * The all-argument constructor takes the fields in this declared order, so reordering them
    * changes its parameter order.
    */
   private String distance;//配送距离
   private String deliveryNo;//达达运单号
   private String fee;//预计费用金额
   private String deliverFee;//实际运费
   private String couponFee;//优惠券费用
   private String tips;//小费
   private String insuranceFee;//保价费
}
