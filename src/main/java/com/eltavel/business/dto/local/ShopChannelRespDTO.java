/*
 * Returns the logistics channel id found for a shop, as a Long, with Lombok-generated accessors.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取物流信息 返回
 */
@Data
public class ShopChannelRespDTO {

    @ApiModelProperty(name = "stationChannelId", value = "中台物流渠道表业务id", dataType = "String")
    private Long stationChannelId;

}
