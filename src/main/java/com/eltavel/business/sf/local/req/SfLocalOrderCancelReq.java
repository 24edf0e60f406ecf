/*
 * Mutable request bean holding the data of an SfLocal order cancellation: order and shop
 * identifiers, cancel code and reason, and a push time. It has no logic; each getter and setter
 * reads or writes one field, and Lombok generates equals, hashCode and toString from every field.
 */
package com.eltavel.business.sf.local.req;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class SfLocalOrderCancelReq {

    /**
     * Wrapper types mean an unset field stays null rather than 0, so an omitted value can be told
     * apart from zero.
     */
    private Integer  dev_id;
    private String order_id;
    private Integer order_type;
    private String  shop_id;
    private Integer  shop_type;
    private  Integer cancel_code;
    private String cancel_reason;
    private Long push_time;

    /**
     * Accessor names follow the snake_case fields (getOrder_id, not getOrderId), so any bean-based
     * mapping sees these exact spellings.
     */
    public Integer getDev_id() {
        return dev_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public String getShop_id() {
        return shop_id;
    }

    public Integer getShop_type() {
        return shop_type;
    }

    public Integer getCancel_code() {
        return cancel_code;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public Long getPush_time() {
        return push_time;
    }

    public void setDev_id(Integer dev_id) {
        this.dev_id = dev_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_type(Integer shop_type) {
        this.shop_type = shop_type;
    }

    public void setCancel_code(Integer cancel_code) {
        this.cancel_code = cancel_code;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setPush_time(Long push_time) {
        this.push_time = push_time;
    }
}
