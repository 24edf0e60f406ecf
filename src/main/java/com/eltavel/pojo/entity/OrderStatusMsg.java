package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 订单配送动作（美团订单状态变更推送）
 */
@Data
public class OrderStatusMsg {
    /**
     * 主键id
     */
    private Long id;

    /**
     * 视图id 唯一编码
     */
    private String viewId;

    /**
     * 创建日期
     */
    private Date createTime;

    /**
     * 更新日期
     */
    private Date updateTime;

    /**
     * 数据状态：0=无效，1=有效
     */
    private Integer status;

    /**
     * 配送活动标识
     */
    private String deliveryId;

    /**
     * 美团配送内部订单id
     */
    private String mtPeisongId;

    /**
     * 外部订单号
     */
    private String orderId;

    /**
     * 美团订单状态
     */
    private Integer orderStatus;

    /**
     * 配送员姓名
     */
    private String courierName;

    /**
     * 配送员电话
     */
    private String courierPhone;

    /**
     * 取消原因id
     */
    private Integer cancelReasonId;

    /**
     * 取消原因
     */
    private String cancelReason;

    /**
     * 美团推送的时间戳（秒）
     */
    private Long timestamp;
}
