/*
 * Describes one goods item, also nested in ApplyOrderDto. XStream writes it as a Cargo element,
 * with each of its five fields as an attribute named after the field.
 */
package com.eltavel.pojo.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 顺丰下单托寄物（Order 下的 Cargo 元素）
 */
@Data
@XStreamAlias("Cargo")
public class SfGoodsDto {

    @ApiModelProperty(value = "货物名称")
    @XStreamAsAttribute
    @XStreamAlias("name")
    private String name;

    @ApiModelProperty(value = "货物数量")
    @XStreamAsAttribute
    @XStreamAlias("count")
    private Integer count;

    @ApiModelProperty(value = "货物单位")
    @XStreamAsAttribute
    @XStreamAlias("unit")
    private String unit;

    /**
     * Weight and price use BigDecimal, so decimal values keep their exact digits when written as
     * attributes.
     */
    @ApiModelProperty(value = "单位重量(kg)")
    @XStreamAsAttribute
    @XStreamAlias("weight")
    private BigDecimal weight;

    @ApiModelProperty(value = "货物单价")
    @XStreamAsAttribute
    @XStreamAlias("amount")
    private BigDecimal amount;
}
