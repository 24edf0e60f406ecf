/*
 * Holds the data for creating a shipping order placed on behalf of a third party: the order
 * number, payment and product type, patient details, sender and recipient addresses, parcel
 * contents, optional charges and routing codes. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString, so the class is a plain mutable holder with no logic of its own. Bean
 * Validation annotations mark the required fields, but they are checked only when a caller
 * validates the object, for example through @Valid on a controller parameter. The Swagger
 * annotations only describe fields in the generated API docs and enforce nothing.
 */
package com.eltavel.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class OrderThirdVO {
    @NotBlank(message = "xxx")
    @ApiModelProperty(name = "bspOrderNo", value = "业务订单号", required = true, dataType = "String")
    private String bspOrderNo;

    /**
     * Optional, and nothing in this class fills it in when the caller leaves it out.
     */
    @ApiModelProperty(name = "orderDate", value = "下单时间", required = false, dataType = "Date")
    private Date orderDate;

    @NotBlank(message = "付款方式（必填)")
    @ApiModelProperty(name = "payMethod", value = "付款方式", required = true, dataType = "String")
    private String payMethod;

    @NotBlank(message = "使用的顺丰产品类型 标快（必填)")
    @ApiModelProperty(name = "expressType", value = "使用的顺丰产品类型", required = true, dataType = "String")
    private String expressType;

    /**
     * The three patient fields carry no constraints and may be null.
     */
    @ApiModelProperty(name = "patientName", value = "患者姓名", required = false, dataType = "String")
    private String patientName;

    @ApiModelProperty(name = "patientPhone", value = "患者电话", required = false, dataType = "String")
    private String patientPhone;

    @ApiModelProperty(name = "patientIdentityCardNo", value = "患者身份证", required = false, dataType = "String")
    private String patientIdentityCardNo;

    @NotBlank(message = "寄件人姓名（必填)")
    @ApiModelProperty(name = "srcName", value = "寄件人姓名", required = true, dataType = "String")
    private String srcName;

    @NotBlank(message = "寄件人电话（必填)")
    @ApiModelProperty(name = "srcPhone", value = "寄件人电话", required = true, dataType = "String")
    private String srcPhone;

    @NotBlank(message = "寄件人省份（必填)")
    @ApiModelProperty(name = "srcProvince", value = "寄件人省份", required = true, dataType = "String")
    private String srcProvince;

    @NotBlank(message = "寄件人城市（必填)")
    @ApiModelProperty(name = "srcCity", value = "寄件人城市", required = true, dataType = "String")
    private String srcCity;

    @NotBlank(message = "寄件人镇/区（必填)")
    @ApiModelProperty(name = "srcDistrict", value = "寄件人镇/区", required = true, dataType = "String")
    private String srcDistrict;

    @NotBlank(message = "寄件人详细地址（必填)")
    @ApiModelProperty(name = "srcAddress", value = "寄件人详细地址", required = true, dataType = "String")
    private String srcAddress;

    @NotBlank(message = "收件人姓名（必填)")
    @ApiModelProperty(name = "destName", value = "收件人姓名", required = true, dataType = "String")
    private String destName;

    @NotBlank(message = "收件人电话（必填)")
    @ApiModelProperty(name = "destPhone", value = "收件人电话", required = true, dataType = "String")
    private String destPhone;

    @NotBlank(message = "收件人省份（必填)")
    @ApiModelProperty(name = "destProvince", value = "收件人省份", required = true, dataType = "String")
    private String destProvince;

    @NotBlank(message = "收件人城市（必填)")
    @ApiModelProperty(name = "destCity", value = "收件人城市", required = true, dataType = "String")
    private String destCity;

    @NotBlank(message = "收件人镇区（必填)")
    @ApiModelProperty(name = "destDistrict", value = "收件人镇区", required = true, dataType = "String")
    private String destDistrict;

    @NotBlank(message = "收件人详细地址（必填)")
    @ApiModelProperty(name = "destAddress", value = "收件人详细地址", required = true, dataType = "String")
    private String destAddress;

    /**
     * Weight is kept as text rather than a number, and it is optional.
     */
    @ApiModelProperty(name = "parcelWeighs", value = "包裹重量", required = false, dataType = "String")
    private String parcelWeighs;

    @NotNull(message = "件数，不填默认1  （必填)")
    @ApiModelProperty(name = "packagesNo", value = "件数", required = true, dataType = "Integer")
    private Integer packagesNo;

    @NotBlank(message = "寄托物名称  （必填)")
    @ApiModelProperty(name = "depositumInfo", value = "寄托物名称", required = true, dataType = "String")
    private String depositumInfo;

    /**
     * Only the docs mark this as required; with no validation annotation, a null value passes.
     */
    @ApiModelProperty(name = "depositumNo", value = "寄托物数量", required = true, dataType = "String")
    private String depositumNo;

    @ApiModelProperty(name = "remark", value = "备注", required = false, dataType = "String")
    private String remark;

    @ApiModelProperty(name = "monthlyCard", value = "寄托物数量", required = false, dataType = "String")
    private String monthlyCard;

    /**
     * The amount fields below are optional whole-number Long values, and no range constraint
     * limits them.
     */
    @ApiModelProperty(name = "statementValue", value = "声明价值", required = false, dataType = "Long")
    private Long statementValue;

    @ApiModelProperty(name = "packStandardMoney", value = "标准包装金额", required = false, dataType = "Long")
    private Long packStandardMoney;

    @ApiModelProperty(name = "packIndividuationMoney", value = "个性化包装金额", required = false, dataType = "Long")
    private Long packIndividuationMoney;

    @ApiModelProperty(name = "collectionMoney", value = "代收金额", required = false, dataType = "Long")
    private Long collectionMoney;

    @ApiModelProperty(name = "collectionNo", value = "代收卡号", required = false, dataType = "String")
    private String collectionNo;

    @ApiModelProperty(name = "srcCompany", value = "寄件公司", required = false, dataType = "String")
    private String srcCompany;

    /**
     * A boxed Boolean, so it can be null when omitted, as well as true or false.
     */
    @ApiModelProperty(name = "signFlag", value = "是否需要口令签收", required = false, dataType = "Boolean")
    private Boolean signFlag;

    /**
     * Held as a String and carries no validation annotation, so null passes even though the docs
     * list it as required.
     */
    @ApiModelProperty(name = "productCode", value = "产品code", required = true, dataType = "Long")
    private String productCode;

    @ApiModelProperty(name = "hospitalCode", value = "医院code", required = true, dataType = "String")
    private String hospitalCode;

    /**
     * This field and the ones after it have neither validation nor Swagger annotations, so they do
     * not appear in the generated docs and accept any value, including null.
     */
    private String notifyUrl;

    private String callFlag;
    private String sendStartTime;
    private String takeMedicineIdentityName;
    private String takeMedicineIdentityValue;
}
