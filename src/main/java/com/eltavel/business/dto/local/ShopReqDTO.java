/*
 * Request body for saving a store's basic info: its merchant, name, contact, address split into
 * province, city, area and detail, and coordinates. A null stationCommonId marks a new store.
 */
package com.eltavel.business.dto.local;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 保存门店基础信息 参数
 */
@Data
public class ShopReqDTO {

    @ApiModelProperty(name = "stationCommonId", value = "中台门店表业务id（为空时新增）", dataType = "Long")
    private Long stationCommonId;

    @ApiModelProperty(name = "merchantId", value = "中台商户id", dataType = "Long")
    private Long merchantId;

    @ApiModelProperty(name = "name", value = "门店名称", dataType = "String")
    private String name;

    @ApiModelProperty(name = "contactName", value = "联系人", dataType = "String")
    private String contactName;

    @ApiModelProperty(name = "phone", value = "联系电话", dataType = "String")
    private String phone;

    @ApiModelProperty(name = "province", value = "省", dataType = "String")
    private String province;

    @ApiModelProperty(name = "city", value = "市", dataType = "String")
    private String city;

    @ApiModelProperty(name = "area", value = "区", dataType = "String")
    private String area;

    @ApiModelProperty(name = "address", value = "详细地址", dataType = "String")
    private String address;

    /**
     * Coordinates are strings in the Amap (GCJ-02) system rather than WGS-84, so raw GPS values
     * need converting before they are set.
     */
    @ApiModelProperty(name = "lng", value = "经度（高德坐标系）", dataType = "String")
    private String lng;

    @ApiModelProperty(name = "lat", value = "纬度（高德坐标系）", dataType = "String")
    private String lat;
}
