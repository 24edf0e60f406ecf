/*
 * Request body for creating several SF medical orders in one call, adding a list of order entries
 * to the shared base request fields.
 */
package com.eltavel.pojo.vo.sfmedical.req;

import com.eltavel.pojo.dto.OrderThirdVO;
import com.eltavel.pojo.vo.req.SfMedicalBaseReqVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * @Description: 顺丰批量创建订单 请求参数
 */
@Data
public class SfBatchAddOrderReqVO extends SfMedicalBaseReqVO {

    /**
     * required = true only marks the API docs; no validation constraint is declared, so a null or
     * empty list passes bean validation.
     */
    @ApiModelProperty(name = "orderThirds", value = "订单信息", required = true, dataType = "orderThirds")
    private List<OrderThirdVO> orderThirds;
}
