/*
 * Batch order request: inherited base fields plus one order payload, with Lombok generating the
 * accessors.
 */
package com.eltavel.util.sfmedical.vo.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import lombok.Data;

@Data
public class BatchAddOrderReqVO extends SfMedicalBaseReqVO {

    private OrderThirdRequestVO orderThirdRequestVO;
}
