package com.eltavel.business.mt.req;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 美团订单增加小费请求
 */
@Data
public class MtAddTipReq {
    // 外部配送单号
    private String delivery_id;
    // 美团配送单号
    private String mt_peisong_id;
    // 小费金额（元）
    private BigDecimal tip_amount;
    // 小费流水号
    private String serial_number;
}
