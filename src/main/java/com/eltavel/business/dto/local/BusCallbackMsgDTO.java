package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * BusCallbackMsgDTO
 * </p>
 */
@Data
public class BusCallbackMsgDTO {

    /**
     * 业务方订单id
     */
    @ApiModelProperty(name = "orderId", value = "业务方订单id", dataType = "String")
    private String orderId;

    /**
     * 订单状态
     */
    @ApiModelProperty(name = "orderStatus", value = "订单状态", dataType = "Integer")
    private Integer orderStatus;

    /**
     * 订单状态描述
     */
    @ApiModelProperty(name = "orderStatusDesc", value = "订单状态描述", dataType = "String")
    private String orderStatusDesc;
    /**
     * 取消原因 （正常订单时为''）
     */
    @ApiModelProperty(name = "cancelReason", value = "取消原因 （正常订单时为''）", dataType = "String")
    private String cancelReason;
    /**
     * 配送员姓名，接单以后会有值
     */
    @ApiModelProperty(name = "dmName", value = " 配送员姓名，接单以后会有值", dataType = "String")
    private String dmName;
    /**
     * 配送员手机号，接单以后会有值
     */
    @ApiModelProperty(name = "dmNobile", value = "配送员手机号，接单以后会有值", dataType = "String")
    private String dmNobile;
    /**
     * 接单物流
     */
    @ApiModelProperty(name = "channelType", value = "接单物流", dataType = "String")
    private String channelType;
    /**
     * 三方单号
     */
    @ApiModelProperty(name = "deliveryNo", value = "三方单号", dataType = "String")
    private String deliveryNo;
    /**
     * 三方接单店铺id
     */
    @ApiModelProperty(name = "stationChannelId", value = "三方接单店铺id", dataType = "String")
    private String stationChannelId;

}
