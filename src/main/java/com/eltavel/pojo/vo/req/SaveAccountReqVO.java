package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * 保存账号 Request
 */
@Data
public class SaveAccountReqVO {
    private String loginName;
    /**
     * 账号类型 10 普通账户 20 ISV账户
     */
    private Integer type;
    private String idNumber;
}
