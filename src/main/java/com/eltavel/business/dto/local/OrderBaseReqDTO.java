package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 同城配送请求基类
 */
@Data
public class OrderBaseReqDTO<DTO> {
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
    /**
     * 中台商户门店ID
     */
    @ApiModelProperty(name = "stationCommonId", value = "中台商户门店ID", dataType = "Long")
    private Long stationCommonId;
    /**
     * 门店对应物流平台信息表ID
     */
    @ApiModelProperty(name = "stationChannelId", value = "门店对应物流平台信息表ID", dataType = "Long")
    private Long stationChannelId;

    /**
     * 对应不同接口 传参类对象
     */
    @ApiModelProperty(name = "dto", value = "对应不同接口传参类对象", required = true, dataType = "Object")
    private DTO dto;
}
