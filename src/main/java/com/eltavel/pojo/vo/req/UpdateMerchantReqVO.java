package com.eltavel.pojo.vo.req;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 修改商户信息 Request
 */
@Data
public class UpdateMerchantReqVO {

    /**
     * 商户id
     */
    @NotNull(message = "id 不能为空")
    private Long id;

    /**
     * 所属账号id
     */
    @NotNull(message = "accountId 不能为空")
    private Long accountId;
}
