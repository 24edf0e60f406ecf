/*
 * Holds two String identifiers for an order-status query, with @Data accessors.
 */
package com.eltavel.util.mt.vo.req;

import lombok.Data;

@Data
public class QueryOrderStatusReqVO {

    private String delivery_id;
    private String mt_peisong_id;

}
