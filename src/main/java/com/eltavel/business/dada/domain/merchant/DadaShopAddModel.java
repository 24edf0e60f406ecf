package com.eltavel.business.dada.domain.merchant;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltavel.business.dada.domain.DadaBaseModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 门店添加
 **/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DadaShopAddModel extends DadaBaseModel{
    /**
     * origin_shop_id String 是 门店编号（最长 100 个字符 ，商户提供，必须确保线上唯一）
     */
    @JSONField(name = "origin_shop_id")
    private String originShopId;
    /**
     * station_name String 否 门店名称（最长 100 个字符 ）
     */
    @JSONField(name = "station_name")
    private String stationName;

    /**
     *  business Int 是 业务类型
     */
    private Integer business;

    /*
     * city_name String 是 城市名称
     */
    @JSONField(name = "city_name")
    private String cityName;

    /*
     * area_name String 否 区域名称
     */
    @JSONField(name = "area_name")
    private String areaName;

    /*
     * station_address String 是 门店详细地址字符长度【1,200】
    */
    @JSONField(name = "station_address")
    private String stationAddress;

    /**
     * These are the store coordinates. Unlike the fields above they carry no JSONField name, so
     * fastjson writes them as lng and lat. Both are boxed Doubles and may be left null.
     */
    private Double lng;
    private Double lat;

    /*
     * contact_name String 否 发件人姓名
     */
    @JSONField(name = "contact_name")
    private String contactName;

    /*
     * phone String 是 门店电话
     */
    private String phone;
}
