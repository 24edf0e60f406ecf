/*
 * Holds one order-status record as a mutable bean. It has three identifiers, a status code, a
 * courier phone number, a cancel reason id and an operate time, and the three number fields are
 * all Integer. Here delivery_id is a String, unlike the Long delivery_id in the two other order
 * beans, so the same id cannot be copied across without conversion. equals and hashCode compare
 * all seven fields in declaration order and treat two nulls as equal. Because canEqual also
 * applies, an instance only ever equals another QueryOrderStatusVO.
 */
package com.eltavel.util.mt.vo;

public class QueryOrderStatusVO {
    //	配送单id ，与美团配送单号一对一关联
    private String delivery_id;
    //	美团配送订单号
    private String mt_peisong_id;
    //	本平台对外的业务订单号
    private String order_id;
    //	美团配送订单状态
    private Integer status;
    //	配送员的手机号码
    private String courier_phone;
    /**
     * This field is an Integer, so it is null when the value has not been set. A caller that
     * unboxes it to int gets a NullPointerException in that case.
     */
    private Integer cancel_reason_id;
    /**
     * This is an Integer with no unit fixed by this class. Like the other fields, it is stored and
     * compared exactly as given.
     */
    private Integer operate_time;
    /**
     * The constructor leaves all seven fields null. A freshly built instance therefore equals any
     * other empty QueryOrderStatusVO.
     */
    public  QueryOrderStatusVO(){}

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getMt_peisong_id() {
        return mt_peisong_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCourier_phone() {
        return courier_phone;
    }

    public Integer getCancel_reason_id() {
        return cancel_reason_id;
    }

    public Integer getOperate_time() {
        return operate_time;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setMt_peisong_id(String mt_peisong_id) {
        this.mt_peisong_id = mt_peisong_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCourier_phone(String courier_phone) {
        this.courier_phone = courier_phone;
    }

    public void setCancel_reason_id(Integer cancel_reason_id) {
        this.cancel_reason_id = cancel_reason_id;
    }

    public void setOperate_time(Integer operate_time) {
        this.operate_time = operate_time;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryOrderStatusVO)) return false;
        final QueryOrderStatusVO other = (QueryOrderStatusVO) o;
        // Equality is decided only when both sides accept each other through canEqual, so a
        // subclass that narrows canEqual stays symmetric with this class.
        if (!other.canEqual(this)) return false;
        final Object this$delivery_id = this.getDelivery_id();
        final Object other$delivery_id = other.getDelivery_id();
        if (this$delivery_id == null ? other$delivery_id != null : !this$delivery_id.equals(other$delivery_id))
            return false;
        final Object this$mt_peisong_id = this.getMt_peisong_id();
        final Object other$mt_peisong_id = other.getMt_peisong_id();
        if (this$mt_peisong_id == null ? other$mt_peisong_id != null : !this$mt_peisong_id.equals(other$mt_peisong_id))
            return false;
        final Object this$order_id = this.getOrder_id();
        final Object other$order_id = other.getOrder_id();
        if (this$order_id == null ? other$order_id != null : !this$order_id.equals(other$order_id)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        // Integer.equals compares numeric values, so two separately boxed statuses of 3 are equal
        // even when they are different objects.
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$courier_phone = this.getCourier_phone();
        final Object other$courier_phone = other.getCourier_phone();
        // The phone numbers must match character for character. For example, a value with a
        // leading space or a country prefix does not equal the bare number.
        if (this$courier_phone == null ? other$courier_phone != null : !this$courier_phone.equals(other$courier_phone))
            return false;
        final Object this$cancel_reason_id = this.getCancel_reason_id();
        final Object other$cancel_reason_id = other.getCancel_reason_id();
        if (this$cancel_reason_id == null ? other$cancel_reason_id != null : !this$cancel_reason_id.equals(other$cancel_reason_id))
            return false;
        final Object this$operate_time = this.getOperate_time();
        final Object other$operate_time = other.getOperate_time();
        if (this$operate_time == null ? other$operate_time != null : !this$operate_time.equals(other$operate_time))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryOrderStatusVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $delivery_id = this.getDelivery_id();
        // Each step is result*59 plus the field hash, or 43 for a null field. The int arithmetic
        // wraps silently on overflow.
        result = result * PRIME + ($delivery_id == null ? 43 : $delivery_id.hashCode());
        final Object $mt_peisong_id = this.getMt_peisong_id();
        result = result * PRIME + ($mt_peisong_id == null ? 43 : $mt_peisong_id.hashCode());
        final Object $order_id = this.getOrder_id();
        result = result * PRIME + ($order_id == null ? 43 : $order_id.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $courier_phone = this.getCourier_phone();
        result = result * PRIME + ($courier_phone == null ? 43 : $courier_phone.hashCode());
        final Object $cancel_reason_id = this.getCancel_reason_id();
        result = result * PRIME + ($cancel_reason_id == null ? 43 : $cancel_reason_id.hashCode());
        final Object $operate_time = this.getOperate_time();
        // With all seven fields null, the running value passes the int range at the sixth field
        // and wraps. The final result is 64204658.
        result = result * PRIME + ($operate_time == null ? 43 : $operate_time.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // All seven fields are printed, including courier_phone, so any caller that logs this
        // string also writes the phone number.
        return "QueryOrderStatusVO(delivery_id=" + this.getDelivery_id() + ", mt_peisong_id=" + this.getMt_peisong_id() + ", order_id=" + this.getOrder_id() + ", status=" + this.getStatus() + ", courier_phone=" + this.getCourier_phone() + ", cancel_reason_id=" + this.getCancel_reason_id() + ", operate_time=" + this.getOperate_time() + ")";
    }
}
