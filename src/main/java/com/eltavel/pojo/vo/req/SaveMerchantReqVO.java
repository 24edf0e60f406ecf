package com.eltavel.pojo.vo.req;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 保存商户信息 Request
 */
@Data
public class SaveMerchantReqVO {

    /**
     * 所属账号id
     */
    @NotNull(message = "accountId 不能为空")
    private Long accountId;
}
