/*
 * Carries the contact, region and location fields of one sender-address update, keyed by id;
 * Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UpdateSenderCommonReqVO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("寄件方公司名称（非必填）")
    private String senderCompany;

    @ApiModelProperty("寄件方联系人")
    private String senderName;

    @ApiModelProperty("寄件方联系电话（非必填）")
    private String senderPhone;

    @ApiModelProperty("寄件方手机号")
    private String senderMobile;

    @ApiModelProperty("联系邮箱（非必填）")
    private String senderEmail;

    @ApiModelProperty("寄件方所在省份")
    private String senderProvince;

    /**
     * Each region level keeps its name and its code as separate strings, and nothing here ties one
     * to the other.
     */
    @ApiModelProperty("寄件方所在省份编码")
    private String senderProvinceCode;

    @ApiModelProperty("寄件方所在城市名称")
    private String senderCity;

    @ApiModelProperty("寄件方所在城市名称编码")
    private String senderCityCode;

    @ApiModelProperty("寄件人所在县/区")
    private String senderCounty;

    @ApiModelProperty("寄件人所在县/区编码")
    private String senderCountyCode;

    @ApiModelProperty("寄件方详细地址")
    private String senderDetailedAddress;

    @ApiModelProperty("门牌号")
    private String houseNumber;

    @ApiModelProperty("商户ID")
    private Long merchantId;

    @ApiModelProperty(value = "经度")
    private String senderLng;

    @ApiModelProperty(value = "纬度")
    private String senderLat;

    /**
     * Qualifies how the string senderLng and senderLat values are read, though nothing here limits
     * it to the two listed codes.
     */
    @ApiModelProperty("坐标类型（坐标类型，0：火星坐标（高德，腾讯地图均采用火星坐标） " +
            "1：百度坐标 ）")
    private Integer coordinateType;

}
