package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 地址可用配送方式表
 */
@Data
public class SenderAddressChannel {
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
     * 配送渠道名称，如：顺丰医疗配送、京东物流、美团配送
     */
    private String channelName;

    /**
     * 发件人公用数据id
     */
    private Long senderCommonId;

    /**
     * 是否启用：1=启用
     */
    private Integer enabled;
}
