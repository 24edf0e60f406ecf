/*
 * Carries one logistics channel's quote for an order. It holds the business-side and carrier order
 * ids, the total and payable amounts in yuan and the distance in meters, all kept as text. It also
 * holds the channel's identity, display name, icon and a lowest-price flag. Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 订单询价结果
 */
@Data
public class OrderCalculateRespDTO {

    @ApiModelProperty(name = "originId", value = "业务方Id", dataType = "String")
    private String originId;

    @ApiModelProperty(name = "deliverId", value = "第三方物流平台返回的订单id", dataType = "String")
    private String deliverId;

    @ApiModelProperty(name = "errMsg", value = "询价异常 的异常信息", dataType = "String")
    private String errMsg;

    @ApiModelProperty(name = "totalMoney", value = " 总金额 单位'元'", dataType = "String")
    private String totalMoney;

    /**
     * The amount actually to be paid is kept apart from totalMoney, so the two can differ.
     */
    @ApiModelProperty(name = "payMoney", value = "实际需要支付的金额 单位'元'", dataType = "String")
    private String payMoney;

    @ApiModelProperty(name = "distance", value = "距离 单位'米'", dataType = "String")
    private String distance;

    @ApiModelProperty(name = "channelType", value = "物流方标识", dataType = "String")
    private String channelType;

    @ApiModelProperty(name = "stationChannelId", value = "station_channel表 的 stationChannelId", dataType = "String")
    private String stationChannelId;

    @ApiModelProperty(name = "typeName", value = "物流汉字名称", dataType = "String")
    private String typeName;

    @ApiModelProperty(name = "iconUrl", value = "物流图标路径", dataType = "String")
    private String iconUrl;

    /**
     * Kept as an Integer flag rather than a boolean; it marks whether this estimate is the lowest
     * price.
     */
    @ApiModelProperty(name = "lowest", value = "预估价是否为最低价", dataType = "Integer")
    private  Integer lowest;

}
