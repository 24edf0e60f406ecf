package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * 新 EMS 医院物流配置（ems_config，每家医院一条）
 */
@Data
public class EmsConfig {
    /**
     * 主键id
     */
    private Long id;

    /**
     * 医院id
     */
    private String hospitalId;

    /**
     * 协议客户号
     */
    private String senderNo;

    /**
     * 授权码
     */
    private String authorization;

    /**
     * 签名密钥
     */
    private String signatureKey;

    /**
     * EMS 接口地址
     */
    private String apiUrl;

    /**
     * 寄件人姓名
     */
    private String senderName;

    /**
     * 寄件人电话
     */
    private String senderPhone;

    /**
     * 寄件人省
     */
    private String senderProv;

    /**
     * 寄件人市
     */
    private String senderCity;

    /**
     * 寄件人区县
     */
    private String senderCounty;

    /**
     * 寄件人详细地址
     */
    private String senderAddress;

    /**
     * 状态 0 未配置（停用）
     */
    private Integer status;
}
