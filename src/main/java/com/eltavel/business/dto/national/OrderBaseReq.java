package com.eltavel.business.dto.national;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 全国快递请求基类：渠道标识与中台商户ID（MtcInterceptor 按这两个字段注入商户渠道身份）
 */
@Data
public class OrderBaseReq {
    /**
     * 物流平台标识
     */
    @ApiModelProperty(name = "channelType", value = "物流平台标识", required = true, dataType = "String")
    private String channelType;
    /**
     * 中台商户ID
     */
    @ApiModelProperty(name = "merchantId", value = "中台商户ID", required = true, dataType = "Long")
    private Long merchantId;
}
