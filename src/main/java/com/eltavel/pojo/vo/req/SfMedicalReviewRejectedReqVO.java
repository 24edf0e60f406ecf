/*
 * Carries the rejection of a medical review for a common sender address together with its reason;
 * @NotNull rejects null only, so an empty reason passes.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SfMedicalReviewRejectedReqVO {
    @ApiModelProperty(name = "senderCommonId", value = "公共地址ID")
    @NotNull(message = "公共地址ID不能为空")
    private Long senderCommonId;

    @ApiModelProperty(name = "rejectReason", value = "审核拒绝原因")
    @NotNull(message = "审核拒绝原因不能为空")
    private String rejectReason;

}
