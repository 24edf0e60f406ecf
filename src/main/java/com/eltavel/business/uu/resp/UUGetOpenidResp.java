/*
 * UU response carrying the user's openid in addition to inherited UUBaseResp fields.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UUGetOpenidResp extends UUBaseResp {

    @ApiModelProperty(value = "用户openid")
    private String openid;
}
