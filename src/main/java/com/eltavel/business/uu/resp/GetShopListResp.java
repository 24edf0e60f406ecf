/*
 * UU response keeping the shop list as untyped maps, one per shop, next to the inherited
 * UUBaseResp fields.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class GetShopListResp extends UUBaseResp {

    @ApiModelProperty(value = "门店列表")
    private List<Map<String, Object>> ShopList;
}
