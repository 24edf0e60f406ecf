/*
 * Request parameters for looking up a shop's logistics channel, keyed by channel type,
 * middle-platform store id, merchant id and category code; Lombok @Data supplies the accessors.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取物流信息 参数
 */
@Data
public class ShopChannelReqDTO {

    @ApiModelProperty(name = "channelType", value = "渠道类型", dataType = "String")
    private String channelType;

    @ApiModelProperty(name = "commonId", value = "中台门店表业务id", dataType = "Long")
    private Long commonId;

    @ApiModelProperty(name = "merchantId", value = "中台商户id", dataType = "Long")
    private Long merchantId;

    @ApiModelProperty(name = "goodsType", value = "中台系统品类码", dataType = "Integer")
    private Integer goodsType;
}
