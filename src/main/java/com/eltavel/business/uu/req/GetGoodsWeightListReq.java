/*
 * Requests the goods weight list for a city and an optional county, on top of the shared base
 * request fields.
 */
package com.eltavel.business.uu.req;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the inherited base request fields, so two
 * requests match only if both parts agree.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetGoodsWeightListReq extends UUBaseReq {

    /**
     * 订单所在城市名 称(如郑州市就填”郑州市“，必须带上“市”)
     */
    @ApiModelProperty("订单所在城市名 称(如郑州市就填”郑州市“，必须带上“市”)")
    @NotBlank(message = "订单所在城市必须以市结尾")
    private String city_name;

    /**
     * 订单所在县级地名称(如金水区就填“金水区”)
     */
    @ApiModelProperty("订单所在县级地名称(如金水区就填“金水区”)")
    private String county_name;
}
