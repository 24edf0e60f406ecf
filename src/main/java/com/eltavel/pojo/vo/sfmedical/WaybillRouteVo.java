/*
 * Holds one routing node of a waybill: the waybill and customer order numbers, when and in which
 * city the node occurred, its description and operation code, plus a signature and a push-result
 * flag. Jackson reads and writes acceptTime as text in the yyyy-MM-dd HH:mm:ss pattern in GMT+8,
 * so 2019-11-10 09:30:00 means that time in UTC+8 whatever the server's zone.
 */
package com.eltavel.pojo.vo.sfmedical;

import com.fasterxml.jackson.annotation.JsonFormat;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all eleven fields,
 * including the two delivery fields that have no Swagger description.
 */
@Data
public class WaybillRouteVo {
    /**
     * 路由的ID
     */
    @ApiModelProperty(value = "路由的ID")
    private String id;

    /**
     * 顺丰运单号
     */
    @ApiModelProperty(value = "顺丰运单号")
    private String mailNo;

    /**
     * 客户订单号
     */
    @ApiModelProperty(value = "客户订单号")
    private String orderId;

    /**
     * 路由节点产生的时间，格式：YYYY-MM-DD HH24:MM:SS，示例：2019-11-10 09:30:00
     */
    @ApiModelProperty(value = "路由节点产生的时间，格式：YYYY-MM-DD HH24:MM:SS，示例：2019-11-10 09:30:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date acceptTime;

    /**
     * 路由节点发生的城市
     */
    @ApiModelProperty(value = "路由节点发生的城市")
    private String acceptAddress;

    /**
     * 路由节点具体描述
     */
    @ApiModelProperty(value = "路由节点具体描述")
    private String remark;

    /**
     * 路由节点操作码。例如：50已揽件，80或8000已签收
     */
    @ApiModelProperty(value = "路由节点操作码。例如：50已揽件，80或8000已签收，具体参考补充内容")
    private String opCode;

    /**
     * 为了防止在传输中主要数据被更改的签名，请先对此字段进行验证。
     */
    @ApiModelProperty(value = "为了防止在传输中主要数据被更改的签名，请先对此字段进行验证。")
    private String sign;

    /**
     * 路由推送是否成功，我们推送路由过去以后，如果接收并修改成功，请返回“SUCCESS”字符串给我们，如果失败，返回其信息，这样推送失败的路由，我们会定时任务再次推送路由过去。
     */
    @ApiModelProperty(value = "路由推送是否成功，我们推送路由过去以后，如果接收并修改成功，请返回“SUCCESS”字符串给我们，如果失败，返回其信息，这样推送失败的路由，我们会定时任务再次推送路由过去。")
    private Boolean routePushFlag;

    /**
     * 配送人员姓名
     */
    private String deliveryName;

    /**
     * 配送人员手机号
     */
    private String deliveryPhone;
}
