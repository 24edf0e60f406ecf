/*
 * SF medical cancel response; result is boxed and may be null, and equality includes the inherited
 * base fields.
 */
package com.eltavel.business.sf.medical.resp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class CancelThirdOrderResp extends SfMedicalBaseResp {

    /**
     * 是否已取消
     */
    private Boolean result;
}
