package com.eltavel.business.mt.resp;

import lombok.Data;

/**
 * 门店创建/更新
 * 响应实体
 */
@Data
public class MtShopCreateResp {
  //门店id
  private String shop_id;
  //门店状态
  private Integer status;
}
