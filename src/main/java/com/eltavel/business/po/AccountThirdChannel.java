package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description: 子账号-第三方物流渠道
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AccountThirdChannel {

    /**
     * 主键
     */
    private Long id;

    /**
     * 渠道类型
     */
    private String type;

    /**
     * 渠道名称
     */
    private String typeName;

    /**
     * 图标
     */
    private String iconUrl;

    /**
     * 应用key
     */
    private String appKey;

    /**
     * 应用密钥
     */
    private String appSecret;

    /**
     * 账号id
     */
    private Long accountId;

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
