/*
 * Row mapping one merchant's JD Logistics callback address, with creation and update times.
 */
package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 京东物流回调地址（jd_callback_url）：商户接收京东订单状态的地址
 */
@Data
public class JdCallbackUrl {

    /**
     * Numeric key, while merchantId is stored as a string.
     */
    private Long id;

    /**
     * 商户ID（字符串）
     */
    private String merchantId;

    /**
     * 回调地址
     */
    private String notifyUrl;

    private Date createTime;

    private Date updateTime;
}
