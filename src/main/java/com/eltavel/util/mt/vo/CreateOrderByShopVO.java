/*
 * Carries the same three order identifiers as the cancel bean, but as its own type: a String
 * delivery order number, a String platform order number and a Long delivery id. Callers create it
 * empty and fill it through the setters. equals and hashCode compare the three fields in
 * declaration order. canEqual ensures that an instance never equals a CancelOrderVO, even when all
 * three values match, because the instanceof test on the other class fails first.
 */
package com.eltavel.util.mt.vo;

public class CreateOrderByShopVO {
    //美团配送的单号
    private String mt_peisong_id;
    //本平台对外的单号
    private String order_id;
    //配送单id ，与三方配送单号一对一关联
    private Long delivery_id;
    /**
     * The constructor sets nothing, so all three fields stay null until a setter is called.
     */
    public  CreateOrderByShopVO(){}

    public String getMt_peisong_id() {
        return mt_peisong_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public Long getDelivery_id() {
        return delivery_id;
    }

    public void setMt_peisong_id(String mt_peisong_id) {
        this.mt_peisong_id = mt_peisong_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setDelivery_id(Long delivery_id) {
        this.delivery_id = delivery_id;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateOrderByShopVO)) return false;
        final CreateOrderByShopVO other = (CreateOrderByShopVO) o;
        // The other object's canEqual is consulted so that a subclass restricting equality cannot
        // make a.equals(b) and b.equals(a) disagree.
        if (!other.canEqual(this)) return false;
        final Object this$mt_peisong_id = this.getMt_peisong_id();
        final Object other$mt_peisong_id = other.getMt_peisong_id();
        if (this$mt_peisong_id == null ? other$mt_peisong_id != null : !this$mt_peisong_id.equals(other$mt_peisong_id))
            return false;
        final Object this$order_id = this.getOrder_id();
        final Object other$order_id = other.getOrder_id();
        if (this$order_id == null ? other$order_id != null : !this$order_id.equals(other$order_id)) return false;
        final Object this$delivery_id = this.getDelivery_id();
        final Object other$delivery_id = other.getDelivery_id();
        // Long.equals is true only for another Long with the same value. A delivery id of 7L
        // therefore matches 7L, but it would never match an Integer 7.
        if (this$delivery_id == null ? other$delivery_id != null : !this$delivery_id.equals(other$delivery_id))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CreateOrderByShopVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $mt_peisong_id = this.getMt_peisong_id();
        // The running result is multiplied by 59 before each field is added, so field order
        // matters. Swapping the two String values between mt_peisong_id and order_id normally
        // changes the hash.
        result = result * PRIME + ($mt_peisong_id == null ? 43 : $mt_peisong_id.hashCode());
        final Object $order_id = this.getOrder_id();
        result = result * PRIME + ($order_id == null ? 43 : $order_id.hashCode());
        final Object $delivery_id = this.getDelivery_id();
        result = result * PRIME + ($delivery_id == null ? 43 : $delivery_id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The output follows the field order of equals. A null field appears as the text null, so
        // an empty instance prints all three as null.
        return "CreateOrderByShopVO(mt_peisong_id=" + this.getMt_peisong_id() + ", order_id=" + this.getOrder_id() + ", delivery_id=" + this.getDelivery_id() + ")";
    }
}
