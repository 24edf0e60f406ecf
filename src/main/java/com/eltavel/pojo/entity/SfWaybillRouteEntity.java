package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 顺丰运单路由(sf_waybill_route)实体
 */
@Data
public class SfWaybillRouteEntity {
    /**
     * 顺丰路由节点ID（主键）
     */
    private Long id;
    /**
     * 顺丰运单号
     */
    private String mailNo;
    /**
     * 客户订单号
     */
    private String orderId;
    /**
     * 路由节点产生的时间
     */
    private Date acceptTime;
    /**
     * 路由节点发生的城市
     */
    private String acceptAddress;
    /**
     * 路由节点具体描述
     */
    private String remark;
    /**
     * 路由节点操作码
     */
    private String opCode;
    /**
     * 创建时间
     */
    private Date createTime;
}
