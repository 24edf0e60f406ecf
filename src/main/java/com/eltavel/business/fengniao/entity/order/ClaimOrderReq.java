package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 蜂鸟配送 - 索赔订单
 */
@Data
public class ClaimOrderReq {

    /**
     * 蜂鸟订单号
     */
    @JSONField(name = "order_id")
    private String orderId;

    /**
     * 商户订单号
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 索赔原因 code
     */
    @JSONField(name = "order_claim_code")
    private Integer orderClaimCode;

    /**
     * 索赔描述
     */
    @JSONField(name = "order_claim_desc")
    private String orderClaimDesc;

    /**
     * 索赔金额（分）
     */
    @JSONField(name = "order_claim_price_cent")
    private Long orderClaimPriceCent;

    /**
     * 索赔商品
     */
    @JSONField(name = "order_claim_sku")
    private List<OrderItemOpenapiDTO> orderClaimSku;
}
