/*
 * Holds the fields returned when an order is created; Lombok generates their accessors.
 */
package com.eltavel.business.mt.resp;

import lombok.Data;

/**
 * 订单创建
 * 响应实体
 */
@Data
public class MtOrderAddByShopResp {
  private String mt_peisong_id;
  private Long delivery_id;
  private String order_id;
  private Integer delivery_distance;
  /**
   * The fee is kept as text, unlike the integer distance above.
   */
  private String devlivery_fee;
}
