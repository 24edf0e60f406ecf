/*
 * Add-order request: a channel type string sent with the Dada add-order payload, built through
 * Lombok's builder.
 */
package com.eltavel.business.vo;

import com.eltavel.business.dada.domain.order.DadaAddOrderModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderAddRequestVO {

    private String channelType;


    private DadaAddOrderModel addOrderModel;
}
