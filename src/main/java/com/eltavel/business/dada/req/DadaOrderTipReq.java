package com.eltavel.business.dada.req;

import lombok.Data;

/**
 * 订单加小费接口
 */
@Data
public class DadaOrderTipReq {

    /**
     * 原始订单ID
     */
    private String order_id;

    /**
     * 增加小费金额 单位：元
     */
    private Float tips;

    /**
     * 城市code
     */
    private String city_code;

    /**
     * 备注信息。
     */
    private String info;

}
