/*
 * Holds a single order number; unlike the sfmedical.req variant, nothing validates it.
 */
package com.eltavel.pojo.vo.sfmedical;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 路由查询 入参
 */
@Data
public class QueryRouteReqVo {

    @ApiModelProperty(value = "订单号")
    private String orderNo;

}
