/*
 * Holds the parameters for creating a delivery order, as received from a caller and checked by
 * Bean Validation before use. Required fields carry @NotNull or @NotBlank, and the remaining
 * fields may be left null. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString, so snake_case names appear in the accessors as written, e.g. getShop_id and
 * setOrder_detail.
 */
package com.eltavel.pojo.vo.req;

import com.eltavel.util.sflocal.vo.req.OrderDetailVO;
import com.eltavel.util.sflocal.vo.req.ReceiveVO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SflCreateOrderReqVO extends NewBaseReqVO {

    @ApiModelProperty(name = "dev_id", value = "api开发者ID")
    @NotNull(message = "api开发者ID 不能为空")
    private Integer dev_id;

    @ApiModelProperty(name = "shop_id", value = "店铺ID")
    @NotBlank(message = "店铺ID 不能为空")
    private String shop_id;

    @ApiModelProperty(name = "shop_type", value = "店铺ID类型 1：顺丰店铺ID ；2：接入方店铺ID")
    @NotNull(message = "店铺ID类型 不能为空")
    private Integer shop_type;

    @ApiModelProperty(name = "shop_order_id", value = "商家订单号 不允许重复")
    @NotBlank(message = "商家订单号 不能为空")
    private String shop_order_id;

    @ApiModelProperty(name = "order_source", value = "订单接入来源 1：美团；2：饿了么；3：百度；4：口碑；其他请直接填写中文字符串值")
    @NotBlank(message = "订单接入来源 不能为空")
    private String order_source;

    @ApiModelProperty(name = "order_sequence", value = "取货序号 与order_source配合使用 如：饿了么10号单，表示如下：order_source=2;order_sequence=10。用于骑士快速寻找配送物")
    private String order_sequence;

    @ApiModelProperty(name = "lbs_type", value = "坐标类型 1：百度坐标，2：高德坐标")
    @NotNull(message = "坐标类型 不能为空")
    private Integer lbs_type;

    @ApiModelProperty(name = "pay_type", value = "用户支付方式 1：已付款 0：货到付款")
    @NotNull(message = "用户支付方式 不能为空")
    private Integer pay_type;

    /**
     * Money fields in this class are whole fen, so 1250 means 12.50 yuan; an Integer cannot carry
     * a fractional part.
     */
    @ApiModelProperty(name = "receive_user_money", value = "代收金额 单位：分")
    private Integer receive_user_money;

    /**
     * Values are seconds, so a millisecond timestamp such as System.currentTimeMillis must be
     * divided by 1000 and narrowed to int before being set here.
     */
    @ApiModelProperty(name = "order_time", value = "用户下单时间 秒级时间戳")
    @NotNull(message = "用户下单时间 不能为空")
    private Integer order_time;

    @ApiModelProperty(name = "is_appoint", value = "是否是预约单 0：非预约单；1：预约单")
    @NotNull(message = "是否是预约单 不能为空")
    private Integer is_appoint;

    @ApiModelProperty(name = "expect_time", value = "用户期望送达时间 预约单需必传,秒级时间戳")
    private Integer expect_time;

    @ApiModelProperty(name = "is_insured", value = "是否保价，0：非保价；1：保价")
    @NotNull(message = "是否保价 不能为空")
    private Integer is_insured;

    @ApiModelProperty(name = "declared_value", value = "保价金额 单位：分")
    private Integer declared_value;

    @ApiModelProperty(name = "gratuity_fee", value = "订单小费，不传或者传0为不加小费 单位分，加小费最低不能少于100分")
    private Integer gratuity_fee;

    @ApiModelProperty(name = "remark", value = "订单备注")
    private String remark;

    @ApiModelProperty(name = "rider_pick_method", value = "物流流向 1：从门店取件送至用户；2：从用户取件送至门店")
    private Integer rider_pick_method;

    @ApiModelProperty(name = "push_time", value = "推单时间 秒级时间戳")
    @NotNull(message = "推单时间 不能为空")
    private Integer push_time;

    @ApiModelProperty(name = "version", value = "版本号 参照文档主版本号填写 如：文档版本号1.7,version=17")
    @NotNull(message = "版本号 不能为空")
    private Integer version;

    @ApiModelProperty(name = "receive", value = "收货人信息")
    @NotNull(message = "收货人信息 不能为空")
    private ReceiveVO receive;

    @ApiModelProperty(name = "order_detail", value = "订单详情")
    @NotNull(message = "订单详情 不能为空")
    private OrderDetailVO order_detail;

    /**
     * Has no validation annotation or API description, so it may be null.
     */
    private String notify_url;
}
