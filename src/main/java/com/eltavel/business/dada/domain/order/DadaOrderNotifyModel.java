/*
 * Holds an order status notification read or written by fastjson, whose @JSONField annotations map
 * snake_case keys such as order_status and dm_mobile onto camelCase fields. Unlike the other order
 * models it does not extend DadaBaseModel, so it has only these fields.
 */
package com.eltavel.business.dada.domain.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaOrderNotifyModel {

    /** 商户编号 */
    @JSONField(name = "client_id")
    private String clientId;

    /** 商户订单号 */
    @JSONField(name = "order_id")
    private String orderId;

    /** 订单最新的状态 */
    @JSONField(name = "order_status")
    private Integer orderStatus;

    /** 订单取消原因 */
    @JSONField(name = "cancel_reason")
    private String cancelReason;

    /** 订单取消原因来源 */
    @JSONField(name = "cancel_from")
    private Integer cancelFrom;

    /** 更新时间，时间戳 */
    @JSONField(name = "update_time")
    private Long updateTime;

    /** 签名 */
    private String signature;

    /** 达达配送员id */
    @JSONField(name = "dm_id")
    private Integer dmId;

    /** 配送员姓名 */
    @JSONField(name = "dm_name")
    private String dmName;

    /** 配送员手机号 */
    @JSONField(name = "dm_mobile")
    private String dmMobile;

    /** 确认码 */
    @JSONField(name = "finish_code")
    private String finishCode;
}
