/*
 * Carries the fields of a request to update one store record, with every field marked by Swagger
 * metadata for API docs and a Bean Validation not-null constraint. The constraints only reject
 * null: an empty string or a zero passes, and they take effect only when a validator is run on the
 * object.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from the fields below.
 */
@Data
public class UpdateSfLocalStoreReqVO {

    /**
     * Documented as the primary key, so it selects which record the other values replace.
     */
    @ApiModelProperty(name = "id", value = "主键")
    @NotNull(message = "主键 不能为空")
    private Long id;

    @ApiModelProperty(name = "brandName", value = "品牌名称")
    @NotNull(message = "品牌名称 不能为空")
    private String brandName;

    @ApiModelProperty(name = "categoryCode", value = "一级分类编码")
    @NotNull(message = "一级分类编码 不能为空")
    private String categoryCode;

    @ApiModelProperty(name = "categoryName", value = "一级分类名称")
    @NotNull(message = "一级分类名称 不能为空")
    private String categoryName;

    /**
     * A boxed Integer, so the not-null check can catch a missing value; no range is enforced, and
     * a negative number passes.
     */
    @ApiModelProperty(name = "dailyVolume", value = "日均体量")
    @NotNull(message = "日均体量 不能为空")
    private Integer dailyVolume;

    @ApiModelProperty(name = "chargePersonName", value = "负责人姓名")
    @NotNull(message = "负责人姓名 不能为空")
    private String chargePersonName;

    @ApiModelProperty(name = "chargePersonMobile", value = "负责人电话")
    @NotNull(message = "负责人电话 不能为空")
    private String chargePersonMobile;

    @ApiModelProperty(name = "chargePersonEmail", value = "负责人邮箱")
    @NotNull(message = "负责人邮箱 不能为空")
    private String chargePersonEmail;

    /**
     * Names and codes are each one plain string, with no check that the two match.
     */
    @ApiModelProperty(name = "secondaryCategoryNames", value = "二级品类名称")
    @NotNull(message = "二级品类名称 不能为空")
    private String secondaryCategoryNames;

    @ApiModelProperty(name = "secondaryCategoryCodes", value = "二级品类编码")
    @NotNull(message = "二级品类编码 不能为空")
    private String secondaryCategoryCodes;

    @ApiModelProperty(name = "shopName", value = "店铺名称")
    @NotNull(message = "店铺名称 不能为空")
    private String shopName;

    @ApiModelProperty(name = "shopownerName", value = "店长姓名")
    @NotNull(message = "店长姓名 不能为空")
    private String shopownerName;

    @ApiModelProperty(name = "shopownerMobile", value = "店长手机")
    @NotNull(message = "店长手机 不能为空")
    private String shopownerMobile;

    @ApiModelProperty(name = "merchantId", value = "商户ID")
    @NotNull(message = "商户ID 不能为空")
    private Long merchantId;

    /**
     * Times are free-form strings; no format or closing-after-opening order is checked here.
     */
    @ApiModelProperty(name = "openingTime", value = "开始营业时间")
    @NotNull(message = "开始营业时间 不能为空")
    private String openingTime;

    @ApiModelProperty(name = "closingTime", value = "结束营业时间")
    @NotNull(message = "结束营业时间 不能为空")
    private String closingTime;

    @ApiModelProperty(name = "shopAddress", value = "店铺地址")
    @NotNull(message = "店铺地址 不能为空")
    private String shopAddress;

}
