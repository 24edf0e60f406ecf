package com.eltavel.util.sflocal.vo.req;

import lombok.Data;

@Data
public class CreateOrderReqVO {
    /**
     * 开发者code  由闪送分配
     */
    private Integer dev_id;
    /**
     * 店铺id  		用于区分商家下面的门店
     */
    private String shop_id;
    /**
     * 店铺类型  		1：全国 2：杭州 (根据城市分配，同一城市下使用相同店铺类型即可
     */
    private Integer shop_type;
    /**
     * 商家订单号  长度限制40位
     */
    private String shop_order_id;
    /**
     * 下单来源   可自定义，如淘宝，京东，务必和出餐来源去见
     */
    private String order_source;
    /**
     * 当前订单当天的顺序（从1开始）  	对metra厂商有用
     * 若metra的mtdeliveryshop表setting字段填写了自动打印，则sfsd开发者可以不需要用到该字段
     * 若metra的mtdeliveryshop表setting字段未填写了自动打印，则sfsd开发者需要用到该字段且务必和metra测打印成功对应
     */
    private String order_sequence;
    /**
     * 坐标类型 lbs_type 	1：腾讯 2:百度 3：高德
     */
    private Integer lbs_type;
    /**
     * 支付方式
     * 0:在线支付
     * 1:货到付款，执行服务时收取用户运费和物品费
     * 2:签约（企业）结算 该种方式需要到账户中心绑定签约月结卡才可使用
     * 3:享臻有需要到闪送账户中心找
     */
    private Integer pay_type;
    /**
     * 收货方支付物品费，分，精确到3位
     */
    private Integer receive_user_money;
    /**
     * 接单后发单时间（秒级时间戳）
     */
    private Integer order_time;
    /**
     * 是否预约  	是否预约单（0：即时单、1：预约单）
     */
    private Integer is_appoint;
    /**
     * 期望配送时间 秒级时间戳（预约单时必填）
     */
    private Integer expect_time;
    /**
     *  物品保价 0：不保价  1：保价
     */
    private Integer is_insured;
    /**
     * 物品声明价值 保价金额（是物品声明价值，最多支持一万元）
     */
    private Integer declared_value;
    /**
     * 打赏(小费)金额 单位 分（9.9元就填990）
     */
    private Integer gratuity_fee;
    /**
     * 备注
     */
    private String remark;
    /**
     * 骑手取件方式 1：回复商家前取件  2：回复商家后取件
     */
    private Integer rider_pick_method;
    /**
     * 当前寄件类型 0：不操作留单  1：操作留单提醒 2：预约后允许提前: xx分钟取件 3：交由商家自己选择留单方式
     */
    private Integer return_flag;
    /**
     * 推送时间戳   推送秒级时间戳，用于解析请求是否超时，服务端做请求超时判断。可以半个小时作为超时时间
     */
    private Integer push_time;
    /**
     * 版本号
     */
    private Integer version;
    /**
     * 收货方信息
     */
    private ReceiveVO receive;
    /**
     * 发货方信息
     */
    private ShopVO shop;
    /**
     * 订单详情信息
     */
    private OrderDetailVO order_detail;

}
