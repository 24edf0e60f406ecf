package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * 医药配送回调url配置
 */
@Data
public class SfMedicalCallbackUrl {
    /**
     * 主键
     */
    private Long id;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 回调地址
     */
    private String notifyUrl;
}
