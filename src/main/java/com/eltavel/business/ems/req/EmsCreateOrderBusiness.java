/*
 * Request body for creating an EMS order, adding hospital, payment, mail and callback data to the
 * inherited base request; its constraints take effect only when a validator runs on it.
 */
package com.eltavel.business.ems.req;

import com.eltavel.business.dto.national.OrderBaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("EMS请求下单")
public class EmsCreateOrderBusiness extends OrderBaseReq {

    @ApiModelProperty(value = "每家医院的EMS唯一标识")
    @NotEmpty(message="医院对接物流的标识不能为空")
    private String emsBusinessNO;

    @ApiModelProperty(value = "是否使用便民通支付中心支付 使用：true  不使用：false")
    @NotNull(message="请选择是否需要 EMS 支付中心")
    private Boolean boolUsePayCenter;

    @ApiModelProperty(value = "邮件对象的数组，参数见下面描述")
    @NotEmpty(message="请输入邮件对象")
    private List<EmsCreateOrderMailInfosBusiness> mailInfos;

    @ApiModelProperty(value = "合作商订单单号")
    @NotEmpty(message="请输入我方订单号")
    private String thirdOrderId;

    @ApiModelProperty(value = "更新订单状态回调地址")
    private String mainStatusCallBackUrl;

    @ApiModelProperty(value = "个性化字段")
    private EmsCreateOrderBizInfoReq emsCreateOrderBizInfoVO;

}
