package com.eltavel.business.fengniao.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 查询门店
 */
@Data
public class QueryChainStoreReq {

    /**
     * 蜂鸟门店编号
     */
    @JSONField(name = "chain_store_id")
    private String chainStoreId;

    /**
     * 商户编号
     */
    @JSONField(name = "merchant_id")
    private String merchantId;

    /**
     * 外部门店编码
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;
}
