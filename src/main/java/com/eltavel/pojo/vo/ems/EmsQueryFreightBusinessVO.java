/*
 * Gathers the sender and recipient areas, weight, piece count and insurance amounts needed for a
 * freight quote.
 */
package com.eltavel.pojo.vo.ems;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询运费业务请求（地区传名称，由字典转为编号）
 */
@Data
@ApiModel("获取运费业务请求对象")
public class EmsQueryFreightBusinessVO {

    @ApiModelProperty("每家医院的EMS唯一标识")
    private String emsBusinessNO;

    @ApiModelProperty("收件人市级地区")
    private String cityArea;

    @ApiModelProperty("收件人区级地区")
    private String distArea;

    /**
     * Primitive int fields read as 0 when absent, which cannot be told apart from an explicit
     * zero. Amounts are in fen, so 1500 is 15.00 yuan.
     */
    @ApiModelProperty("保费，单位分")
    private int insurance;

    @ApiModelProperty("商品价值 单位 ：分")
    private int insuranceValue;

    @ApiModelProperty("保费份数，单位件")
    private int insuranceNum;

    @ApiModelProperty("寄件人市级地区")
    private String sendCityArea;

    @ApiModelProperty("寄件人区级地区")
    private String sendDistArea;

    @ApiModelProperty("重量，单位克")
    private int weight;

    @ApiModelProperty("合计件数，单位个")
    private int mailNum;
}
