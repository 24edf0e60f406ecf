/*
 * Carries the parameters of an order-status or tracking query, together with the base-class
 * service, product and network identifiers. It identifies the shipment by the carrier order id,
 * the caller's own order id or the mail number. It only holds values through getters and setters,
 * with no validation, so the code that sends it decides which identifiers must be present.
 */
package com.eltavel.pojo.vo.ems;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("获取订单状态信息请求参数")
public class EmsQueryOrderDetailsVO extends EmsRequestBaseVO {
    @ApiModelProperty("每家医院的EMS唯一标识")
    private String emsBusinessNO;

    @ApiModelProperty("EMS订单号")
    private String orderId;

    @ApiModelProperty("Acme订单号")
    private String thirdOrderId;

    @ApiModelProperty("邮件号")
    private String mailNo;

    /**
     * Kept as a String: null or "1" asks for detailed tracking events, and "2" asks for a tracking
     * link.
     */
    @ApiModelProperty("查询类型 查询物流轨迹详情：不填或传1 查询物流轨迹链接：传2")
    private String queryType;

    @ApiModelProperty("包裹")
    private String serialNo;

    public String getEmsBusinessNO() {
        return emsBusinessNO;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setEmsBusinessNO(final String emsBusinessNO) {
        this.emsBusinessNO = emsBusinessNO;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setThirdOrderId(final String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setMailNo(final String mailNo) {
        this.mailNo = mailNo;
    }

    public void setQueryType(final String queryType) {
        this.queryType = queryType;
    }

    public void setSerialNo(final String serialNo) {
        this.serialNo = serialNo;
    }
}
