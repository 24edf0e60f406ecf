package com.eltavel.business.dada.req;

import lombok.Data;

/**
 * 查询运费接口
 */
@Data
public class DadaConfirmReq {

    /**
     * 原始订单ID
     */
    private String order_id;

}
