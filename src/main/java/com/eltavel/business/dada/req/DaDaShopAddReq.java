/*
 * Holds the fields of a store-creation request as plain strings and integers, including
 * coordinates, contact details, a unique store code and merchant account credentials.
 */
package com.eltavel.business.dada.req;

import lombok.Data;

/**
 * Lombok generates getters and setters named from the snake_case fields, such as getStation_name,
 * and nothing here checks values, so unset fields stay null.
 */
@Data
public class DaDaShopAddReq {
    /**
     * 门店名
     */
    private String station_name;
    /**
     * 业务类型
     */
    private Integer business;
    /**
     * 城市名称
     */
    private String city_name;
    /**
     * 区域名称
     */
    private String area_name;
    /**
     * 详细地址
     * 精确到楼栋信息，加入系统后无法修改。若地址填写不正确，运力会无法到门店配送货物。
     */
    private String station_address;
    /**
     * 经度
     */
    private String lng;
    /**
     * 纬度
     */
    private String lat;
    /**
     * 门店联系人
     */
    private String contact_name;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 门店编号
     * 确保唯一性，重复的门店编码会覆盖。加入系统后无法修改。
     */
    private String origin_shop_id;
    /**
     * 身份证
     * 业务类型为食品生鲜、医药，并且状态为启用时，必填
     */
    private String id_card;
    /**
     * 商家账号
     */
    private String username;
    /**
     * 商家密码
     * 建议使用包含数字、字母、符号的强密码
     */
    private String password;
}
