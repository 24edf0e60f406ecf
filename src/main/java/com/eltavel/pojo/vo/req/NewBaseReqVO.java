/*
 * Base request fields that other requests can share: merchant, application and timestamp, each
 * with a Bean Validation constraint.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 基础请求vo
 */
@Data
public class NewBaseReqVO {

    /**
     * Swagger shows this as merchantId, but the field stays snake_case, so Lombok generates
     * getMerchant_id.
     */
    @ApiModelProperty(name = "merchantId", value = "商户ID")
    @NotNull(message = "商户ID不能为空")
    private Long merchant_id;

    /**
     * NotBlank rejects null, empty or whitespace-only values.
     */
    @ApiModelProperty(name = "appId", value = "应用标识")
    @NotBlank(message = "应用标识不能为空")
    private String app_id;

    @ApiModelProperty(name = "timestamp", value = "时间戳")
    @NotNull(message = "时间戳不能为空")
    private Long timestamp;

}
