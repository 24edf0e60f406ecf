package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description: 门店基础信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class StationCommon {

    /**
     * 主键
     */
    private Long id;

    /**
     * 门店唯一编码
     */
    private Long stationCommonId;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 门店名称
     */
    private String name;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区
     */
    private String area;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 经度
     */
    private String lng;

    /**
     * 纬度
     */
    private String lat;

    /**
     * 坐标来源
     */
    private String coordinateSource;

    /**
     * 是否门店
     */
    private Integer isShop;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;
}
