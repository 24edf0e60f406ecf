/*
 * Holds one order-status update; fastjson maps the fields with a JSONField annotation to camelCase
 * names, so client_id appears as channelViewId and order_status as status.
 */
package com.eltavel.business.dada.domain.notify;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 达达--业务修改出参
 */
@EqualsAndHashCode
@ToString
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaNotifyModel {
    @JSONField(name = "channelViewId")
    private String client_id; // 第三方编号
    private String order_id; // 达达订单
    @JSONField(name = "status")
    private Integer order_status; // 订单状态
    @JSONField(name = "remark")
    private String cancel_reason;  // 取消原因
    @JSONField(name = "cancelFrom")
    private Integer cancel_from;   // 取消来源
    private Long update_time; // 更新时间
    private String signature; // 签名
    /**
     * order_id, update_time, signature and dm_id have no JSONField annotation, so they keep these
     * snake_case names in JSON.
     */
    private Integer dm_id;
    @JSONField(name = "deliveryName")
    private String dm_name;
    @JSONField(name = "deliveryPhone")
    private String dm_mobile; // 配送员电话
    @JSONField(name = "finishCode")
    private String finish_code; // 完成码

}
