package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * 商户下单记录（顺丰医药 v1 下单成功后保存）
 */
@Data
public class BusinessOrderRecordEntity {
    /**
     * 主键
     */
    private Long id;

    /**
     * 商户业务订单号
     */
    private String businessId;

    /**
     * 商户号
     */
    private String mchId;

    /**
     * 请求报文
     */
    private String request;

    /**
     * 响应报文
     */
    private String response;

    /**
     * 主单号
     */
    private String mainNo;
}
