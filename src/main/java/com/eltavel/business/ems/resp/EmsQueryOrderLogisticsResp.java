/*
 * Top-level reply for a tracking query: order identifiers, a mail number, a link and the nested
 * tracking detail object. The detail object is held by reference, and its own equals, hashCode and
 * toString are called from here, so comparing, hashing or printing a reply walks the whole tree
 * down to its track and map lists. The mailNo here and the mailNo inside the detail object are
 * separate fields that nothing keeps in step.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description EMS政务订单物流轨迹返回
 */
@ApiModel("获取物流轨迹")
public class EmsQueryOrderLogisticsResp {

    /**
     * May be null; equals then matches only another reply whose detail is also null, and hashCode
     * uses 43 for it.
     */
    @ApiModelProperty("邮件轨迹信息对象")
    private EmsQueryOrderLogisticsInfoResp logistics;

    /**
     * Included in equals and hashCode, so two replies for the same order that carry different
     * links compare unequal.
     */
    @ApiModelProperty("邮件轨迹查询链接，链接生成后有效期为30分钟")
    private String logisticsUrl;

    @ApiModelProperty("邮件号")
    private String mailNo;

    /**
     * Both identifiers are optional here and both are compared, so two replies must carry the same
     * pair to be equal.
     */
    @ApiModelProperty("EMS政务订单编号")
    private String orderId;

    @ApiModelProperty("合作商订单号")
    private String thirdOrderId;

    public EmsQueryOrderLogisticsInfoResp getLogistics() {
        return this.logistics;
    }

    public String getLogisticsUrl() {
        return this.logisticsUrl;
    }

    public String getMailNo() {
        return this.mailNo;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getThirdOrderId() {
        return this.thirdOrderId;
    }

    public void setLogistics(final EmsQueryOrderLogisticsInfoResp logistics) {
        this.logistics = logistics;
    }

    public void setLogisticsUrl(final String logisticsUrl) {
        this.logisticsUrl = logisticsUrl;
    }

    public void setMailNo(final String mailNo) {
        this.mailNo = mailNo;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setThirdOrderId(final String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmsQueryOrderLogisticsResp)) {
            return false;
        }
        final EmsQueryOrderLogisticsResp other = (EmsQueryOrderLogisticsResp) o;
        // The other object is asked through its canEqual as well. A subclass that narrows canEqual
        // then cannot equal a plain instance in either direction, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$logistics = this.getLogistics();
        final Object other$logistics = other.getLogistics();
        // Delegates to EmsQueryOrderLogisticsInfoResp.equals, so the nested lists and count must
        // also match.
        if (this$logistics == null ? other$logistics != null : !this$logistics.equals(other$logistics)) {
            return false;
        }
        final Object this$logisticsUrl = this.getLogisticsUrl();
        final Object other$logisticsUrl = other.getLogisticsUrl();
        if (this$logisticsUrl == null ? other$logisticsUrl != null
                : !this$logisticsUrl.equals(other$logisticsUrl)) {
            return false;
        }
        final Object this$mailNo = this.getMailNo();
        final Object other$mailNo = other.getMailNo();
        if (this$mailNo == null ? other$mailNo != null : !this$mailNo.equals(other$mailNo)) {
            return false;
        }
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) {
            return false;
        }
        final Object this$thirdOrderId = this.getThirdOrderId();
        final Object other$thirdOrderId = other.getThirdOrderId();
        if (this$thirdOrderId == null ? other$thirdOrderId != null
                : !this$thirdOrderId.equals(other$thirdOrderId)) {
            return false;
        }
        return true;
    }

    /**
     * This accepts any instance of this class or a subclass; overriding it in a subclass is how
     * equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmsQueryOrderLogisticsResp;
    }

    @Override
    public int hashCode() {
        // Folds five fields as result * 59 + hash, using 43 for null. A reply with every field
        // null hashes to 1244954382, passing through 102, 6061, 357642 and 21100921. A non-null
        // logistics adds the nested object's own hash.
        final int PRIME = 59;
        int result = 1;
        final Object $logistics = this.getLogistics();
        result = result * PRIME + ($logistics == null ? 43 : $logistics.hashCode());
        final Object $logisticsUrl = this.getLogisticsUrl();
        result = result * PRIME + ($logisticsUrl == null ? 43 : $logisticsUrl.hashCode());
        final Object $mailNo = this.getMailNo();
        result = result * PRIME + ($mailNo == null ? 43 : $mailNo.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $thirdOrderId = this.getThirdOrderId();
        result = result * PRIME + ($thirdOrderId == null ? 43 : $thirdOrderId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The nested logistics prints through EmsQueryOrderLogisticsInfoResp.toString, so the
        // output also includes that object's lists and count.
        return "EmsQueryOrderLogisticsResp(logistics=" + this.getLogistics() + ", logisticsUrl=" + this.getLogisticsUrl()
                + ", mailNo=" + this.getMailNo() + ", orderId=" + this.getOrderId() + ", thirdOrderId="
                + this.getThirdOrderId() + ")";
    }
}
