/*
 * Carries the fields of one express order request, serialized to and from JSON by Jackson and
 * passed in one piece, with nested sender and receiver addresses, delivery, parcel cabinet and a
 * list of cargo items. Fields with @JsonProperty go on the wire under the given snake_case name,
 * such as logisticsOrderNo as "logistics_order_no". The rest use the property name that Jackson
 * derives from the Lombok getters, which is the camelCase field name under default settings.
 * Money, size and weight values are BigDecimal, so decimal amounts keep their exact scale. The
 * class holds data only and enforces none of the rules in its field comments, for example that
 * cod_amount is needed when cod_flag is 1.
 */
package com.eltavel.business.emsx.req;

import com.eltavel.business.emsx.vo.address.AddressVo;
import com.eltavel.business.emsx.vo.address.CargoVo;
import com.eltavel.business.emsx.vo.address.DeliveryVo;
import com.eltavel.business.emsx.vo.address.ParcelCabinetVo;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok writes the getters, setters, equals, hashCode, toString, a builder and both constructors
 * when it compiles this class. The no-argument constructor and the setters let Jackson build an
 * instance and then fill it from JSON. The builder lets callers set only the fields they need. Any
 * field that is not set, including the cargos list and the nested address objects, stays null.
 * Callers must therefore check for null before they read nested values. Serializable lets an
 * instance be written as bytes only if every nested value object supports it too.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class OrderExpressAddReq implements Serializable {
    /*
     * 客户订单号
     * 客户订单号
       客户单号只能是大写字符，不能包含特殊字符只能是数字,大写字母,下划线的组合
     */
    @JsonProperty(value = "logistics_order_no")
    private String logisticsOrderNo;
    /**
     * 一单多件批次号，logistics_order_no 和 batch_no 的组合唯一
     * 支持创建一单多件 batch_mail_no=“”，一单多件的时候必传，其它订单无需传值
     */
    @JsonProperty(value = "batch_no")
    private String batchNo;
    /**
     * 用户下单邮件号
     */
    private String mailNo;
    /**
     * 32位授权码
     */
    private String authorization;
    /**
     * 一单多件标识
     */
    @JsonProperty(value = "one_bill_flag")
    private String oneBillFlag;
    /**
     * 子单邮件号
     * 仅从单必传，E特快：必填；国际云途：选填；
     * 国内面单支持传子单邮件号，
     * 国际面单不允许传子单邮件号，不填写
     * 子单邮件号效验规则：不能重复、不能重复主单号、最多50个字符
     */
    @JsonProperty(value = "submail_no")
    private String submailNo;
    /**
     * 包裹数
     */
    @JsonProperty(value = "total_number")
    private Integer totalNumber;
    /**
     * 一单多件主单号
     */
    @JsonProperty(value = "one_bill_main_waybill_no")
    private String oneBillMainWaybillNo;
    /**
     * 一单多件计费方式
     * 1-按照子单计费 2-按照主单计费
     */
    @JsonProperty(value = "one_bill_fee_type")
    private Integer oneBillFeeType;
    /**
     * 内件品类,配货信息类型
     * 1-文件、2-物品
     */
    @JsonProperty(value = "contents_attribute")
    private Integer contentsAttribute;
    /**
     * 基础产品编码
     */
    @JsonProperty("base_product_no")
    private String baseProductNo;
    /**
     * 业务产品线ID，需要与基础产品编码相对应
     */
    @JsonProperty("biz_product_id")
    private String bizProductId;
    /**
     * 业务产品线编码，需要与基础产品编码相对应
     */
    @JsonProperty("biz_product_no")
    private String bizProductNo;
    /**
     * 密码投递
     */
    private String passwordDelivery;
    /**
     * 体积
     */
    private BigDecimal volume;
    /**
     * 长
     */
    private BigDecimal length;
    /**
     * 宽
     */
    private BigDecimal width;
    /**
     * 高
     */
    private BigDecimal height;
    /**
     * 重量
     */
    private BigDecimal weight;
    /**
     * 邮资
     */
    private BigDecimal postage;
    /**
     * 保价费
     */
    private BigDecimal valuationFee;
    /**
     * 保价金额
     */
    private BigDecimal valuationAmount;
    /**
     * 应付金额
     */
    private BigDecimal shouldPay;
    /**
     * 实际金额
     */
    private BigDecimal actuallyPay;
    /**
     * 是否有保费,0 没有,1 有保费
     */
    @JsonProperty("insurance_flag")
    private Integer insuranceFlag;
    /**
     * 保额
     */
    @JsonProperty("insurance_amount")
    private BigDecimal insuranceAmount;
    /**
     * 保费
     */
    @JsonProperty("insurance_premium_amount")
    private BigDecimal insurancePremiumAmount;
    /**
     * 配送方式
     * 0-快递、1-寄送自提
     */
    @JsonProperty(value = "deliver_type")
    private BigDecimal deliverType;
    /**
     * 预约揽件日期
     */
    @JsonProperty(value = "deliver_pre_date")
    private String deliverPreDate;
    /**
     * 付款方式
     * 1-寄方付、2-到方付、3-第三方付
     */
    @JsonProperty(value = "payment_mode")
    private Integer paymentMode;
    /**
     * 是否代收货款
     * cod_flag =1，cod_amount必填
     */
    @JsonProperty(value = "cod_flag")
    private Integer codFlag;
    /**
     * 代收货款金额
     * cod_flag =1，cod_amount必填
     */
    @JsonProperty(value = "cod_amount")
    private BigDecimal codAmount;
    /**
     * 是否返回单
     * 0-不需要、1-需要
     */
    @JsonProperty(value = "receipt_flag")
    private Integer receiptFlag;
    /**
     * 返单运单号
     */
    @JsonProperty(value = "receipt_waybill_no")
    private String receiptWaybillNo;
    /**
     *  是否保价(0否1是)
     */
    @JsonProperty(value = "valuable_flag")
    private Integer valuableFlag;
    /**
     * 发货寄方安全码
     */
    @JsonProperty(value = "sender_safety_code")
    private String  senderSafetyCode;
    /**
     * 收货派方安全码
     */
    @JsonProperty(value = "receiver_safety_code")
    private String  receiverSafetyCode;
    /**
     * 是否纳税人 (10:非纳税人、20:纳税人) 非纳税人时默认为空
     */
    private String isTA;
    /**
     * 机构号
     */
    private String orgNo;
    /**
     * 取件人姓名
     */
    private String pickupName;
    /**
     * 取件人证件号
     */
    private String pickupNumber;
    /**
     * 取件人电话
     */
    private String pickupPhone;
    /**
     * 体积重量
     */
    private Long volumeWeight;
    /**
     * 计费重量
     */
    private Long feeWeight;
    /**
     * 订单创建时间
     */
    private String createdTime;
    /**
     * 询价寄件人类型
     * 个人 "1"
     * 大客户 "2"
     * 通用类型 "3"
     */
    @JsonProperty(value = "sender_type")
    private Integer senderType;
    /**
     * 专属电子面单客户编码(API对接客户ID)
     */
    @JsonProperty(value = "sender_no")
    private String senderNo;
    /**
     * 分拣码
     */
    private String psegCode;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 留言
     */
    private String message;
    /**
     * 飞马流水号[高峰单]
     */
    private String sendSign;
    /**
     * 飞马流水号[其他]
     */
    private String flag;
    /**
     * 推送渠道
     */
    private String pushMethod;
    /**
     * 终端客户证件类型 默认不需要影响面单结果
     */
    @JsonProperty(value = "receiver_agent_id_type")
    private String receiverAgentIdType;
    /**
     * 终端客户证件号码
     */
    @JsonProperty(value = "receiver_id_no")
    private String receiverIdNo;
    /**
     * 寄件人信息
     */
    private AddressVo sender;
    /**
     * 收件人
     */
    private AddressVo receiver;
    /**
     * 配送方式
     */
    private DeliveryVo delivery;
    /**
     * 智能柜
     */
    private ParcelCabinetVo parcelCabinet;
    /**
     * 货物信息
     */
    private List<CargoVo> cargos;


}
