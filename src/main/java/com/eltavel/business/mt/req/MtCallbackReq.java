package com.eltavel.business.mt.req;

import lombok.Data;

@Data
public class MtCallbackReq {

    /**
     * 	本次请求时间的时间戳，精确到秒
     */
    private Long timestamp;
    /**
     * 用来判断调用时校验的签名值
     */
    private String sign;
    /**
     * 用来标识商家给配送公司的唯一id
     */
    private Integer developerId;
    /**
     * 用来标识商家业务类型，
     */
    private Integer businessId;
    /**
     * 接口处理业务类型
     */
    private String opBizCode;
    /**
     * 唯一消息id
     */
    private String msgId;
    /**
     * 发消息类型
     */
    private Integer msgType;
    /**
     * 美团配送推送的消息内容
     */
    private String message;


    /**
     * 美团配送推送的订单状态消息
     */
    @Data
    public static class OrderStatusMsg {
        /**
         * 第三方配送订单号（商家自定义）
         */
        private String delivery_id;
        /**
         * 美团配送单运单号
         */
        private String mt_peisong_id;
        /**
         * 第三方配送订单号（商家自定义）
         */
        private String order_id;
        /**
         * 1000 (待接单) 用户已经提交。美团配送系统收到订单的初始化状态。 调用配送服务下单接口或者商家发送订单后，会推送此状态，说明第三方已收到建单请求，但尚未确认。
         * 1001 (待调度中) 美团配送调度员确认，等待配送公司接单。 接收到配送单，美团配送会确认订单内容是否正确。
         * 1010 (配送公司已接单) 已接单。 第三方已确认订单并等待骑手接单。 运单信息更新：第三方应返回快递员（即骑手）的姓名和手机号。
         * 1020 (配送中) 已抢单。 运单信息更新：骑手在美团APP确认完成取货后，第三方将运单状态修改为“已取货”，同时返回菜品重量（kg）
         * 1030 (配送完成) 骑手将货送到目的地上报的状态。 运单信息更新：第三方返回配送完成时间；其中配送完成时间格式为美团配送现在通用的时间格式。  "delivery_time": "2018-08-18 10:00:00"
         * 1100 (配送取消) 美团配送将待调度和配送中的订单修改为取消原因。 运单信息更新：需要商家重新发送请求，或者关闭单号，放弃配送。 需要配送方返回取消时间；其中取消时间格式为美团配送现在通用的时间格式。"delivery_time": "2018-08-18 10:00:00" ；取消原因 id 与取消原因需要成对返回。
         * 1110 (餐品无货) 骑手到店后商家提示无货，骑手到店点击餐品无货时美团配送为配送失败状态，每单仅支持点击一次。 运单信息更新：第三方需要返回取消时间（配送失败时间）；其中取消时间格式为美团配送现在通用的时间格式。"cancel_time": "2018-08-18 10:00:00" ；取消原因和理由，拒绝原因与原因ID成对返回。
         */
        private int status;
        /**
         * 配送员姓名（配送公司给配送员的工号）
         */
        private String courier_name;
        /**
         * 配送员手机号
         */
        private String courier_phone;
        /**
         * 取消原因 232（封站取消） 339（天气取消）1001去商家排队，这个需要有单号才行 
         */
        private int cancel_reason_id;
        /**
         * 配送单未接单取消原因 “派单中，单子取消，订单不给送”,”客户核实订单时取消” 等
         */
        private String cancel_reason;
        /**
         * 预计送达时间 如果存在预计送达时间返回
         */
        private String predict_delivery_time;
    }

    /**
     * 订单配送状态变化后，若信息有字段异常，请推送此消息；订单类型均为正向订单
     * <p>
     * 美团配送对接进行配送异常沟通
     */
    @Data
    public static class OrderExMsg {
        /**
         * 第三方配送订单号（商家自定义）
         */
        private String delivery_id;
        /**
         * 美团配送单运单号
         */
        private String mt_peisong_id;
        /**
         * 第三方配送订单号（商家自定义）
         */
        private String order_id;
        /**
         * 异常id
         */
        private String exception_id;
        /**
         * 异常code（默认为999）
         */
        private String exception_code;
        /**
         * 异常描述
         */
        private String exception_descr;
        /**
         * 异常发生时间（格式为“yyyy-MM-dd HH:mm:ss”）
         */
        private String exception_time;
        /**
         * 配送员名字
         */
        private String courier_name;
        /**
         * 配送员手机号
         */
        private String courier_phone;
    }

    /**
     * 配送范围消息推送
     */
    @Data
    public static class ShopDeliveryAreaMsg {
        /**
         * 配送服务代码
         * （4 全国/5 同城）
         */
        private Integer delivery_service_code;
        /**
         * 第三方门店id
         */
        private String shop_id;
        /**
         * 配送范围，取值类型为圆形或多边形
         * 圆形: {"type":"circle", "center_position":{"longitude":经度,"latitude":纬度}, "radius":半径，单位：米} （ 示例 {"type":"circle", "center_position":{"longitude":116.468285,"latitude":39.964428}, "radius":1000}
         * 多边形: {"type":"polygon","path": [{"longitude":经度,"latitude":纬度},{"longitude":经度,"latitude":纬度},{"longitude":经度,"latitude":纬度}]}
         */
        private String scope;
    }


    /**
     * 商家是否支持配送消息推送
     */
    @Data
    public static class ShopStateMsg {
        /**
         * 门店名
         */
        private String shop_name;
        /**
         * 门店id
         */
        private String shop_id;
        /**
         * 状态
         */
        private String status;
        /**
         * 拒单消息
         */
        private String reject_message;
    }


    /**
     * 配送风险消息推送
     */
    @Data
    public static class ShopDeliveryRiskMsg {
        /**
         * 门店id
         */
        private String shop_id;
        /**
         * 风险等级
         * 1 -绿色 2 -黄色 3 -红色（可根据该级别来进行门店管理）
         */
        private Integer delivery_risk_level;
    }


}
