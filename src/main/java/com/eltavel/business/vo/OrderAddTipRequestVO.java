/*
 * Add-tip request: a channel type string sent with the Dada tip payload, built through Lombok's
 * builder.
 */
package com.eltavel.business.vo;

import com.eltavel.business.dada.domain.order.DadaOrderTipModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderAddTipRequestVO {

    private String channelType;

    private DadaOrderTipModel dadaOrderTipModel;
}
