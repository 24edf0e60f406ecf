/*
 * Carries an order's amounts, weight, volume and product counts, plus a list of ProductDetailVO
 * entries. Bean Validation annotations mark the required fields, and Swagger annotations describe
 * each field for API documentation. Money is held in whole fen and weight in whole grams as
 * Integer, so null stands for an unset optional value.
 */
package com.eltavel.util.sflocal.vo.req;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class OrderDetailVO {

    /**订单总金额（必填，单位：分）*/
    @ApiModelProperty(name = "total_price",value = "用户订单总金额（单位：分）")
    @NotNull(message = "用户订单总金额 不能为空")
    private Integer total_price;

    /**物品类型 （必填）*/
    @ApiModelProperty(name = "product_type", value = "物品类型 药品10")
    @NotNull(message = "物品类型 不能为空")
    private Integer product_type;
    /**实收用户金额（选填,单位：分）*/
    @ApiModelProperty(name = "user_money",value = "实收用户金额（单位：分）")
    private Integer user_money;
    /**实付商户金额（选填, 单位：分）*/
    @ApiModelProperty(name = "shop_money",value = "实付商户金额（单位：分）")
    private Integer shop_money;
    /**物品重量（必填,单位：克）*/
    @ApiModelProperty(name = "weight_gram",value = "物品重量（单位：克）")
    @NotNull(message = "物品重量 不能为空")
    private Integer weight_gram;
    /**物品体积（选填,单位：升）*/
    @ApiModelProperty(name = "volume_litre",value = "物品体积（单位：升）")
    private Integer volume_litre;
    /**商户收取的配送费（选填, 单位：分）*/
    @ApiModelProperty(name = "delivery_money",value = "商户收取的配送费（单位：分）")
    private Integer delivery_money;
    /**物品个数（必填）*/
    @ApiModelProperty(name = "product_num",value = "物品个数")
    @NotNull(message = "物品个数 不能为空")
    private Integer product_num;
    /**物品种类个数（必填）*/
    @ApiModelProperty(name = "product_type_num",value = "物品种类个数")
    @NotNull(message = "物品种类个数 不能为空")
    private Integer product_type_num;
    /**物品详情（必填；数组结构，详见product_detail结构）*/
    @ApiModelProperty(name = "product_detail",value = "物品详情；数组结构，详见product_detail结构")
    @NotEmpty(message = "物品详情 不能为空")
    private List<ProductDetailVO> product_detail;

}
