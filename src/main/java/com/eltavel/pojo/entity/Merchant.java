package com.eltavel.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 商户
 */
@Data
public class Merchant {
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
     * 删除码
     */
    private Integer status;

    /**
     * 所属账号id
     */
    private Long accountId;

    /**
     * 测试环境 appId
     */
    private String testAppId;

    /**
     * 测试环境 appSecret
     */
    private String testAppSecret;

    /**
     * 正式环境 appId
     */
    private String formalAppId;

    /**
     * 正式环境 appSecret
     */
    private String formalAppSecret;
}
