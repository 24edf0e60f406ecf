package com.eltavel.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 账号
 */
@Data
public class Account {
    /**
     * 主键id
     */
    private Long id;

    /**
     * 视图id 唯一编码（JWT id 与 Redis key）
     */
    private String viewId;

    private Date createTime;

    private Date updateTime;

    /**
     * 删除码
     */
    private Integer status;

    /**
     * 登录名
     */
    private String loginName;

    /**
     * 登录密码
     */
    private String loginPwd;

    /**
     * 账号类型 10 普通账户 20 ISV账户
     */
    private Integer type;

    /**
     * 证件号
     */
    private String idNumber;

    /**
     * 登录时重置的临时key，只写入 token，不入库
     */
    private String tmpKey;
}
