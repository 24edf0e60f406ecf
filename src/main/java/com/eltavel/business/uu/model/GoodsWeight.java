/*
 * Carries one goods weight entry as code, name and price, all kept as strings with
 * Lombok-generated accessors.
 */
package com.eltavel.business.uu.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class GoodsWeight {
    @ApiModelProperty("物品code")
    private String GoodsWeightCode;

    @ApiModelProperty("物品名字")
    private String Name;

    @ApiModelProperty("价格")
    private String Price;

}
