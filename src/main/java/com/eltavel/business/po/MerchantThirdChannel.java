package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description: 门店-第三方物流渠道
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MerchantThirdChannel {

    /**
     * 主键
     */
    private Long id;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 渠道类型
     */
    private String type;

    /**
     * 应用id
     */
    private String appId;

    /**
     * 应用密钥
     */
    private String appSecret;

    /**
     * 物流方商户id
     */
    private String thirdMerchantId;

    /**
     * 子账号渠道id
     */
    private Long accountThirdChannelId;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;
}
