/*
 * Lombok @Data row for a delivery channel: its name, description, icon and whether it is a
 * same-city channel, plus common audit columns.
 */
package com.eltavel.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 配送方式（物流渠道）字典
 */
@Data
public class DicChannel {
    private Long id;
    private String viewId;
    private Date createTime;
    private Date updateTime;
    private Integer status;
    /**
     * 渠道名称
     */
    private String channelName;
    /**
     * 渠道描述
     */
    private String channelDesc;
    /**
     * 渠道图标
     */
    private String channelIcon;
    /**
     * 是否是同城渠道
     */
    private Integer isLocal;
}
