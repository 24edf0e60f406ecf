package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * 商户已开通的物流渠道
 */
@Data
public class MerchantChannelRelation {
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 物流渠道字典id
     */
    private Long channelId;
}
