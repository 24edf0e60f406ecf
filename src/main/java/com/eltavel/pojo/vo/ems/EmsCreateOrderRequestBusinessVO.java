/*
 * Holds one EMS order request: the hospital identifier, the customer's own order number, the mails
 * to send, an optional status callback and optional payment-center settings. Bean validation
 * checks only the annotated fields.
 */
package com.eltavel.pojo.vo.ems;

import com.eltavel.business.ems.req.EmsCreateOrderBizInfoReq;
import com.eltavel.business.ems.req.EmsCreateOrderMailInfosBusiness;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * EMS 下单业务请求（地区传名称，由字典转为编号）
 */
@Data
@ApiModel("EMS请求下单")
public class EmsCreateOrderRequestBusinessVO {

    @ApiModelProperty(value = "每家医院的EMS唯一标识")
    @NotEmpty(message = "医院对接物流的标识不能为空")
    private String emsBusinessNO;

    @ApiModelProperty(value = "是否使用便民通支付中心支付 使用：true  不使用：false")
    @NotNull(message = "请选择是否需要 EMS 支付中心")
    private Boolean boolUsePayCenter;

    @ApiModelProperty(value = "邮件对象的数组")
    private List<EmsCreateOrderMailInfosBusiness> mailInfos;

    @ApiModelProperty(value = "合作商订单单号")
    @NotEmpty(message = "请输入我方订单号")
    private String thirdOrderId;

    @ApiModelProperty(value = "更新订单状态回调地址")
    private String mainStatusCallBackUrl;

    @ApiModelProperty(value = "个性化字段")
    private EmsCreateOrderBizInfoReq emsCreateOrderBizInfoVO;

    @ApiModelProperty(value = "支付方式，不使用支付中心时不传默认寄付 SENDPAY")
    private String paymentWay;

    /**
     * These four settings belong to the payment-center path; nothing in this class requires them
     * when boolUsePayCenter is true.
     */
    @ApiModelProperty(value = "使用支付中心时：支付回调地址")
    private String notifyUrl;

    @ApiModelProperty(value = "使用支付中心时：支付类型")
    private String payType;

    @ApiModelProperty(value = "使用支付中心时：平台类型 ALIPAY WECHAT DUMAPP")
    private String platform;

    @ApiModelProperty(value = "使用支付中心时：跳转链接")
    private String returnUrl;
}
