package com.eltavel.business.fengniao.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 创建门店应答
 */
@Data
public class ChainstoreCreateRes {

    /**
     * 蜂鸟门店编号
     */
    @JSONField(name = "chain_store_id")
    private String chainStoreId;
}
