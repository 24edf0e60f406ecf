package com.eltavel.business.emsx.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 订单运费估算请装配订单响应实体
 **/
@Data
public class OrderExpressValuationResp implements Serializable{

    /**
     * 邮件号
     */
    private String waybillNo;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 体积 计费重量
     */
    private String realWeight;

    /**
     * 运输类型
     */
    private String bizProductName;

    /**
     * 保价金额
     */
    private Double insuranceAmount;

    /**
     * 标准运费
     */
    private Double postageStandard;

    /**
     * 基本运费
     */
    private Double postagePaid;

    /**
     * 其他费用
     */
    private Double postageOther;

    /**
     * 总费用
     */
    private Double postageTotal;

    /**
     * 上送发件人信息
     */
    private List<Map<String, Object>> listMap;

    /**
     * 费用结算方式
     */
    private String settlementMode;

    /**
     * 付款方式
     */
    private String paymentMode;

    /**
     * 代收货款金额
     */
    private String codAmount;

    /**
     * 是否成功
     */
    private String success;

    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * 消息
     */
    private String message;
}
