package com.eltavel.msg;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 本地配送的订单数据
 */
@Data
public class JdLocalMsgInfo {

    /**
     * 商户ID
     */
    @ApiModelProperty(name = "merchantId", value = "商户ID")
    private Long merchantId;

    /**
     * 应用标识
     */
    @ApiModelProperty(name = "appId", value = "应用标识")
    private String appId;

    /**
     * 时间戳
     */
    @ApiModelProperty(name = "timestamp", value = "时间戳")
    private Long timestamp;

    /**
     * 订单状态
     */
    @ApiModelProperty(name = "orderStatus", value = "订单状态 10-待揽收 20-配送员完成揽收 30-快递签收 40-分拣中心验货 " +
            "50-分拣中心发货 60-配送员收货 70-妥投 80-订单取消")
    private Integer orderStatus;

    /**
     * 订单描述
     */
    @ApiModelProperty(name = "orderStatusDesc", value = "订单描述")
    private String orderStatusDesc;

}
