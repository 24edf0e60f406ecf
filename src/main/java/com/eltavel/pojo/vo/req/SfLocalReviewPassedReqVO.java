/*
 * Carries the store id and the appId and appSecret credentials to record when a local-delivery
 * store passes review. All three fields are required.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SfLocalReviewPassedReqVO {
    @ApiModelProperty(name = "id", value = "顺丰同城门店ID")
    @NotNull(message = "顺丰同城门店ID不能为空")
    private Long id;

    @ApiModelProperty(name = "appId", value = "顺丰同城 appId")
    @NotNull(message = "appId 不能为空")
    private String appId;

    @ApiModelProperty(name = "appSecret", value = "顺丰同城 appSecret")
    @NotNull(message = "appSecret 不能为空")
    private String appSecret;

}
