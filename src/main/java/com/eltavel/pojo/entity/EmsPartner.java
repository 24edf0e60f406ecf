package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * EMS 邮政物流客户（每家机构一条）
 */
@Data
public class EmsPartner {
    /**
     * 主键id
     */
    private Integer id;

    /**
     * EMS 客户编号
     */
    private String customerId;

    /**
     * 机构物流唯一标识（emsBusinessNO）
     */
    private String rowNo;

    /**
     * EMS 提供的 RSA 公钥（Base64）
     */
    private String partnerKey;

    /**
     * 业务编号
     */
    private String serviceId;

    /**
     * 服务店编号
     */
    private String networkId;

    /**
     * 产品编号
     */
    private String productId;

    /**
     * 状态 0停用
     */
    private Integer status;
}
