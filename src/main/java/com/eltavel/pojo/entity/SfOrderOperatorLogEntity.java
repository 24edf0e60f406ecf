package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 顺丰订单操作日志(sf_order_operator_log)实体
 */
@Data
public class SfOrderOperatorLogEntity {
    /**
     * 主键
     */
    private Long id;
    /**
     * 顺丰订单主键 sf_order.id（下单失败时为空）
     */
    private Long orderId;
    /**
     * 操作类型：1下单 2确认 3取消 4筛单
     */
    private Integer type;
    /**
     * 返回状态：1成功 0失败
     */
    private Integer status;
    /**
     * 发给顺丰的报文
     */
    private String request;
    /**
     * 顺丰返回的报文
     */
    private String response;
    /**
     * 创建时间
     */
    private Date createTime;
}
