/*
 * Stores one medical order per row: the merchant, a waybill number or a failure reason for the
 * placement, and a flat copy of the order fields. Lombok generates accessors, equals, hashCode and
 * toString.
 */
package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 顺丰医药订单（v2 批量下单时按订单保存，含商户回调地址）
 */
@Data
public class SfMedicalOrder {

    /**
     * 主键
     */
    private Long id;
    /**
     * 显示id
     */
    private String viewId;
    /**
     * 状态 1:正常
     */
    private Integer status;
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 顺丰运单号
     */
    private String mailNo;
    /**
     * 下单失败原因
     */
    private String failMsg;

    /* 以下为下单参数 OrderThirdVO 的字段 */
    private String bspOrderNo;
    /**
     * Only orderDate is a Date; sendStartTime further down is kept as a String.
     */
    private Date orderDate;
    private String payMethod;
    private String expressType;
    private String patientName;
    private String patientPhone;
    private String patientIdentityCardNo;
    private String srcName;
    private String srcPhone;
    private String srcProvince;
    private String srcCity;
    private String srcDistrict;
    private String srcAddress;
    private String destName;
    private String destPhone;
    private String destProvince;
    private String destCity;
    private String destDistrict;
    private String destAddress;
    private String parcelWeighs;
    private Integer packagesNo;
    private String depositumInfo;
    private String depositumNo;
    private String remark;
    private String monthlyCard;
    /**
     * The four amount fields are Long values stored as given; no unit conversion happens here.
     */
    private Long statementValue;
    private Long packStandardMoney;
    private Long packIndividuationMoney;
    private Long collectionMoney;
    private String collectionNo;
    private String srcCompany;
    /**
     * Boxed Boolean and Integer fields stay null when a value was never set, rather than becoming
     * false or 0.
     */
    private Boolean signFlag;
    private String productCode;
    private String hospitalCode;
    private String notifyUrl;
    private String callFlag;
    private String sendStartTime;
    private String takeMedicineIdentityName;
    private String takeMedicineIdentityValue;
}
