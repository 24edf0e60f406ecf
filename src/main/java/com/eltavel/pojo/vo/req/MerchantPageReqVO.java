package com.eltavel.pojo.vo.req;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商户分页查询 Request
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MerchantPageReqVO extends BasePageReqVO {

    /**
     * 所属账号id（为空时查询全部）
     */
    private Long accountId;
}
