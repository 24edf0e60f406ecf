/*
 * Mutable holder for one order's details: creation time as raw and formatted text, the EMS and
 * partner order numbers, a trade number, a status code with its label, a reason text and a list of
 * per-mail EmsQueryOrderMailNoInfoResp entries. The list is the only nested value, so equals,
 * hashCode and toString depend on the element type for it, while every other field is compared
 * directly. Setters and getters pass values through unchanged.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "查询EMS物流订单详情实体对象")

public class EmsQueryOrderDetailsResp {

    /**
     * Kept as a String even though it carries a timestamp, so no numeric range or parsing applies
     * here. createDateStr is a separate field and is not derived from this one.
     */
    @ApiModelProperty(value = "创建时间戳")
    private String createDate;

    @ApiModelProperty(value = "创建时间戳对应格式，格式：yyyy-MM-dd hh24:mi:ss")
    private String createDateStr;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference.
     * Changes made through it by either side therefore show up in this object, and in its equals
     * and hashCode, afterwards.
     */
    @ApiModelProperty(value = "邮件号和录入信息\n")
    private List<EmsQueryOrderMailNoInfoResp> mailNoInfos;

    @ApiModelProperty(value = " EMS 方订单号")
    private String orderId;

    /**
     * Per the annotation this also holds the cancellation reason when the order is cancelled. The
     * class applies no such rule itself and holds any text that is set.
     */
    @ApiModelProperty(value = "订单修改状态信息，若订单状态为已取消则为取消原因")
    private String reason;

    /**
     * A primitive int defaults to 0, which matches the documented unsubmitted code, so an unset
     * status cannot be told apart from that state. No check against the 0 to 12 list is made.
     */
    @ApiModelProperty(value = "订单状态  未提交:0 待支付:1 已取消（超时未支付）:2 已支付:3 处理中:4 已关闭:5 待收货:6 已完成:7 待退款:8 已出证:9 申请退款:10 待审核:11 审核通过:12")
    private int status;

    /**
     * This field and the two after it have empty annotations, so they get no documented
     * description in the generated model.
     */
    @ApiModelProperty()
    private String statusStr;

    @ApiModelProperty()
    private String thirdOrderId;

    @ApiModelProperty()
    private String tradeNo;

    public String getCreateDate() {
        return this.createDate;
    }

    public String getCreateDateStr() {
        return this.createDateStr;
    }

    public List<EmsQueryOrderMailNoInfoResp> getMailNoInfos() {
        return this.mailNoInfos;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getReason() {
        return this.reason;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusStr() {
        return this.statusStr;
    }

    public String getThirdOrderId() {
        return this.thirdOrderId;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public void setCreateDate(final String createDate) {
        this.createDate = createDate;
    }

    public void setCreateDateStr(final String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setMailNoInfos(final List<EmsQueryOrderMailNoInfoResp> mailNoInfos) {
        this.mailNoInfos = mailNoInfos;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setStatusStr(final String statusStr) {
        this.statusStr = statusStr;
    }

    public void setThirdOrderId(final String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setTradeNo(final String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) { return true; }
        if (!(o instanceof EmsQueryOrderDetailsResp)) { return false; }
        final EmsQueryOrderDetailsResp other = (EmsQueryOrderDetailsResp) o;
        if (!other.canEqual(this)) { return false; }
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate)) { return false; }
        final Object this$createDateStr = this.getCreateDateStr();
        final Object other$createDateStr = other.getCreateDateStr();
        if (this$createDateStr == null ? other$createDateStr != null : !this$createDateStr.equals(other$createDateStr)) { return false; }
        final Object this$mailNoInfos = this.getMailNoInfos();
        final Object other$mailNoInfos = other.getMailNoInfos();
        // List.equals compares size and then the elements pairwise in order. The same entries in
        // another order make two details objects unequal, and whether elements match depends on
        // the element type's equals.
        if (this$mailNoInfos == null ? other$mailNoInfos != null : !this$mailNoInfos.equals(other$mailNoInfos)) { return false; }
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) { return false; }
        final Object this$reason = this.getReason();
        final Object other$reason = other.getReason();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) { return false; }
        if (this.getStatus() != other.getStatus()) { return false; }
        final Object this$statusStr = this.getStatusStr();
        final Object other$statusStr = other.getStatusStr();
        if (this$statusStr == null ? other$statusStr != null : !this$statusStr.equals(other$statusStr)) { return false; }
        final Object this$thirdOrderId = this.getThirdOrderId();
        final Object other$thirdOrderId = other.getThirdOrderId();
        if (this$thirdOrderId == null ? other$thirdOrderId != null : !this$thirdOrderId.equals(other$thirdOrderId)) { return false; }
        final Object this$tradeNo = this.getTradeNo();
        final Object other$tradeNo = other.getTradeNo();
        if (this$tradeNo == null ? other$tradeNo != null : !this$tradeNo.equals(other$tradeNo)) { return false; }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof EmsQueryOrderDetailsResp;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $createDateStr = this.getCreateDateStr();
        result = result * PRIME + ($createDateStr == null ? 43 : $createDateStr.hashCode());
        final Object $mailNoInfos = this.getMailNoInfos();
        // The list's hash folds in each element's hashCode in order, so the cost of hashing grows
        // with the list's length. Changing the list after this object is placed in a hash set or
        // map changes this value.
        result = result * PRIME + ($mailNoInfos == null ? 43 : $mailNoInfos.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $reason = this.getReason();
        result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
        // The int status is added directly, without the 43 used for nulls, because a primitive
        // cannot be null.
        result = result * PRIME + this.getStatus();
        final Object $statusStr = this.getStatusStr();
        result = result * PRIME + ($statusStr == null ? 43 : $statusStr.hashCode());
        final Object $thirdOrderId = this.getThirdOrderId();
        result = result * PRIME + ($thirdOrderId == null ? 43 : $thirdOrderId.hashCode());
        final Object $tradeNo = this.getTradeNo();
        result = result * PRIME + ($tradeNo == null ? 43 : $tradeNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // mailNoInfos prints through List.toString, which shows each element's own toString inside
        // brackets, or the text null when no list was set.
        return "EmsQueryOrderDetailsResp(createDate=" + this.getCreateDate() + ", createDateStr=" + this.getCreateDateStr()
                + ", mailNoInfos=" + this.getMailNoInfos() + ", orderId=" + this.getOrderId() + ", reason=" + this.getReason()
                + ", status=" + this.getStatus() + ", statusStr=" + this.getStatusStr() + ", thirdOrderId=" + this.getThirdOrderId()
                + ", tradeNo=" + this.getTradeNo() + ")";
    }
}
