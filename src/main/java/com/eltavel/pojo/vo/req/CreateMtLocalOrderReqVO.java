/*
 * Request object for creating a local delivery order: Lombok's @Data generates the accessors, and
 * the validation annotations decide which fields a validator rejects when they are missing or out
 * of range. Fields with no constraint annotation are optional and may stay null. It extends
 * NewBaseReqVO, but equals and hashCode compare only the fields declared here, because callSuper
 * is false.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.Range;

/**
 *发送配送订单接口
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CreateMtLocalOrderReqVO extends NewBaseReqVO {
    /**
     * Only null is rejected here; nothing in this class checks that each orderId gets its own
     * deliveryId.
     */
    @ApiModelProperty(name = "deliveryId", value = "配送活动标识，由外部系统生成，不同order_id应对应不同的delivery_id")
    @NotNull(message = "deliveryId 不能为空")
    private Long deliveryId;

    @ApiModelProperty(name = "orderId", value = "订单id，即该订单在合作方系统中的id，最长不超过32个字符")
    @NotBlank(message = "orderId 不能为空")
    private String orderId;

    @ApiModelProperty(name = "shopId", value = "取货门店id")
    @NotBlank(message = "shopId 不能为空")
    private String shopId;

    @ApiModelProperty(name = "deliveryServiceCode", value = "配送服务代码，详情见合同 飞速达:4002 快速达:4011 及时达:4012 集中送:4013")
    @NotNull(message = "deliveryServiceCode 不能为空")
    private Integer deliveryServiceCode;

    @ApiModelProperty(name = "receiverName", value = "收件人名称，最长不超过256个字符")
    @NotBlank(message = "receiverName 不能为空")
    private String receiverName;

    @ApiModelProperty(name = "receiverAddress", value = "收件人地址，最长不超过512个字符")
    @NotBlank(message = "receiverAddress 不能为空")
    private String receiverAddress;

    @ApiModelProperty(name = "receiverPhone", value = "收件人电话，最长不超过64个字符")
    @NotBlank(message = "receiverPhone 不能为空")
    private String receiverPhone;

    /**
     * The degrees are scaled by one million and stored as a whole number, so 116398419 stands for
     * 116.398419 degrees; receiverLat uses the same scaling.
     */
    @ApiModelProperty(name = "receiverLng", value = "收件人经度（火星坐标或百度坐标，和 coordinate_type 字段配合使用），坐标 * （10的六次方），如 116398419")
    @NotNull(message = "receiverLng 不能为空")
    private Integer receiverLng;

    @ApiModelProperty(name = "receiverLat", value = "收件人纬度（火星坐标或百度坐标，和 coordinate_type 字段配合使用），坐标 * （10的六次方），如 39985005")
    @NotNull(message = "receiverLat 不能为空")
    private Integer receiverLat;

    /**
     * Selects the coordinate system used to read receiverLng and receiverLat, so the three fields
     * must agree.
     */
    @ApiModelProperty(name = "coordinateType", value = "坐标类型，0：火星坐标（高德，腾讯地图均采用火星坐标） 1：百度坐标 （默认值为0）")
    @NotNull(message = "coordinateType 不能为空")
    private Integer coordinateType;

    @ApiModelProperty(name = "goodsValue", value = "货物价格，单位为元，精确到小数点后两位（如果小数点后位数多于两位，则四舍五入保留两位小数），范围为0-5000")
    @Range(min = 0, max = 5000)
    private BigDecimal goodsValue;

    /**
     * The dimension fields carry no constraints, so null or out-of-range values pass validation.
     */
    @ApiModelProperty(name = "goodsHeight", value = "货物高度，单位为cm，精确到小数点后两位（如果小数点后位数多于两位，则四舍五入保留两位小数），范围为0-45（非必传字段）")
    private BigDecimal goodsHeight;

    @ApiModelProperty(name = "goodsWidth", value = "货物宽度，单位为cm，精确到小数点后两位（如果小数点后位数多于两位，则四舍五入保留两位小数），范围为0-50（非必传字段）")
    private BigDecimal goodsWidth;

    @ApiModelProperty(name = "goodsLength", value = "货物长度，单位为cm，精确到小数点后两位（如果小数点后位数多于两位，则四舍五入保留两位小数），范围为0-65（非必传字段）")
    private BigDecimal goodsLength;

    /**
     * Must be present, but the 0-50 kg range in the description is not checked by an annotation.
     */
    @ApiModelProperty(name = "goodsWeight", value = "货物重量，单位为kg，精确到小数点后两位（如果小数点后位数多于两位，则四舍五入保留两位小数），范围为0-50")
    @NotNull(message = "goodsWeight 不能为空")
    private BigDecimal goodsWeight;

    @ApiModelProperty(name = "goodsDetail", value = "货物详情，最长不超过10240个字符，内容为JSON格式（非必传字段）")
    private String goodsDetail;

    @ApiModelProperty(name = "goodsPickupInfo", value = "货物取货信息，用于骑手到店取货，最长不超过100个字符（非必传字段）")
    private String goodsPickupInfo;

    @ApiModelProperty(name = "goodsDeliveryInfo", value = "货物交付信息，最长不超过100个字符（非必传字段）")
    private String goodsDeliveryInfo;

    /**
     * The value counts seconds, not milliseconds, so a millisecond timestamp would be 1000 times
     * too large.
     */
    @ApiModelProperty(name = "expectedPickupTime", value = "期望送达时间，时区为GMT+8，当前距离Epoch（1970年1月1日) 以秒计算的时间，即unix-timestamp（非必传字段）")
    private Long expectedPickupTime;

    /**
     * The description gives 0 for an immediate order and 1 for a scheduled one; any non-null
     * integer passes validation.
     */
    @ApiModelProperty(name = "orderType", value = "订单类型，默认为0 0: 即时单(尽快送达，限当日订单) 1: 预约单")
    @NotNull(message = "orderType 不能为空")
    private Integer orderType;

    @ApiModelProperty(name = "poiSeq", value = "门店订单流水号，建议提供，方便骑手门店取货，最长不超过32个字符（非必传字段）")
    private String poiSeq;

    @ApiModelProperty(name = "note", value = "备注，最长不超过200个字符。（非必传字段）")
    private String note;

    /**
     * Reserved fields with no constraints, left null by callers.
     */
    @ApiModelProperty(name = "cashOnDelivery", value = "骑手应付金额，单位为元，精确到分【预留字段】（无需传值）")
    private BigDecimal cashOnDelivery;

    @ApiModelProperty(name = "cashOnPickup", value = "骑手应收金额，单位为元，精确到分【预留字段】（无需传值）")
    private BigDecimal cashOnPickup;

    @ApiModelProperty(name = "invoiceTitle", value = "发票抬头，最长不超过256个字符【预留字段】（无需传值）")
    private String invoiceTitle;

    /**
     * Optional, and no unit is given for it, unlike expectedPickupTime.
     */
    @ApiModelProperty(name = "expectedDeliveryTime", value = "期望送达时间（非必传字段）")
    private Long expectedDeliveryTime;
}
