/*
 * Holds the inputs for an EMS freight-cost query: recipient and sender area codes at province,
 * city and district level, weight in grams, piece count, and insurance terms with money in fen.
 * Lombok supplies the accessors and Swagger annotations document each field.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * The int fields are primitives, so any left unset read as 0, which for insuranceFlag matches
 * neither documented value, 1 or 2.
 */
@Data
@ApiModel("获取运费请求对象")
public class EmsQueryFreightReq extends EmsBaseReq{
    /**
     * Unlike in the order-details request, this field has no not-blank constraint.
     */
    @ApiModelProperty("每家医院的EMS唯一标识")
    private String emsBusinessNO;

    /**
     * 收件人市级地区编号
     */
    @ApiModelProperty("收件人市级地区编号")
    private String cityAreaCode;

    /**
     * 收件人区级地区编号
     */
    @ApiModelProperty("收件人区级地区编号")
    private String distAreaCode;

    /**
     * 保费，单位分
     */
    @ApiModelProperty("保费，单位分")
    private int insurance;

    /**
     * 是否保价 保价：1 不保价：2
     */
    @ApiModelProperty("是否保价 保价：1 不保价：2")
    private int insuranceFlag;

    /**
     * 商品价值 单位 ：分
     */
    @ApiModelProperty("商品价值 单位 ：分")
    private int insuranceValue;

    /**
     * 保费份数，单位件
     */
    @ApiModelProperty("保费份数，单位件")
    private int insuranceNum;

    /**
     * 收件人省级地区编号
     */
    @ApiModelProperty("收件人省级地区编号")
    private String provinceAreaCode;

    /**
     * 寄件人市级地区编号
     */
    @ApiModelProperty("寄件人市级地区编号")
    private String sendCityAreaCode;

    /**
     *  寄件人区级地区编号
     */
    @ApiModelProperty(" 寄件人区级地区编号")
    private String sendDistAreaCode;

    /**
     * 寄件人省级地区编号，不传则默认传入北京市
     */
    @ApiModelProperty("寄件人省级地区编号，不传则默认传入北京市")
    private String sendProvinceAreaCode;

    /**
     * 重量，单位克
     */
    @ApiModelProperty("重量，单位克")
    private int weight;

    /**
     * 合计件数，单位个
     */
    @ApiModelProperty("合计件数，单位个")
    private int mailNum;

}
