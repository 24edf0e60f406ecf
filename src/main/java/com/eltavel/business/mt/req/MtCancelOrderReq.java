/*
 * Plain holder for a delivery cancel request: the external and platform delivery ids, a numeric
 * reason id and a free-text reason, with equality, hashing and a text form that each use all four
 * fields.
 */
package com.eltavel.business.mt.req;

/**
 * 美团订单取消请求
 */
public class MtCancelOrderReq {

    //String 外部配送单号

    private String delivery_id;

    //String 美团配送单号

    private String mt_peisong_id;

    //int 取消原因id ⽤于描述订单取消的原因

    private Integer cancel_reason_id;

    // String 取消说明 订单取消的具体说明

    private String cancel_reason;

    public String getDelivery_id() {
        return this.delivery_id;
    }

    public String getMt_peisong_id() {
        return this.mt_peisong_id;
    }

    public Integer getCancel_reason_id() {
        return this.cancel_reason_id;
    }

    public String getCancel_reason() {
        return this.cancel_reason;
    }

    /**
     * Setters do no checks, so any field may be null or empty, and either id may be left unset.
     */
    public void setDelivery_id(final String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setMt_peisong_id(final String mt_peisong_id) {
        this.mt_peisong_id = mt_peisong_id;
    }

    public void setCancel_reason_id(final Integer cancel_reason_id) {
        this.cancel_reason_id = cancel_reason_id;
    }

    public void setCancel_reason(final String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MtCancelOrderReq)) return false;
        final MtCancelOrderReq other = (MtCancelOrderReq) o;
        // Asking the other object's canEqual lets a subclass that rejects this type make equality
        // fail in both directions, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$delivery_id = this.getDelivery_id();
        final Object other$delivery_id = other.getDelivery_id();
        // A null-safe comparison: two nulls count as equal, while null against a value does not.
        if (this$delivery_id == null ? other$delivery_id != null : !this$delivery_id.equals(other$delivery_id))
            return false;
        final Object this$mt_peisong_id = this.getMt_peisong_id();
        final Object other$mt_peisong_id = other.getMt_peisong_id();
        if (this$mt_peisong_id == null ? other$mt_peisong_id != null : !this$mt_peisong_id.equals(other$mt_peisong_id))
            return false;
        final Object this$cancel_reason_id = this.getCancel_reason_id();
        final Object other$cancel_reason_id = other.getCancel_reason_id();
        // Integer.equals compares by value, so two distinct boxed ids such as 200 still match
        // here.
        if (this$cancel_reason_id == null ? other$cancel_reason_id != null : !this$cancel_reason_id.equals(other$cancel_reason_id))
            return false;
        final Object this$cancel_reason = this.getCancel_reason();
        final Object other$cancel_reason = other.getCancel_reason();
        if (this$cancel_reason == null ? other$cancel_reason != null : !this$cancel_reason.equals(other$cancel_reason))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields can override this to stop being equal to a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MtCancelOrderReq;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $delivery_id = this.getDelivery_id();
        // Each step multiplies by 59 and adds the field's hash, or 43 when the field is null. With
        // all four fields null: 102, 6061, 357642, then 21100921. Int overflow on real strings
        // just wraps.
        result = result * PRIME + ($delivery_id == null ? 43 : $delivery_id.hashCode());
        final Object $mt_peisong_id = this.getMt_peisong_id();
        result = result * PRIME + ($mt_peisong_id == null ? 43 : $mt_peisong_id.hashCode());
        final Object $cancel_reason_id = this.getCancel_reason_id();
        result = result * PRIME + ($cancel_reason_id == null ? 43 : $cancel_reason_id.hashCode());
        final Object $cancel_reason = this.getCancel_reason();
        result = result * PRIME + ($cancel_reason == null ? 43 : $cancel_reason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as the text "null".
        return "MtCancelOrderReq(delivery_id=" + this.getDelivery_id() + ", mt_peisong_id=" + this.getMt_peisong_id() + ", cancel_reason_id=" + this.getCancel_reason_id() + ", cancel_reason=" + this.getCancel_reason() + ")";
    }
}
