/*
 * Response body for a shipping fee estimate, holding the weight, the standard and actual fees, the
 * discount rate and the separate surcharges as plain fields with Lombok-generated accessors.
 */
package com.eltavel.pojo.vo.newems;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
* 运费预估 返回参数实体
*/
@Data
public class ShippingFeeEstimateResVO {

    /**
     * Every amount is held as a String, so decimal-place limits and numeric format are not
     * enforced by this class.
     */
    @ApiModelProperty(value = "总资费，最多2位小数", example = "22", required = true)
    private String totalFee;

    @ApiModelProperty(value = "送入的称重重量", example = "10", required = true)
    private String weight;

    @ApiModelProperty(value = "标资资费，最多 2 位小数", example = "21", required = true)
    private String standardFee;

    @ApiModelProperty(value = "实收资费（客户资费），最多2位小数", example = "21", required = true)
    private String realFee;

    /**
     * A whole-number percentage held as text, so the example value "100" means no discount.
     */
    @ApiModelProperty(value = "折扣率%,整数", example = "100", required = false)
    private String discRate;

    /**
     * The uppercase surcharge field names are kept as they stand, so Lombok generates accessors
     * such as getBXF and setBXF.
     */
    @ApiModelProperty(value = "保险费值，最多 2 位小数", example = "1.0", required = false)
    private String BXF;

    @ApiModelProperty(value = "保价费值，最多 2 位小数", example = "1.0", required = false)
    private String BJF;

    @ApiModelProperty(value = "验关费值，最多 2 位小数", example = "1.0", required = false)
    private String YGF;

    @ApiModelProperty(value = "报关费值，最多 2 位小数", example = "1.0", required = false)
    private String BGF;

    @ApiModelProperty(value = "燃油附加费值，最多 2 位小数", example = "1.0", required = false)
    private String FJF;

    @ApiModelProperty(value = "回执费值，最多 2 位小数", example = "1.0", required = false)
    private String HZF;



}
