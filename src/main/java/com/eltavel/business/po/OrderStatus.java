package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description: 订单状态记录
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class OrderStatus {

    /**
     * 主键
     */
    private Long id;

    /**
     * 订单号
     */
    private String orderId;

    /**
     * 物流方订单号
     */
    private String deliveryNo;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 回调报文
     */
    private String response;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;
}
