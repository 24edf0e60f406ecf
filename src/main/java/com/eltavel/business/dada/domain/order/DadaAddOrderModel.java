/*
 * Carries a delivery number as a Lombok data object on top of DadaBaseModel's fields, built by
 * builder or constructor.
 */
package com.eltavel.business.dada.domain.order;

import com.eltavel.business.dada.domain.DadaBaseModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaAddOrderModel extends DadaBaseModel {

    /** 配送单号 */
    private String deliveryNo;
}
