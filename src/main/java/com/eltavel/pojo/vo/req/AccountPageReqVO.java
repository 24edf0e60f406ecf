package com.eltavel.pojo.vo.req;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账号分页查询 Request
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AccountPageReqVO extends BasePageReqVO {
    /**
     * 登录名（模糊查询，为空时不过滤）
     */
    private String loginName;
    /**
     * 账号类型（为空时不过滤）
     */
    private Integer type;
}
