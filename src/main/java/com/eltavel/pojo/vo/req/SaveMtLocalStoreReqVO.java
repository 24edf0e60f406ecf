/*
 * Request for registering a store on the local delivery platform, holding its names, categories,
 * service codes and opening hours. Bean Validation requires shopName, category, categoryName,
 * secondCategoryName and merchantId. secondCategory, deliveryServiceCodes and businessHours may be
 * null. businessHours is a JSON array string and deliveryServiceCodes is a comma-separated list,
 * and neither format is checked here. secondCategoryName is required even when secondCategory is
 * null.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * <p>
 * 美团本地平台门店APO
 * </p>
 */
@Data
public class SaveMtLocalStoreReqVO  {

    /**
     * 门店名称 说明：门店名称格式请按照 【XX品牌-XX店】填写，例：百果园-望京店，注：该名称需与实体门店门牌保持一致，保证骑手取货可确认门店
     */
    @ApiModelProperty(value ="门店名称 说明：门店名称格式请按照 【XX品牌-XX店】填写，例：百果园-望京店，注：该名称需与实体门店门牌保持一致，保证骑手取货可确认门店")
    @NotBlank(message = "shopName 不能为空")
    private String shopName;


    /**
     * 一级品类
     */
    @ApiModelProperty(value ="一级品类")
    @NotNull(message = "category 不能为空")
    private Integer category;

    /**
     * 品类名
     */
    @NotBlank(message = "categoryName 不能为空")
    private String categoryName;


    /**
     * 二级品类
     */
    @ApiModelProperty(value ="二级品类")
    private Integer secondCategory;


    /**
     * 二级品类名称
     */
    @NotBlank(message = "secondCategoryName 不能为空")
    private String secondCategoryName;


    /**
     * 配送服务代码，详情见合同 飞速达:4002 快速达:4011 及时达:4012 集中送:4013 例如：4011,4012(多个英文逗号隔开)
     */
    @ApiModelProperty(value ="配送服务代码，详情见合同 飞速达:4002 快速达:4011 及时达:4012 集中送:4013 例如：4011,4012(多个英文逗号隔开)")
    private String deliveryServiceCodes;


    /**
     * 营业时间 例：[{\"beginTime\":\"00:00\",\"endTime\":\"24:00\"}] 注：传入后美团根据区域可配送时间取交集时间作为门店配送时间
     */
    @ApiModelProperty(value ="营业时间 例：[{\\\"beginTime\\\":\\\"00:00\\\",\\\"endTime\\\":\\\"24:00\\\"}] 注：传入后美团根据区域可配送时间取交集时间作为门店配送时间")
    private String businessHours;

    /**
     * Unlike merchant_id in NewBaseReqVO, this one uses camelCase.
     */
    @ApiModelProperty(value ="商户ID")
    @NotNull(message = "商户ID 不能为空")
    private Long merchantId;
}
