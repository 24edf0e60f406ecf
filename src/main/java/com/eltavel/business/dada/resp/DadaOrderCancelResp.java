/*
 * Holds a cancellation result in one string field, with Lombok-generated getter, setter, equals
 * and toString.
 */
package com.eltavel.business.dada.resp;

import lombok.Data;

/**
 * @Description 达达订单取消返回参数
 **/
@Data
public class DadaOrderCancelResp {
   private String deduct_fee;//扣违约金
}
