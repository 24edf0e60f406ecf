/*
 * UU response listing weight price entries; equality also includes inherited UUBaseResp fields
 * because callSuper is true.
 */
package com.eltavel.business.uu.resp;

import com.eltavel.business.uu.model.GoodsWeight;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GetGoodsWeightListResp extends UUBaseResp {

    @ApiModelProperty(value = "重量计价列表")
    private List<GoodsWeight> GoodsWeightList;
}
