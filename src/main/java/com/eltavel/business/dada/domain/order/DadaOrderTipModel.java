/*
 * Carries an order ID, a tips amount, a city code and info text on top of DadaBaseModel's fields.
 */
package com.eltavel.business.dada.domain.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltavel.business.dada.domain.DadaBaseModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaOrderTipModel extends DadaBaseModel {

    @JSONField(name = "order_id")
    private String orderId;

    /**
     * Float is binary floating point, so some decimal amounts such as 0.1 are not held exactly.
     */
    private Float tips;

    @JSONField(name = "city_code")
    private String cityCode;

    private String info;
}
