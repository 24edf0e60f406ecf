/*
 * Returns a shop's logistics store-address id. Swagger documents it as deliverId, while the
 * accessors use stationCommonId.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取门店信息 返回
 */
@Data
public class ShopRespDTO {

    @ApiModelProperty(name = "deliverId", value = "中台物流门店地址业务id", dataType = "Long")
    private Long stationCommonId;


}
