package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description: 渠道订单
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Order {

    /**
     * 主键
     */
    private Long id;

    /**
     * 业务订单号
     */
    private String orderId;

    /**
     * 机构订单号
     */
    private String organId;

    /**
     * 物流方订单号
     */
    private String deliveryNo;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 门店渠道id
     */
    private Long stationChannelId;

    /**
     * 渠道类型
     */
    private String type;

    /**
     * 请求报文
     */
    private String request;

    /**
     * 响应报文
     */
    private String response;

    /**
     * 业务方回调地址
     */
    private String callBack;

    /**
     * 状态 1有效
     */
    private Integer status;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;
}
