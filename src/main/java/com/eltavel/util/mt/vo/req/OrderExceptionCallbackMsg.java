/*
 * Holds an order-exception callback's fields as Strings, and @Data accessors keep the snake_case
 * names, such as getException_code.
 */
package com.eltavel.util.mt.vo.req;

import lombok.Data;

@Data
public class OrderExceptionCallbackMsg {

    private String delivery_id;
    private String mt_peisong_id;
    private String order_id;
    private String exception_id;
    private String exception_code;
    private String exception_descr;
    private String exception_time;
    private String courier_name;
    private String courier_phone;

}
