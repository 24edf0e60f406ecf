/*
 * Holds the cancel request as the cancelOrder endpoint receives it: the refund flag, reason, EMS
 * order id, platform order id and the hospital's EMS identifier, without the refund amounts that
 * EmsCancelOrderReq carries.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * boolRefund is a primitive, so an omitted field reads as false, meaning no refund.
 */
@Data
@ApiModel(value = "取消订单请求参数")
public class EmsCancelOrderRequestBusiness {
    /**
     *  是否退款  退款 true  否 false  暂时用第三方支付、就没有退款 传 false
     */
    @ApiModelProperty(value = " 是否退款  退款 true  否 false  暂时用第三方支付、就没有退款 传 false")
    private boolean boolRefund;

    /**
     * 取消原因
     */
    @ApiModelProperty(value = "取消原因")
    private String cancelReason;
    /**
     * EMS下单接口返回的订单号
     */
    @ApiModelProperty(value = "EMS下单接口返回的订单号")
    private String orderId;

    /**
     * 佰医订单单号
     */
    @ApiModelProperty(value = "佰医订单单号")
    private String thirdOrderId;

    /**
     * 每家医院的EMS唯一标识
     */
    @ApiModelProperty(value = "每家医院的EMS唯一标识")
    private String emsBusinessNO;


}
