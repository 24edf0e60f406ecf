package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Description 订单状态集合推送
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SflListOrderFeedReqVO extends NewBaseReqVO {

    /**
     * api开发者ID
     */
    @ApiModelProperty(name = "dev_id", value = "api开发者ID")
    @NotNull(message = "api开发者ID 不能为空")
    private Integer dev_id;

    /**
     * 订单ID
     */
    @ApiModelProperty(name = "order_id", value = "订单ID")
    @NotBlank(message = "订单ID 不能为空")
    private String order_id;

    /**
     * 查询订单ID类型
     */
    @ApiModelProperty(name = "order_type", value = "查询订单ID类型")
    @NotNull(message = "查询订单ID类型 不能为空")
    private Integer order_type;

    /**
     * 店铺ID
     */
    @ApiModelProperty(name = "shop_id", value = "店铺ID")
    @NotBlank(message = "店铺ID 不能为空")
    private String shop_id;

    /**
     * 店铺ID类型
     */
    @ApiModelProperty(name = "shop_type", value = "店铺ID类型 1、顺丰店铺ID 2、接入方店铺ID")
    @NotNull(message = "店铺ID类型 不能为空")
    private Integer shop_type;

    /**
     * 取消时间；秒级时间戳
     */
    @ApiModelProperty(name = "push_time", value = "取消时间；秒级时间戳")
    @NotNull(message = "取消时间 不能为空")
    private Integer push_time;

}
