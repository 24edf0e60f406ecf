/*
 * Holds one product line of a request as a Lombok data bean with generated getters, setters,
 * equals and toString, plus validation constraints and Swagger descriptions on its fields.
 */
package com.eltavel.util.sflocal.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class ProductDetailVO{
    /**
     * NotEmpty rejects null and the empty string, but a name made only of spaces still passes.
     */
    @NotEmpty(message = "物品名称 不能为空")
    @ApiModelProperty(name ="product_name", value = "物品名称")
    private String product_name;
    @ApiModelProperty(name ="product_id", value = "物品ID")
    private Integer product_id;
    @NotNull(message = "物品数量 不能为空")
    @ApiModelProperty(name ="product_num", value = "物品数量")
    private Integer product_num;
    @ApiModelProperty(name ="product_price", value = "物品价格")
    private Integer product_price;
    @ApiModelProperty(name ="product_unit", value = "物品单位")
    private String product_unit;
    @ApiModelProperty(name ="product_remark", value = "备注")
    private String product_remark;
    @ApiModelProperty(name ="item_detail", value = "详情")
    private String item_detail;
}
