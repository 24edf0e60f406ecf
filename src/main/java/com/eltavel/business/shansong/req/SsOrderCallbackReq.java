/*
 * Reply body for a Shansong callback; the all-args constructor takes status, msg and data in that
 * order.
 */
package com.eltavel.business.shansong.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 闪送回调的应答
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SsOrderCallbackReq {

    private Integer status;

    private String msg;

    private String data;
}
