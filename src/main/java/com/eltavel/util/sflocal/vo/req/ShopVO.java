/*
 * Field names are already snake_case and match the ApiModelProperty names, so Java and documented
 * names agree. Longitude and latitude are held as strings rather than numbers.
 */
package com.eltavel.util.sflocal.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 发货方（门店）信息
 */
@Data
public class ShopVO {

    @ApiModelProperty(name = "shop_name", value = "店铺名称")
    private String shop_name;

    @ApiModelProperty(name = "shop_phone", value = "店铺电话")
    private String shop_phone;

    @ApiModelProperty(name = "shop_address", value = "店铺地址")
    private String shop_address;

    @ApiModelProperty(name = "shop_lng", value = "店铺经度")
    private String shop_lng;

    @ApiModelProperty(name = "shop_lat", value = "店铺纬度")
    private String shop_lat;
}
