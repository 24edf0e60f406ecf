/*
 * Carries the full cancel request sent toward EMS: the refund flag, the reason, the EMS and
 * platform order ids, refund amounts in fen for insurance, goods and per-leg postage, and the
 * personalised fields of the original order. The field notes say amounts are required when
 * refunding and empty otherwise. With a refund, an order without freight still sends one leg with
 * postage 0.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates the accessors, equals, hashCode and toString. Amounts are primitive int, so an
 * unset amount holds 0 and an unset boolRefund holds false.
 */
@Data
@ApiModel(value = "取消订单请求参数")
public class EmsCancelOrderReq extends EmsBaseReq {
    /**
     *  是否退款  退款 true  否 false
     */
    @ApiModelProperty(value = " 是否退款  退款 true  否 false")
    private boolean boolRefund;
    /**
     * 取消原因
     */
    @ApiModelProperty(value = "取消原因")
    private String cancelReason;
    /**
     * 退款保价费金额，单位分 退款：必填，若没有保价费费则填0 不退款：为空 默认只退一程运费
     */
    @ApiModelProperty(value = "退款保价费金额，单位分 " +
            "退款：必填，若没有保价费费则填0 不退款：为空 默认只退一程运费")
    private int insurance;
    /**
     * EMS下单接口返回的订单号
     */
    @ApiModelProperty(value = "EMS下单接口返回的订单号")
    private String orderId;
    /**
     * 退款运费和程数的集合
     退款：必填，若没有运费则传一程为0
     不退款：为空*/
    @ApiModelProperty(value = "退款运费和程数的集合   " +
            "退款：必填，若没有运费则传一程为0    " +
            "不退款：为空 ")
    private List<EmsCancelOrderPostageInfo> postageInfos;
    //退款运费和程数的集合
    @Data
    @ApiModel(value = "运费")
    public static class EmsCancelOrderPostageInfo {
        /**
         * 退款运费费，单位分
         退款：必填，若没有运费则填0
         */
        @ApiModelProperty(value = "退款运费费，单位分  " +
                "退款：必填，若没有运费则填0")
        private int postage;
        /**
         *对应的程数，一般为“1”,
         */
        @ApiModelProperty(value = "对应的程数，一般为“1”,")
        private String serialNo;
    }

    /**
     *退款商品费，单位分
     退款：必填，若没有商品费则填0
     不退款：为空
     */
    @ApiModelProperty(value = "退款商品费，单位分  " +
            "退款：必填，若没有商品费则填0 " +
            "不退款：为空")
    private int poundage;

    /**
     * 佰医订单单号
     */
    @ApiModelProperty(value = "佰医订单单号")
    private String thirdOrderId;

    /**
     * ems下单请求中的个性化字段和其他参数
     */
    @ApiModelProperty(value = "个性化字段")
    private EmsCreateOrderBizInfoReq emsCreateOrderBizInfoVO;
}
