package com.eltavel.business.mt.resp;

import lombok.Data;

/**
 * 订单取消
 * 响应实体
 */
@Data
public class MtCancelOrderResp {
  //运单id
  private String delivery_id;
  //美团配送订单号
  private String mt_peisong_id;
  //商家外部订单id
  private String order_id;
}
