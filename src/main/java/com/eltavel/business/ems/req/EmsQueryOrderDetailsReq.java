/*
 * Carries the keys for looking up an EMS order's tracking: EMS order number, platform order
 * number, mail number, query type and parcel serial number. It is built either empty or from an
 * OrderExpressRouteReq.
 */
package com.eltavel.business.ems.req;

import com.eltavel.business.dto.national.OrderExpressRouteReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

/**
 * With callSuper = true, equals and hashCode include the fields inherited from EmsBaseReq.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "获取订单状态信息请求参数")
public class EmsQueryOrderDetailsReq extends EmsBaseReq{

    /**
     * Rejects null, empty or whitespace-only values, but only where the request is validated.
     */
    @ApiModelProperty("每家医院的EMS唯一标识")
    @NotBlank(message = "EMS标识不能为空")
    private String emsBusinessNO;

    /**
     * EMS订单号
     */
    @ApiModelProperty("EMS订单号")
    private String orderId;

    /**
     * 平台订单号
     */
    @ApiModelProperty("云禾订单号")
    private String thirdOrderId;

    /**
     *邮件号
     */
    @ApiModelProperty("邮件号")
    private String mailNo;

    /**
     *查询类型 查询物流轨迹详情：不填或传1 查询物流轨迹链接：传2
     */
    @ApiModelProperty("查询类型 查询物流轨迹详情：不填或传1 查询物流轨迹链接：传2")
    private String queryType;

    @ApiModelProperty("包裹")
    private String serialNo;

    /**
     * Declared because the constructor below would otherwise suppress the implicit no-argument
     * one.
     */
    public EmsQueryOrderDetailsReq(){}
    public EmsQueryOrderDetailsReq(OrderExpressRouteReq req){
        // The names cross over: the route request's third-party number becomes the EMS orderId,
        // and its own order number becomes thirdOrderId.
        this.orderId = req.getThirdOrderNo();
        this.thirdOrderId = req.getOrderNo();
        // Defaults to parcel "1" and query type "1", which asks for full track details rather than
        // a link; emsBusinessNO stays null.
        serialNo = "1";
        queryType = "1";
    }
}
