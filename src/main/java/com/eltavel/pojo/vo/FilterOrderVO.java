/*
 * Reports whether one order can be picked up and delivered, with the area codes for both ends.
 */
package com.eltavel.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 顺丰筛单结果
 */
@Data
public class FilterOrderVO {

    @ApiModelProperty(value = "客户订单号")
    private String orderId;

    @ApiModelProperty(value = "筛单结果：1人工确认 2可收派 3不可收派")
    private Integer filterResult;

    @ApiModelProperty(value = "原寄地区域代码")
    private String originCode;

    @ApiModelProperty(value = "目的地区域代码")
    private String destCode;

    /**
     * The reason is only described for filterResult 3.
     */
    @ApiModelProperty(value = "不可收派原因")
    private String remark;
}
