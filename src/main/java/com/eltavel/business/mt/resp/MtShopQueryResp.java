package com.eltavel.business.mt.resp;

import lombok.Data;

/**
 * <p>
 * mt_shop_query_resp
 * </p>
 */
@Data
public class MtShopQueryResp {

    /**
     * 门店id
     */
    private String shop_id;

    /**
     * 商家门店所在的城市id，用数字表示
     */
    private Integer city;

    /**
     * 商家门店的类目id，用数字表示
     */
    private Integer category;

    /**
     * 商家门店的次类目，用数字表示
     */
    private Integer second_category;

    /**
     * 商家门店的联系人
     */
    private String contact_name;

    /**
     * 商家门店的联系人的电话
     */
    private String contact_phone;

    /**
     * 商家门店的联系人邮箱
     */
    private String contact_email;

    /**
     * 商家门店的地址
     */
    private String shop_address;

    /**
     * 商家门店的详细地址
     */
    private String shop_address_detail;

    /**
     * 商家门店的经度
     */
    private Integer shop_lng;

    /**
     * 商家门店的纬度
     */
    private Integer shop_lat;

    /**
     * 开启的配送方式
     */
    private String delivery_service_codes;

    /**
     * 配送时间段
     */
    private String delivery_hours;

    /**
     * 预约设置
     */
    private Integer prebook;

    /**
     * 营业时间外下单策略
     */
    private Integer prebook_out_of_biz_time;

    /**
     * 提前预约周期
     */
    private String prebook_period;

}
