/*
 * Serializable request bean pairing an order number and waybill number with an authorization code
 * and signature; Lombok generates accessors, a builder and both constructors.
 */
package com.eltavel.business.emsx.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrderExpressValuationReq implements Serializable {

    private String orderNo;     //订单号
    private String waybillNo;   //运单号
    private String authorization; // 授权码
    private String sign;  //  签名
}
