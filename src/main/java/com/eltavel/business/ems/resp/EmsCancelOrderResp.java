/*
 * Mutable data holder for an order's EMS and partner order numbers, its status code and its status
 * label, documented through Swagger annotations as a response model. Callers fill it through the
 * setters and read it through the getters. equals, hashCode and toString all read every field
 * through those getters, so two instances compare equal exactly when all four values match.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "退款返回对象")

public class EmsCancelOrderResp {

    @ApiModelProperty(value = "EMS返回订单号")
    private String orderId;

    @ApiModelProperty(value = "合作商订单号")
    private String thirdOrderId;

    /**
     * Held as a primitive int, so an instance whose status was never set reads 0, which is the
     * same as the documented unsubmitted code. Nothing here checks the value against the listed 0
     * to 12 codes.
     */
    @ApiModelProperty(value = "订单状态  未提交:0 待支付:1 已取消（超时未支付）:2 已支付:3 处理中:4 已关闭:5 待收货:6 已完成:7 待退款:8 已出证:9 申请退款:10 待审核:11 审核通过:12")
    private int status;

    @ApiModelProperty(value = "状态对应的中文名称")
    private String statusStr;

    public String getOrderId() {
        return this.orderId;
    }

    public String getThirdOrderId() {
        return this.thirdOrderId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusStr() {
        return this.statusStr;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setThirdOrderId(final String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setStatusStr(final String statusStr) {
        this.statusStr = statusStr;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) { return true; }
        if (!(o instanceof EmsCancelOrderResp)) { return false; }
        final EmsCancelOrderResp other = (EmsCancelOrderResp) o;
        // The reverse canEqual check keeps equality symmetric if a subclass overrides canEqual to
        // refuse plain instances.
        if (!other.canEqual(this)) { return false; }
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) { return false; }
        final Object this$thirdOrderId = this.getThirdOrderId();
        final Object other$thirdOrderId = other.getThirdOrderId();
        if (this$thirdOrderId == null ? other$thirdOrderId != null : !this$thirdOrderId.equals(other$thirdOrderId)) { return false; }
        if (this.getStatus() != other.getStatus()) { return false; }
        final Object this$statusStr = this.getStatusStr();
        final Object other$statusStr = other.getStatusStr();
        if (this$statusStr == null ? other$statusStr != null : !this$statusStr.equals(other$statusStr)) { return false; }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof EmsCancelOrderResp;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orderId = this.getOrderId();
        // Worked example: with every field null and status 0, result goes 1, 102, 6061, 357599,
        // then 21098384. Each null field contributes the fixed 43, and int overflow on larger
        // values simply wraps.
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $thirdOrderId = this.getThirdOrderId();
        result = result * PRIME + ($thirdOrderId == null ? 43 : $thirdOrderId.hashCode());
        result = result * PRIME + this.getStatus();
        final Object $statusStr = this.getStatusStr();
        result = result * PRIME + ($statusStr == null ? 43 : $statusStr.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EmsCancelOrderResp(orderId=" + this.getOrderId() + ", thirdOrderId=" + this.getThirdOrderId() + ", status="
                + this.getStatus() + ", statusStr=" + this.getStatusStr() + ")";
    }
}
