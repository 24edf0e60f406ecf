package com.eltavel.business.sf.local.resp;

import lombok.Data;

/**
 * Payload of a delivery status push. order_status and ex_id use the codes listed on each field.
 * expect_time is a millisecond timestamp held as a String.
 */
@Data
public class SfLocalCallbackResp {


    /**
     *顺丰订单号
     */
    private Long sf_order_id;
    /**
     *商家订单号
     */
    private String shop_order_id;
    /**
     *查看物流详情的的跳转路径
     */
    private String url_index;
    /**
     * 骑手姓名，表示骑手信息的有、无，长度为20个汉字或40个英文字母。
     * 在待取件节点开始展示，直到运单取消或者完成。
     */
    private String operator_name;
    /**
     * 骑手电话，含分机号。
     * 仅在待取件节点开始展示，直到运单取消或者完成。
     */
    private String operator_phone;
    /**
     * 骑手位置经度，与高德经度数据一致，返回为空或不传，视为无位置信息；表示骑手位置信息，默认为空
     */
    private String rider_lng;
    /**
     * 骑手位置纬度，与高德纬度数据一致，返回为空或不传，视为无位置信息，默认为空
     */
    private String rider_lat;
    /**
     * 运单状态：
     * 10-待取件
     * 30-已取件
     * 50-已送达
     * -1-已取消
     */
    private Integer order_status;
    /**
     * 订单状态描述，表示订单最近的状态节点以及描述，
     * 状态如下：待接单 待取件 已取件 已送达 已取消，
     * 格式为【2】| 【这里是说明】
     */
    private String status_desc;

    /**
     * 推送时间，时间戳：单位为毫秒
     */
    private Long push_time;
    /**
     * 门店渠道id
     */
    private String shop_id;

    /**
     * 取件码图片
     */
    private String pickup_pic;
    /**
     * 取消原因，有取消操作时才有.
     */
    private String cancel_reason;
    /**
     * 异常类型 1-配送员中途过程中退出导致订单 取消；2-配送完单后客户退单，配送员需要回收配送物品，配送详单；10-商家揽件不成功或者 异常，需要快递终止配送；31-商户已发货，配送员走错路线或是快要到达目的地， 商户取消订单。商户可以通过更新订单的方式重新提交数据 请求配送。; 32-运单恶意刷单，质量过低 （包括丢件率、投诉率过高等） 和用户投诉导致顺丰快配运单取消;
     */
    private Integer ex_id;
    /**
     * 异常描述，如：因用户投诉影响运单质量，平台暂将您的运单取消
     */
    private String ex_content;
    /**
     * 预计送达时间，时间戳 预计送达时间说明:
     * 订单在创建成功后，会有一个预计送达时间，在整体配送流 程中，有可能会发生预计送达时间的变更。 随着配送的进行， 实时发送预计送达时间.该预计送达时间 时间戳：单位为 毫秒
     */
    private String expect_time;


    /**
     * Reply to a status push. It carries only an error code and message.
     */
    @Data
    public static class CallBackResp {
        private Integer error_code;
        private String error_msg;

        /**
         * Declaring the two-argument constructor removes the implicit default one. This restores
         * it for libraries that create the object empty and then call setters.
         */
        public CallBackResp() {
        }

        public CallBackResp(Integer error_code, String error_msg) {
            this.error_code = error_code;
            this.error_msg = error_msg;
        }
    }

}
