/*
 * SF medical filter response whose result is kept as the raw returned string.
 */
package com.eltavel.business.sf.medical.resp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class SieveOrderResp extends SfMedicalBaseResp {

    /**
     * 筛单结果
     */
    private String result;
}
