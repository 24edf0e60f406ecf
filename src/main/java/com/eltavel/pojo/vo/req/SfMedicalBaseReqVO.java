/*
 * Base request that subclasses extend to carry a merchant together with its hospital code and
 * secret key; no field is validated here.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 顺丰医药基础请求vo：商户及其顺丰医药医院编码、密钥
 */
@Data
public class SfMedicalBaseReqVO {

    @ApiModelProperty(name = "merchantId", value = "商户ID")
    private Long merchantId;

    @ApiModelProperty(name = "hospitalCode", value = "医院编码")
    private String hospitalCode;

    @ApiModelProperty(name = "secretKey", value = "加密秘钥")
    private String secretKey;
}
