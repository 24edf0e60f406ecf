package com.jd.open.api.sdk.domain.delivery.OrderCancelApi.response.cancelWayBill;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的结果类，按本项目调用方写成：运单取消结果，statusCode "0" 为成功
 */
@Data
public class ResponseDTO {

    /** 结果码（字符串），"0" 成功 */
    private String statusCode;
    private String statusMessage;
}
