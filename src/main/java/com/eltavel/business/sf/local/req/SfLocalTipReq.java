/*
 * Holds the fields of a request that adds a tip to a delivery order, identified by developer,
 * order and shop, with a serial number and a millisecond push time; Lombok supplies accessors.
 */
package com.eltavel.business.sf.local.req;

import lombok.Data;

@Data
public class SfLocalTipReq {

    /**
     * 开发者id
     */
    private Integer dev_id;
    /**
     * 业务订单号
     */
    private String order_id;
    
    /**
     * 业务订单类型
     */
    private Integer order_type;
    
    /**
     * 门店渠道id
     */
    private String shop_id;
    
    /**
     * 店铺类型
     */
    private Integer shop_type;
    
    /**
     * 小费金额
     */
    private Integer gratuity_fee;

    
    /**
     * 表示请求的流水号，取值范围为一个不为空的数字字母字符串，建议为UUID
     */
    private String serial_number;

    /**
     * 推送时间，时间戳：单位为毫秒，如：1420017357254
     */
    private Long push_time;

}
