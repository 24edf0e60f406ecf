package com.eltavel.util.sflocal.vo.req;

import lombok.Data;

/**
 * 预创建订单
 */
@Data
public class PreCreateOrderReqVO {

    //    商户ID
    private Integer dev_id;
    //    门店ID
    private String shop_id;
    //    1:BD,2:O2O
    private Integer shop_type;
    //    收货人经度
    private String user_lng;
    //    收货人纬度
    private String user_lat;
    //    用户详情地址
    private String user_address;
    //    城市名
    private String city_name;
    //    商品重量
    private Integer weight;
    //    物品类型
    private Integer product_type;
    //    商品总价
    private Integer total_price;
    //    是否预约 0，立即寄件 1，预约寄件
    private Integer is_appoint;
    //    期望取件时间
    private Integer expect_time;
    /**
     * * 物品位置。用于骑士到店取件
     * * 0 前台
     * * 1 厨房
     * * 2 吧台
     * * 3 楼下
     * * 4 楼上
     * * 5 店内
     * * 6 办公室
     * * 7 小票
     */
    private Integer lbs_type;
    //    支付方式,0.跟随商家，1.商家结算，2原路返回
    private Integer pay_type;
    //    商户给用户钱数
    private Integer receive_user_money;
    //    是否保价，0.不保价 1，保价 默认为0
    private Integer is_insured;
    /**
     * 如果是否保价为1，声明价值为0才不会生成失败;
     跑腿没有这个链路；需填写成0
     声明价值，单位分(最低不能小于3000，否则报错)
     */
    private Integer declared_value;
    //    取件小费。单位分
    private Integer gratuity_fee;
    //    取件方式 0. 无需骑士到店取件(默认) ；1.需骑士到店取件；
    private Integer rider_pick_method;
    //    是否需要返回件 默认为0  0不需要，1需要返回件
    private Integer return_flag;
//    是否需要要推送给骑手 0.推送，1，不推送
    private Integer push_time;

}
