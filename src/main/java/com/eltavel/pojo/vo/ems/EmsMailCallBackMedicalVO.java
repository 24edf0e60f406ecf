/*
 * Extends the EMS callback payload with decrypted order data, status and retry bookkeeping.
 * Because callSuper is true, equals and hashCode include the parent's fields.
 */
package com.eltavel.pojo.vo.ems;

import com.eltavel.business.ems.req.EmsMailCallBack;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * EMS 邮件号回调：收到时只有 customerId、encryptMsg；回调业务方与重试时带上解密后的订单信息、状态与重试参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("EMS邮件号回调参数")
public class EmsMailCallBackMedicalVO extends EmsMailCallBack {

    @ApiModelProperty("时间戳，单位秒")
    private Long timestamp;

    @ApiModelProperty("订单状态")
    private Integer status;

    @ApiModelProperty("每家医院的EMS唯一标识")
    private String emsBusinessNO;

    @ApiModelProperty("业务方回调地址")
    private String callBackUrl;

    /**
     * repeatCount and repeatTime are both boxed, so an unset value is null rather than 0.
     */
    @ApiModelProperty("第几次回调")
    private Integer repeatCount;

    @ApiModelProperty("下次重试的等待时间，单位秒")
    private Integer repeatTime;
}
