/*
 * Response body for the account balance query, holding the available and frozen amounts as strings
 * rather than numbers.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GetBalanceDetailResp extends UUBaseResp{

    @ApiModelProperty(value = "账户余额")
    private String AccountMoney;

    @ApiModelProperty(value = "账户冻结余额")
    private String LockedMoney;
}
