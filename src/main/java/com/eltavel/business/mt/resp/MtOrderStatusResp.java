package com.eltavel.business.mt.resp;

import lombok.Data;

/**
 * 订单状态
 * 响应实体
 */
@Data
public class MtOrderStatusResp {
  //运单id
  private Long delivery_id;
  //美团配送订单号
  private String mt_peisong_id;
  //商家外部订单id
  private String order_id;
  //订单状态
  private Integer status;
  //状态变更时间
  private Integer operate_time;
  //配送员名字
  private String courier_name;
  //配送员电话
  private String courier_phone;
  //取消原因id
  private Integer cancel_reason_id;
  //取消原因
  private String cancel_reason;
  //预计送达时间
  private String predict_delivery_time;

}
