/*
 * Describes one shipped cargo item: what it is, how much of it, its value and weight, its waybill
 * and order, and its size. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.eltavel.pojo.vo.newems;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * Every field, numeric ones included, is a String, so callers parse quantity, value, weight and
 * the three dimensions themselves, and no unit is fixed here.
 */
@Data
public class Cargo {
    /**
     * 货物名称
     */
    @ApiModelProperty("货物名称")
    private String cargoName;

    /**
     * 货物类别
     */
    @ApiModelProperty("货物类别")
    private String cargoCategory;

    /**
     * 货物数量
     */
    @ApiModelProperty("货物数量")
    private String cargoQuantity;

    /**
     * 货物价值
     */
    @ApiModelProperty("货物价值")
    private String cargoValue;

    /**
     * 货物重量
     */
    @ApiModelProperty("货物重量")
    private String cargoWeight;

    /**
     * 货物运单号
     */
    @ApiModelProperty("货物运单号")
    private String cargoMailNo;

    /**
     * 订单号
     */
    @ApiModelProperty("订单号")
    private String orderNo;

    /**
     * 长
     */
    @ApiModelProperty("长")
    private String length;

    /**
     * 宽
     */
    @ApiModelProperty("宽")
    private String width;

    /**
     * 高
     */
    @ApiModelProperty("高")
    private String high;

}
