package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 京东：审核通过
 */
@Data
public class JdReviewPassedReqVO {

    // 公共地址 ID
    @ApiModelProperty(name = "senderCommonId", value = "公共地址ID")
    @NotNull(message = "公共地址ID不能为空")
    private Long senderCommonId;
}
