/*
 * Requests one page of the shop list; pageindex is a boxed Integer, so it stays null until set.
 */
package com.eltavel.business.uu.req;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GetShopListReq extends UUBaseReq {

    /**
     * 页数（默认1）
     */
    @ApiModelProperty("页数（默认1）")
    private Integer pageindex;

}
