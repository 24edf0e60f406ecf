/*
 * Holds an order-status callback, where status and cancel_reason_id are boxed Integers, so either
 * stays null unless it is set.
 */
package com.eltavel.util.mt.vo.req;

import lombok.Data;

@Data
public class OrderStatusCallbackMsg {

    private String delivery_id;
    private String mt_peisong_id;
    private String order_id;
    private Integer status;
    private String courier_name;
    private String courier_phone;
    private Integer cancel_reason_id;
    private String cancel_reason;

}
