/*
 * Plain data holder describing one mail item: its mail number and the time that number was
 * entered, both as strings.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 邮件对象
 */
@Data
@ApiModel("邮件对象")
public class EmsQueryOrderMailNoInfoResp {
    @ApiModelProperty("邮件号")
    private String mailNo;

    @ApiModelProperty("录入邮件号时间")
    private String mailNoTime;

}
