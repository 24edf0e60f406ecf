package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 第三方批量下单VO
 */
@Data
public class OrderThirdRequestVO {

    @ApiModelProperty(name = "orderThirds", value = "订单信息", required = true, dataType = "orderThirds")
    private List<OrderThirdVO> orderThirds;

    @ApiModelProperty(name = "timestamp", value = "时间", required = false, dataType = "Long")
    private Long timestamp;
}
