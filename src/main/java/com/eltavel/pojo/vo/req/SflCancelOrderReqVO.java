/*
 * Request body for cancelling an order, carrying the developer, order and shop identifiers, an
 * optional reason and the cancel time; Bean Validation rejects it when a required field is
 * missing, and fields from NewBaseReqVO come along too.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the fields declared here.
 */
@Data
public class SflCancelOrderReqVO extends NewBaseReqVO {

    @ApiModelProperty(name = "dev_id", value = "api开发者ID")
    @NotNull(message = "api开发者ID 不能为空")
    private Integer dev_id;

    @ApiModelProperty(name = "order_id", value = "订单ID")
    @NotBlank(message = "订单ID 不能为空")
    private String order_id;

    @ApiModelProperty(name = "order_type", value = "查询订单ID类型")
    @NotNull(message = "查询订单ID类型 不能为空")
    private Integer order_type;

    @ApiModelProperty(name = "shop_id", value = "店铺ID")
    @NotBlank(message = "店铺ID 不能为空")
    private String shop_id;

    /**
     * A value of 1 means shop_id is the SF shop ID; 2 means it is the integrator's own shop ID.
     */
    @ApiModelProperty(name = "shop_type", value = "店铺ID类型\t1、顺丰店铺ID 2、接入方店铺ID")
    @NotNull(message = "店铺ID类型 不能为空")
    private Integer shop_type;

    /**
     * Carries no constraint, so null or blank passes validation.
     */
    @ApiModelProperty(name = "cancel_reason", value = "取消原因")
    private String cancel_reason;

    @ApiModelProperty(name = "push_time", value = "取消时间；秒级时间戳")
    @NotNull(message = "取消时间 不能为空")
    private Integer push_time;
}
