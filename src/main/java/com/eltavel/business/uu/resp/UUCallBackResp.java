/*
 * Models a delivery status notification: the order numbers, the current state and its text, runner
 * contact details, and the inherited status code and message.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UUCallBackResp extends UUBaseResp{
    @ApiModelProperty(value = "订单号")
    private String order_code;
    @ApiModelProperty(value = "跑男姓名(跑男接单后)")
    private String driver_name;
    @ApiModelProperty(value = "跑男工号(跑男接单后)")
    private String driver_jobnum;
    @ApiModelProperty(value = "跑男电话(跑男接单后)")
    private String driver_mobile;
    /**
     * The state is an Integer, so a missing value parses to null rather than 0. The listed codes
     * are not contiguous: they skip 2 and 7 to 9, and cancellation is -1.
     */
    @ApiModelProperty(value = "当前状态"
            +"1下单成功"
            +" 3跑男抢单"
            +" 4已到达"
            +" 5已取件"
            +" 6到达目的地"
            +" 10收件人已收货"
            +" -1订单取消")
    private Integer state;
    @ApiModelProperty(value = "当前状态说明")
    private String state_text;
    @ApiModelProperty(value = "第三方订单号")
    private String origin_id;
    @ApiModelProperty(value = "跑男头像(跑男接单后)")
    private String driver_photo;

}
