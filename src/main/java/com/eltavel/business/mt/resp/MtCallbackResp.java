/*
 * Reply body returned to delivery callbacks, pairing a numeric code with a message.
 */
package com.eltavel.business.mt.resp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 回调应答：code 为 0 表示已处理
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MtCallbackResp {
  private Integer code;
  private String msg;
}
