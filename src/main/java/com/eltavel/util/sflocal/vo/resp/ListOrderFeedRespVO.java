/*
 * Models the order-status query reply as nested static types. The envelope holds one Result, which
 * identifies the order by both the carrier's and the shop's order number. Result carries a list of
 * Feed entries, each a status change with rider details and a push time.
 */
package com.eltavel.util.sflocal.vo.resp;

import java.util.List;

import lombok.Data;

/**
 * 顺丰同城订单状态查询（listorderfeed）的应答：应答信封 {error_code, error_msg, result}，error_code 为 0 表示成功
 */
@Data
public class ListOrderFeedRespVO {

    private Integer error_code;

    private String error_msg;

    private Result result;

    @Data
    public static class Result {
        /**
         * 顺丰订单号
         */
        private String sf_order_id;
        /**
         * 商家订单号
         */
        private String shop_order_id;
        /**
         * 订单状态流转，按时间先后
         */
        private List<Feed> feed;
    }

    /**
     * One status transition. push_time is in seconds, so it must be multiplied by 1000 before
     * building a millisecond-based date.
     */
    @Data
    public static class Feed {
        /**
         * 订单状态
         */
        private Integer order_status;
        /**
         * 状态描述
         */
        private String status_desc;
        /**
         * 配送员姓名
         */
        private String operator_name;
        /**
         * 配送员电话
         */
        private String operator_phone;
        /**
         * 配送员经度
         */
        private String rider_lng;
        /**
         * 配送员纬度
         */
        private String rider_lat;
        /**
         * 状态变更时间，秒级时间戳
         */
        private Long push_time;
    }
}
