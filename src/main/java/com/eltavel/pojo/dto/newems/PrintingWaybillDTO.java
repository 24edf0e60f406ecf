/*
 * Request parameters for printing a waybill label: the waybill number, the template type code,
 * whether to return a download URL instead of Base64 bytes, and the front/back option.
 */
package com.eltavel.pojo.dto.newems;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class PrintingWaybillDTO {

    @ApiModelProperty(value = "物流运单号", example = "112104302300991")
    private String waybillNo;

    @ApiModelProperty(value = "面单类型 129：总部模板76129 149：总部模板76149 179：总部模板100179", example = "129")
    private String type;

    /**
     * All fields are strings, so the flags travel as the text "1" or "0".
     */
    @ApiModelProperty(value = "提供获取面单地址，可通过地址下载 pdf 面单 当getURL=1的时候 接口返回参数从base64编码后的面单字节流 改为 有效期为1个月的能通过get请求直接获取面单PDF的URL", example = "1")
    private String getURL;

    @ApiModelProperty(value = "正反面单类型 1是 / 0否", example = "1")
    private String isReturn;
}
