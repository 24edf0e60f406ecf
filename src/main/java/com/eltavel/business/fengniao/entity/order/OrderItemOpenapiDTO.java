package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 订单商品明细
 */
@Data
public class OrderItemOpenapiDTO {

    /**
     * 商品编号
     */
    @JSONField(name = "item_id")
    private String itemId;

    /**
     * 商品名称
     */
    @JSONField(name = "item_name")
    private String itemName;

    /**
     * 商品数量
     */
    @JSONField(name = "item_quantity")
    private Integer itemQuantity;

    /**
     * 商品原价（分）
     */
    @JSONField(name = "item_amount_cent")
    private Long itemAmountCent;

    /**
     * 商品实付价（分）
     */
    @JSONField(name = "item_actual_amount_cent")
    private Long itemActualAmountCent;

    /**
     * 商品规格
     */
    @JSONField(name = "item_size")
    private Integer itemSize;

    /**
     * 商品备注
     */
    @JSONField(name = "item_remark")
    private String itemRemark;
}
