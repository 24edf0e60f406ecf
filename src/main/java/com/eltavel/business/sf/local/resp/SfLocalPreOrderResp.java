/*
 * Holds the reply of the same-day delivery pre-order check as Lombok @Data beans, so getters,
 * setters, equals, hashCode and toString are generated and no logic is written here. Top-level
 * fields carry the order token, timing, distance and money totals in fen. Nested static beans
 * break the charge down one level at a time: the charge list leads to the itemised detail, which
 * leads to the value-added and extra-fee parts. All numeric fields are Integer wrappers, so a
 * value the reply leaves out stays null rather than zero.
 */
package com.eltavel.business.sf.local.resp;

import lombok.Data;

/**
 * 顺丰-同城达-预校验下单-实体类.
 */
@Data
public class SfLocalPreOrderResp {
    /** 之后的调用都需要使用该参数如果报错,顺丰会返回相关错误码,对照错误码进行排查. */
    private String order_token;

    /**
     * 订单时间类型,1:及时单 2:预约单.
     * 普通顺风次日和半日  及时单;极速达类型  预约单
     */
    private Integer delivery_type;

    /**
     * 预约时间-xxxxxx与原接口相同,delivery_type为2则输出该字段
     */
    private Integer expect_time;

    // 取件时间-xxxxxx与原接口相同
    private Integer start_time;

    /** 承诺达. */
    private Integer promise_delivery_time;

    //  发货点到收货点的最优路径距离,单位:米
    private Integer delivery_distance_meter;

    // 实际小费
    private Integer gratuity_fee;

    // 推单时间
    private Integer push_time;

    // 预约物价,单位分
    private Integer total_price;

    // 预约重量,单位g
    private Integer weight_gram;

    // 预约支付总费用,单位分
    private Integer total_pay_money;

    // 实际-支付总费用,单位分
    private Integer real_pay_money;

    // 预估支付总费用,单位分
    private Integer estimate_pay_money;

    // 创建订单返回的实际计费费用明细
    private ChargePriceListBean charge_price_list;

    // 1:现结 2:月结
    private Integer settlement_type;

    // 溢单费用 -100000代表该订单询价失败，无法下发订单
    private Integer overflow_fee;

    // 溢单预计送达时间-空代表正常推单，无溢单预计送达时间
    private Integer overflow_expect_time;

    /**
     * Charge summary held in charge_price_list. It pairs the payable shop price with the bean that
     * breaks that price down.
     */
    @Data
    public static class ChargePriceListBean {

        // 商家支付费用,单位/分. -票据或发票会用到该字段,最终展示金额以该字段为准.
        private Integer shop_pay_price;

        // -费用详情.
        private ChargesDetailBean charges_detail;
    }

    /**
     * Itemised charges in fen. vas_fee and extra_fee are totals whose parts are held in
     * vas_fee_detail and extra_fee_detail.
     */
    @Data
    public static class ChargesDetailBean {

        // 基础运费-明细科目
        private Integer basic_fee;

        // 起步价-明细科目
        private Integer basic;

        // 超出运费-明细科目
        private Integer over_distance;

        // 超重运费-明细科目
        private Integer over_weight;

        // 取消返回的额外费用-明细科目
        private Integer cancel_excess_fee;

        // 时效附加费度-明细科目
        private Integer special_time_fee;

        // 增值服务总费用-明细科目
        private Integer vas_fee;

        // 增值服务构成
        private VasFeeDetailBean vas_fee_detail;

        // 附加费总金额-明细科目
        private Integer extra_fee;

        // 附加费构成
        private ExtraFeeDetailBean extra_fee_detail;
    }

    /**
     * Value-added service items. Insured, big_order and collection are objects rather than plain
     * amounts, each pairing a fee with the value it is charged on.
     */
    @Data
    public static class VasFeeDetailBean {

        // 包装费-明细科目
        private Integer packing_fee;

        // 保温袋费-明细科目
        private Integer low_temp_fee;

        // 发送取货码短信费-明细科目
        private Integer take_goods_sms_fee;

        // 保价费-明细科目
        private InsuredBean insured;

        // 大件附加费-明细科目
        private BigOrderBean big_order;

        // 代收货款费-明细科目
        private CollectionBean collection;

        // 专人直送费-明细科目
        private Integer person_direct_fee;

        // 车行费-明细科目
        private Integer vehicle_car_fee;
    }

    /**
     * Insurance item pairing its fee with the declared value, both in fen.
     */
    @Data
    public static class InsuredBean {

        // 保价费费用,单位分
        private Integer fee;

        // 保价费价格,单位分
        private Integer declared_price;
    }

    /**
     * Large-item surcharge pairing its fee with an amount, both in fen.
     */
    @Data
    public static class BigOrderBean {

        // 大件附加费费用,单位分
        private Integer fee;

        // 大件附加费价格,单位分
        private Integer amount;
    }

    /**
     * Cash-on-delivery item pairing its fee with the collected price, both in fen.
     */
    @Data
    public static class CollectionBean {

        // 代收货款费用,单位分
        private Integer fee;

        // 代收货款价格,单位分
        private Integer price;
    }

    /**
     * Extra-fee breakdown, holding only a regional surcharge.
     */
    @Data
    public static class ExtraFeeDetailBean {

        // 地域附加费-明细科目
        private Integer geography_fee;
    }
}
