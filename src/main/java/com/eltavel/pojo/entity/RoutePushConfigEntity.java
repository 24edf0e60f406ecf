package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * 商户路由推送地址配置
 */
@Data
public class RoutePushConfigEntity {
    /**
     * 主键
     */
    private Long id;

    /**
     * 商户号
     */
    private String mchId;

    /**
     * 路由推送地址
     */
    private String pushUrl;
}
