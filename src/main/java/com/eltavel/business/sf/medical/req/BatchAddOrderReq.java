/*
 * Request body for the batch add-order call, carrying one third-party order object on top of the
 * shared medical base request fields.
 */
package com.eltavel.business.sf.medical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class BatchAddOrderReq extends SfMedicalBaseReqVO {

    private OrderThirdRequestVO orderThirdRequestVO;

}
