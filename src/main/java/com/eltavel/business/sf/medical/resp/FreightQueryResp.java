/*
 * SF medical freight query response holding a list of prices in yuan. ResultBean has only getters
 * and setters, so list equality compares beans by identity.
 */
package com.eltavel.business.sf.medical.resp;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class FreightQueryResp extends SfMedicalBaseResp {

    private List<ResultBean> result;

    @Getter
    @Setter
    public static class ResultBean {
        /**
         * 运费（元）
         */
        private BigDecimal price;
    }
}
