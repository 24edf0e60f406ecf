/*
 * Account fields returned to callers: identifiers, timestamps, status, login name, type code and
 * ID number.
 */
package com.eltavel.pojo.vo.resp;

import lombok.Data;

import java.util.Date;

/**
 * 账号信息 Response（不含密码）
 */
@Data
public class AccountRespVO {
    private Long id;
    private String viewId;
    private Date createTime;
    private Date updateTime;
    private Integer status;
    private String loginName;
    private Integer type;
    private String idNumber;
}
