package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 商户接收顺丰同城订单消息的回调地址
 */
@Data
public class SfLocalCallbackUrl {
    /**
     * 主键id
     */
    private Long id;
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
     * 商户id
     */
    private Long merchantId;
    /**
     * 商户接收消息的地址
     */
    private String notifyUrl;
}
