/*
 * Request envelope for the sfMedical logistics calls, carrying merchant id, secret, timestamp and
 * version alongside a typed payload.
 */
package com.eltavel.pojo.vo.sfmedical;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SFMedicalRequest<T> {

    @ApiModelProperty(value = "物流类型 顺丰医院sfMedical ")
    private String logisticsType;

    @ApiModelProperty(value = "时间戳")
    private Long timestamp;

    @ApiModelProperty(value = "版本号默认传1.0")
    private String version;

    @ApiModelProperty(value = "商户id")
    private String mchId;

    @ApiModelProperty(value = "秘钥")
    private String mchSecret;

    /**
     * T is chosen per call, so one envelope can carry any request shape.
     */
    private T body;

}
