/*
 * Carries the data for approving a medical review: a common sender address id, a hospital code and
 * a secret key. @NotNull requires all three, though blank strings still pass.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SfMedicalReviewPassedReqVO {
    @ApiModelProperty(name = "senderCommonId", value = "公共地址ID")
    @NotNull(message = "公共地址ID不能为空")
    private Long senderCommonId;

    @ApiModelProperty(name = "sfMedicalHospitalCode", value = "医院编码")
    @NotNull(message = "医院编码 不能为空")
    private String sfMedicalHospitalCode;


    @ApiModelProperty(name = "sfMedicalSecretKey", value = "加密秘钥")
    @NotNull(message = "加密秘钥 不能为空")
    private String sfMedicalSecretKey;

}
