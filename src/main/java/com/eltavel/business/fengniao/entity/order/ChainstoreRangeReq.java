/*
 * Request for a store's range, carrying the store's id, its outside shop code and a basic goods id
 * under snake_case JSON keys.
 */
package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class ChainstoreRangeReq {
    /**
     * 蜂鸟系统该门店的id
     */
    @JSONField(name = "chain_store_id")
    private Integer chainStoreId;
    /**
     * 外部门店编码
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;
    /**
     * 基础商品id
     * <p>
     */
    @JSONField(name = "basic_goods_id")
    private Integer basicGoodsId;
}
