package com.jd.open.api.sdk.domain.etms.WaybillJosService.response.receive;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的结果类，按本项目调用方写成：接单结果，resultCode 100 为成功
 */
@Data
public class WaybillResultInfoDTO {

    /** 结果码，100 成功 */
    private Integer resultCode;
    private String resultMessage;
    /** 商家订单号 */
    private String orderId;
    /** 京东运单号 */
    private String deliveryId;
}
