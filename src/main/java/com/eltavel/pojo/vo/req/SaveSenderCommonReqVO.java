/*
 * Carries a sender's contact details, region names with their codes, street address, owning
 * merchant and map coordinates as one request body for saving a common sender record.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields, so renaming
 * a field renames its accessors.
 */
@Data
public class SaveSenderCommonReqVO {

	@ApiModelProperty(value = "寄件方公司名称（非必填）")
	private String senderCompany;

	@ApiModelProperty(value = "寄件方联系人")
	private String senderName;

	@ApiModelProperty(value = "寄件方联系电话（非必填）")
	private String senderPhone;

	@ApiModelProperty(value = "寄件方手机号")
	private String senderMobile;

	@ApiModelProperty(value = "联系邮箱（非必填）")
	private String senderEmail;

	@ApiModelProperty(value = "寄件方所在省份")
	private String senderProvince;

	@ApiModelProperty(value = "寄件方所在省份编码")
	private String senderProvinceCode;

	@ApiModelProperty(value = "寄件方所在城市名称")
	private String senderCity;

	@ApiModelProperty(value = "寄件方所在城市名称编码")
	private String senderCityCode;

	@ApiModelProperty(value = "寄件人所在县/区")
	private String senderCounty;

	@ApiModelProperty(value = "寄件人所在县/区编码")
	private String senderCountyCode;

	@ApiModelProperty(value = "寄件方详细地址")
	private String senderDetailedAddress;

	@ApiModelProperty(value = "门牌号")
	private String houseNumber;

	/**
	 * Boxed Long, so an absent merchant ID stays null rather than zero.
	 */
	@ApiModelProperty(value = "商户ID")
	private Long merchantId;
	
	@ApiModelProperty(value = "经度")
	private String senderLng;
	
	@ApiModelProperty(value = "纬度")
	private String senderLat;
	
	/**
	 * Only the swagger text defines 0 and 1; nothing here rejects other values or null.
	 */
	@ApiModelProperty(value = "坐标类型（坐标类型，0：火星坐标（高德，腾讯地图均采用火星坐标） 1：百度坐标 ）")
	private Integer coordinateType;
}
