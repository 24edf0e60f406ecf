/*
 * Holds one person's name, separate phone and mobile numbers, and an address split into province,
 * city, county and a detailed line, with Lombok accessors.
 */
package com.eltavel.pojo.vo.newems;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 寄件人、揽收人、收件人信息
 */
@Data
public class ContactInfo {

    @ApiModelProperty("姓名")
    private String name;

    @ApiModelProperty("电话")
    private String phone;

    @ApiModelProperty("手机")
    private String mobile;

    @ApiModelProperty("省")
    private String prov;

    @ApiModelProperty("市")
    private String city;

    @ApiModelProperty("区县")
    private String county;

    @ApiModelProperty("详细地址")
    private String address;
}
