package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 京东接单记录（jd_order_record）：每次调用京东接单接口的请求与应答
 */
@Data
public class JdOrderRecord {

    private Integer id;

    /**
     * 商户ID（字符串，调用方未传时为 "null"）
     */
    private String merchantId;

    /**
     * 商家订单号
     */
    private String orderId;

    /**
     * 商家编码
     */
    private String customerCode;

    /**
     * 京东接单请求 JSON
     */
    private String jdRequest;

    /**
     * 京东接单应答 JSON
     */
    private String jdResponse;

    /**
     * 接单结果：1 成功（京东 resultCode 100），0 失败
     */
    private Integer status;

    /**
     * 订单状态，见 JdOrderStatusEnum（10 待揽收 … 70 妥投，80 订单已取消）
     */
    private Integer orderStatus;

    private Date createTime;

    private Date updateTime;
}
