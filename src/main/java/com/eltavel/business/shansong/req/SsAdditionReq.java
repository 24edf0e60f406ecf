/*
 * Holds a Shansong order number together with a tip amount.
 */
package com.eltavel.business.shansong.req;

import lombok.Data;

@Data
public class SsAdditionReq {
    private String issOrderNo;
    private Integer additionAmount;
}
