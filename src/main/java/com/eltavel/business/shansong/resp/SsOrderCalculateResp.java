package com.eltavel.business.shansong.resp;

import java.util.List;

import lombok.Data;

@Data
public class SsOrderCalculateResp {


    private Integer totalDistance;  // 订单总距离(单位：米)

    private Integer totalWeight;   // 订单总重量(单位：千克)

    private String orderNumber;    // 闪送订单流水号，用于支付订单(计算返回的订单号与真正下单的订单号不是同一个)

    /**
     * Amounts are integer fen, so 1250 means 12.50 yuan.
     */
    private Integer totalAmount;     //  订单总费用(包含保价费，单位：分) = 运费+保价费

    private Integer couponSaveFee;      // 优惠金额(优惠券抵消的金额)(单位：分)

    private Integer totalFeeAfterSave;     // 折扣后总金额(单位：分)

    private List<SsOrderCalculateResp.FeeInfo> feeInfoList;  // 各项费用信息


    /**
     * This nested type is private, so code outside this class can read feeInfoList but cannot name
     * FeeInfo.
     */
    @Data
    private static class FeeInfo {

        private Integer fee;    // 单项费用金额(单位：分)
        private String des;    // 描述（例如：闪送费）
        private Integer type;    //  子类型  1:闪送费 2:跑腿费 3:慢送费 100:一口价发单改价

    }

}
