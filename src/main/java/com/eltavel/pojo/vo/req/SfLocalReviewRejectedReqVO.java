/*
 * Carries the store id and the reason for rejecting the store's review. Both fields are required.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SfLocalReviewRejectedReqVO {
    @ApiModelProperty(name = "id", value = "顺丰同城门店ID")
    @NotNull(message = "顺丰同城门店ID不能为空")
    private Long id;

    /**
     * Only null is rejected; an empty or blank reason passes validation.
     */
    @ApiModelProperty(name = "rejectMessage", value = "审核拒绝原因")
    @NotNull(message = "审核拒绝原因不能为空")
    private String rejectMessage;

}
