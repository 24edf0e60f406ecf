/*
 * Request body for the sieve call, holding source and destination address text; equality also
 * compares the inherited base fields.
 */
package com.eltavel.business.sf.medical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class SieveOrderReq extends SfMedicalBaseReqVO {

    private String srcAddress;
    private String destAddress;
}
