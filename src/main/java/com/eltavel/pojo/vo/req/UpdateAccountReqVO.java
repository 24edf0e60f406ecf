/*
 * Only id is required; loginName, type and idNumber may each be null.
 */
package com.eltavel.pojo.vo.req;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 修改账号 Request
 */
@Data
public class UpdateAccountReqVO {
    @NotNull(message = "id 不能为空")
    private Long id;
    private String loginName;
    /**
     * 账号类型 10 普通账户 20 ISV账户
     */
    private Integer type;
    private String idNumber;
}
