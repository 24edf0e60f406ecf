/*
 * Freight query request: inherited base fields plus one address payload, with Lombok generating
 * the accessors.
 */
package com.eltavel.util.sfmedical.vo.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import lombok.Data;

@Data
public class FreightQueryReqVO extends SfMedicalBaseReqVO {

    private OpenApiAddressVO openApiAddressVO;
}
