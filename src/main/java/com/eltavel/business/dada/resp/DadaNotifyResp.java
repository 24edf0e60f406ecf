/*
 * Carries a callback's order status, cancellation details, update time, signature and dm_ fields,
 * with snake_case names kept as written; Lombok @Data generates getters, setters, equals, hashCode
 * and toString.
 */
package com.eltavel.business.dada.resp;

import lombok.Data;

/**
 * @Description 达达回调返回参数
 **/
@Data
public class DadaNotifyResp {
   private String client_id;
   private String order_id;
   private Integer order_status;
   private String cancel_reason;
   private Integer cancel_from;
   private Long update_time;
   private String signature;
   private Integer dm_id;
   private String dm_name;
   private String dm_mobile;
}
