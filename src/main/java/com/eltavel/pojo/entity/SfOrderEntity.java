package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 顺丰订单(sf_order)实体
 */
@Data
public class SfOrderEntity {
    /**
     * 主键
     */
    private Long id;
    /**
     * 客户订单号（下单时传给顺丰的 orderid）
     */
    private String businessId;
    /**
     * 顺丰运单号
     */
    private String mailNo;
    /**
     * 原寄地区域代码
     */
    private String originCode;
    /**
     * 目的地区域代码
     */
    private String destCode;
    /**
     * 筛单结果：1人工确认 2可收派 3不可收派
     */
    private Integer filterResult;
    /**
     * 状态：1有效 0已取消
     */
    private Integer status;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
}
