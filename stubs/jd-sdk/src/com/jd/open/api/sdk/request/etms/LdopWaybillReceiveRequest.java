package com.jd.open.api.sdk.request.etms;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.etms.LdopWaybillReceiveResponse;

import java.util.Date;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的请求类，按本项目调用方写成；字段与调用方的 VO 同名（BeanUtils 按名复制）。
 */
@Data
public class LdopWaybillReceiveRequest implements JdRequest<LdopWaybillReceiveResponse> {

    private String salePlat;
    private String customerCode;
    private String orderId;
    private String thrOrderId;
    private String senderName;
    private String senderAddress;
    private String senderTel;
    private String senderMobile;
    private String senderPostcode;
    private String receiveName;
    private String receiveAddress;
    private String province;
    private String city;
    private String county;
    private String town;
    private Integer provinceId;
    private Integer cityId;
    private Integer countyId;
    private Integer townId;
    private Integer siteType;
    private Integer siteId;
    private String siteName;
    private String receiveTel;
    private String receiveMobile;
    private String postcode;
    private Integer packageCount;
    private Double weight;
    private Double vloumLong;
    private Double vloumWidth;
    private Double vloumHeight;
    private Double vloumn;
    private String description;
    private Integer collectionValue;
    private Double collectionMoney;
    private Integer guaranteeValue;
    private Double guaranteeValueAmount;
    private Integer signReturn;
    private Integer aging;
    private Integer transType;
    private String remark;
    private Integer goodsType;
    private Integer orderType;
    private String shopCode;
    private String orderSendTime;
    private String warehouseCode;
    private Integer areaProvId;
    private Integer areaCityId;
    private Date shipmentStartTime;
    private Date shipmentEndTime;
    private String idNumber;
    private String addedService;
    private String extendField1;
    private String extendField2;
    private String extendField3;
    private Integer extendField4;
    private Integer extendField5;
    private String senderCompany;
    private String receiveCompany;
    private String goods;
    private Integer goodsCount;
    private Integer promiseTimeType;
    private Double freight;
    private Date pickUpStartTime;
    private Date pickUpEndTime;
    private String unpackingInspection;
    private String boxCode;
    private String fileUrl;

    @Override
    public String apiMethod() {
        return "ldop.waybill.receive";
    }

    @Override
    public Class<LdopWaybillReceiveResponse> responseClass() {
        return LdopWaybillReceiveResponse.class;
    }
}
