/*
 * Looks up one delivery order by either identifier. Both fields are optional here, and no
 * annotation enforces the at-least-one rule.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 美团同城配送 -- 查询订单信息（zwbyOrderId 与 orderId 至少传一个）
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class GetMtOrderInfoReqVO extends NewBaseReqVO {

    @ApiModelProperty(name = "zwbyOrderId", value = "本系统订单ID")
    private Long zwbyOrderId;

    @ApiModelProperty(name = "orderId", value = "外部订单号")
    private String orderId;
}
