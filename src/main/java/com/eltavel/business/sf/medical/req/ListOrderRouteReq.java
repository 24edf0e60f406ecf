/*
 * SF medical route list request keyed by orderNo; equality ignores the inherited
 * SfMedicalBaseReqVO fields because callSuper is false.
 */
package com.eltavel.business.sf.medical.req;

import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class ListOrderRouteReq extends SfMedicalBaseReqVO {

    /**
     * 订单号
     */
    private String orderNo;
}
