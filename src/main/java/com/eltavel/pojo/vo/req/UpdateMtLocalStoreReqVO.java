/*
 * Carries the store fields to change, keyed by the required id. Every other field is optional and
 * may be null.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 更新美团同城门店
 * </p>
 */
@Data
public class UpdateMtLocalStoreReqVO {

    @ApiModelProperty(value = "主键")
    @NotNull(message = "主键 不能为空")
    private Long id;

    @ApiModelProperty(value = "门店名称")
    private String shopName;

    /**
     * Each category code sits beside its display name; nothing here checks that the two agree.
     */
    @ApiModelProperty(value = "一级品类")
    private Integer category;

    @ApiModelProperty(value = "一级品类名称")
    private String categoryName;

    @ApiModelProperty(value = "二级品类")
    private Integer secondCategory;

    @ApiModelProperty(value = "二级品类名称")
    private String secondCategoryName;

    /**
     * Several codes in one string, such as "A,B", so they must be split on commas before use.
     */
    @ApiModelProperty(value = "配送服务代码，多个英文逗号隔开")
    private String deliveryServiceCodes;

    @ApiModelProperty(value = "营业时间")
    private String businessHours;

    @ApiModelProperty(value = "商户ID")
    private Long merchantId;
}
