package com.eltavel.pojo.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 美团寄件下单请求参数实体
 */
@Data
public class MtLocalOrder {

    /**
     * 主键
     */
    private Long id;
    /**
     * 显示id
     */
    private String viewId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 状态：0有效 1无效
     */
    private Integer status;
    /**
     * 商家编号
     */
    private Long merchantId;
    /**
     * 寄件人id
     */
    private Long deliveryId;
    /**
     * 第三方（本平台）订单号
     */
    private String orderId;
    /**
     * 商家门店id 本平台 到店orderId
     */
    private String shopId;
    /**
     * 配送服务代码
     */
    private Integer deliveryServiceCode;
    /**
     * 收货人姓名
     */
    private String receiverName;
    /**
     * 收货人地址
     */
    private String receiverAddress;
    /**
     * 收货人电话
     */
    private String receiverPhone;
    /**
     * 收货人地址-经度
     */
    private Integer receiverLng;
    /**
     * 收货人地址-纬度
     */
    private Integer receiverLat;
    /**
     * 坐标系类型 0：高德坐标 1：百度坐标 2：GPS坐标
     */
    private Integer coordinateType;
    /**
     * 商品总价值,精确到小数点后两位
     */
    private BigDecimal goodsValue;
    /**
     * 商品包装高
     */
    private BigDecimal goodsHeight;
    /**
     * 商品包装宽
     */
    private BigDecimal goodsWidth;
    /**
     * 商品包装长
     */
    private BigDecimal goodsLength;
    /**
     * 商品重量，单位：千克（精确到小数点后三位）
     */
    private BigDecimal goodsWeight;
    /**
     * 商品详情，格式为 json字符串
     */
    private String goodsDetail;
    /**
     * 取件信息 json字符串
     */
    private String goodsPickupInfo;
    /**
     * 收件信息 json字符串
     */
    private String goodsDeliveryInfo;
    /**
     * 期望取件时间，单位：秒 ，格式为Unix时间戳，精确到秒
     */
    private Long expectedPickupTime;

    /**
     * 订单类型 0：即时配送订单  1：预约配送订单
     */
    private Integer orderType;

    /**
     * 供商家第三方订单序号使用
     */
    private String poiSeq;

    /**
     * 订单备注消息
     */
    private String note;

    private BigDecimal cashOnDelivery;
    /**
     * The same scale rule as cashOnDelivery applies here in equals and hashCode.
     */
    private BigDecimal cashOnPickup;
    /**
     * Nothing here checks length or format, and null passes through the generated accessors
     * unchanged.
     */
    private String invoiceTitle;
    /**
     * 订单当前状态
     */
    private Integer orderStatus;
    /**
     * 美团配送单号
     */
    private String mtPeisongId;
    /**
     * 期望送达时间
     */
    private Long expectedDeliveryTime;
}
