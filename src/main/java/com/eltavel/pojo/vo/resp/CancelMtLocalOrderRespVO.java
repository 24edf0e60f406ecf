package com.eltavel.pojo.vo.resp;

import lombok.Data;

/**
 * @Description: 美团
 */
@Data
public class CancelMtLocalOrderRespVO {
    /**
     * 美团配送单号
     */
    private String mt_peisong_id;
    /**
     * 平台方订单号
     */
    private String order_id;
    /**
     * 配送公司的配送id，非美团配送配送此字段有意义
     */
    private Long delivery_id;
    /**
     * 不接受
     */
    private Long byOrderId;
}
