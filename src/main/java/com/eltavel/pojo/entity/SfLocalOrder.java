package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 顺丰同城订单（直连接口 /access2/sf/local/createOrder 下单成功后记录，回调时按顺丰订单号找商户与通知地址）
 */
@Data
public class SfLocalOrder {
    /**
     * 主键
     */
    private Long id;
    /**
     * 显示id
     */
    private String viewId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 数据状态：1有效
     */
    private Integer status;
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 顺丰订单号
     */
    private String sfOrderId;
    /**
     * 商户的下单请求（JSON）
     */
    private String request;
    /**
     * 顺丰的下单应答（JSON）
     */
    private String response;
    /**
     * 商户接收订单消息的地址
     */
    private String notifyUrl;
}
