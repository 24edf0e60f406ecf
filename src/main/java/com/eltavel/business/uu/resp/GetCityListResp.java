/*
 * Response body for the city list query; the list field shares its name with its CityList element
 * type.
 */
package com.eltavel.business.uu.resp;

import com.eltavel.business.uu.model.CityList;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GetCityListResp extends UUBaseResp{

    @ApiModelProperty(value = "城市列表")
    private List<CityList> CityList;
}
