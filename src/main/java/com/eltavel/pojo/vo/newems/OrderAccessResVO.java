/*
 * Holds the result of an order submission: order and waybill numbers plus route, package and
 * destination-marking codes with their names. All fields are plain strings with Lombok accessors.
 */
package com.eltavel.pojo.vo.newems;

import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class OrderAccessResVO {

    @ApiModelProperty("物流订单号")
    private String logisticsOrderNo;

    @ApiModelProperty("运单号")
    private String waybillNo;

    @ApiModelProperty("路由编码")
    private String routeCode;

    @ApiModelProperty("包裹编码")
    private String packageCode;

    /**
     * Each name field pairs with the code field just above it. Nothing here keeps the two
     * consistent.
     */
    @ApiModelProperty("包裹编码名称")
    private String packageCodeName;

    @ApiModelProperty("标记目的地编码")
    private String markDestinationCode;

    @ApiModelProperty("标记目的地名称")
    private String markDestinationName;

}
