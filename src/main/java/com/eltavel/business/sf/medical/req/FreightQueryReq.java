/*
 * Request body for the freight query, carrying the address data for the quote on top of the shared
 * base request fields.
 */
package com.eltavel.business.sf.medical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class FreightQueryReq extends SfMedicalBaseReqVO {

    private OpenApiAddressVO openApiAddressVO;
}
