package com.eltavel.business.mt.resp;

import lombok.Data;

/**
 * 预下单
 * 响应实体
 */
@Data
public class MtPreOrderResp {
  //运单距离
  private Integer delivery_distance;
  //配送费金额
  private String devlivery_fee;
  //基础配送费
  private String base_delivery_fee;
  //优惠券Id
  private String coupons_id;
  //优惠券金额
  private String coupons_amount;
}
