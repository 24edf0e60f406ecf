package com.eltavel.business.shansong.req;

import lombok.Data;

/**
 * 闪送门店操作
 */
@Data
public class SsStoreReq {

    private String storeName;   // 门店名称

    private String cityName;    // 城市名称

    private String address;     // 门店地址

    private String addressDetail;   // 详细地址

    private String latitude;    // 纬度（百度坐标系）

    private String longitude;   // 经度（百度坐标系）

    private String phone;   // 联系电话

    private Integer goodType;   // 物品类型

    private String operationType;   // 操作类型 1:新增 2:修改

    private String storeId;     // 门店id（修改时必填）
}
