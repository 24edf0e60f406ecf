/*
 * Cancel request: a channel type string sent with the Dada cancel payload. channelType is a plain
 * String, not ChannelEnum.
 */
package com.eltavel.business.vo;

import com.eltavel.business.dada.domain.order.DadaOrderCancelModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderCancelRequestVO {

    private String channelType;


    private DadaOrderCancelModel dadaOrderCancelModel;
}
