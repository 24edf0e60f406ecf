/*
 * Holds one order's submission data as a plain bean: scalar order attributes, timing windows,
 * payment and insurance options, three contact records for sender, pickup and receiver, and a
 * cargo list. Every scalar is a String, so nothing here parses, converts units or validates;
 * callers fill and read the fields directly.
 */
package com.eltavel.pojo.dto.newems;

import com.eltavel.pojo.vo.newems.Cargo;
import com.eltavel.pojo.vo.newems.ContactInfo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, including the
 * nested contacts and the cargo list.
 */
@Data
public class OrderAccessDTO {
    @ApiModelProperty("创建时间")
    private String createdTime;
    @ApiModelProperty("电商客户标识")
    private String ecommerceUserId;
    @ApiModelProperty("协议客户号")
    private String senderNo;
    @ApiModelProperty("物流订单号 物流订单号（客户内部订单号）")
    private String logisticsOrderNo;
    @ApiModelProperty("批次号")
    private String batchNo;
    @ApiModelProperty("运单号")
    private String waybillNo;
    @ApiModelProperty("一票多件标识")
    private String oneBillFlag;
    /**
     * Nothing ties this count to oneBillFlag or submailNo, so keeping them consistent is up to
     * whoever fills the object.
     */
    @ApiModelProperty("一票多件数量")
    private String oneBillNum;
    @ApiModelProperty("子单号")
    private String submailNo;
    @ApiModelProperty("一票多件计费方式")
    private String oneBillFeeType;
    @ApiModelProperty("内件性质 1：文件 3、物品")
    private String contentsAttribute;
    /**
     * The code list exists only in the API doc text, so any string is accepted, including one
     * outside that list.
     */
    @ApiModelProperty("业务产品分类 1：特快专递\n" +
            "2：快递包裹\n" +
            "3：特快到付\n" +
            "9：国内即日\n" +
            "10：电商标快\n" +
            "11：国内标快")
    private String bizProductNo;
    /**
     * Weight, volume and the three dimensions carry no unit or numeric check, so "abc" is stored
     * as readily as "1.5".
     */
    @ApiModelProperty("重量")
    private String weight;
    @ApiModelProperty("体积")
    private String volume;
    @ApiModelProperty("长")
    private String length;
    @ApiModelProperty("宽")
    private String width;
    @ApiModelProperty("高")
    private String height;
    @ApiModelProperty("邮费")
    private String postageTotal;
    @ApiModelProperty("备注")
    private String pickupNotes;
    @ApiModelProperty("保价标志")
    private String insuranceFlag;
    /**
     * Like codAmount below, this amount is not checked against its flag field.
     */
    @ApiModelProperty("保价金额")
    private String insuranceAmount;
    @ApiModelProperty("保价保费金额")
    private String insurancePremiumAmount;
    @ApiModelProperty("配送方式")
    private String deliverType;
    @ApiModelProperty("预计配送开始时间")
    private String deliverPreDate;
    @ApiModelProperty("预计配送结束时间")
    private String deliverPreEndDate;
    @ApiModelProperty("揽收方式")
    private String pickupType;
    @ApiModelProperty("预计揽收开始时间")
    private String pickupPreBeginTime;
    @ApiModelProperty("预计揽收结束时间")
    private String pickupPreEndTime;
    @ApiModelProperty("付款方式")
    private String paymentMode;
    @ApiModelProperty("代收款标识")
    private String codFlag;
    @ApiModelProperty("代收款金额")
    private String codAmount;
    @ApiModelProperty("回执标识")
    private String receiptFlag;
    @ApiModelProperty("回执运单号")
    private String receiptWaybillNo;
    @ApiModelProperty("电子优惠编号")
    private String electronicPreferentialNo;
    @ApiModelProperty("电子优惠金额")
    private String electronicPreferentialAmount;
    @ApiModelProperty("贵品标识")
    private String valuableFlag;
    @ApiModelProperty("寄件人安全码")
    private String senderSafetyCode;
    @ApiModelProperty("收件人安全码")
    private String receiverSafetyCode;
    @ApiModelProperty("备注")
    private String note;
    @ApiModelProperty("项目ID")
    private String projectId;
    @ApiModelProperty("特安标识")
    private String teanIncrementFlag;
    @ApiModelProperty("虚拟号码标识")
    private String virtualNumFlag;
    /**
     * The three contact fields share one type, and nothing here stops any of them from being null.
     */
    @ApiModelProperty("寄件人信息")
    private ContactInfo sender;
    @ApiModelProperty("揽收人信息")
    private ContactInfo pickup;
    @ApiModelProperty("收件人信息")
    private ContactInfo receiver;
    /**
     * The generated setter stores the given list reference as is, and both null and empty lists
     * are allowed.
     */
    @ApiModelProperty("货物信息列表")
    private List<Cargo> cargos;

}
