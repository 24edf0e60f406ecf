package com.jd.open.api.sdk.response.delivery;

import com.jd.open.api.sdk.domain.delivery.OrderCancelApi.response.cancelWayBill.ResponseDTO;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的响应类，按本项目调用方写成；应答 JSON 的 responseDTO 解析到这里。
 */
@Data
public class LdopDeliveryProviderCancelWayBillResponse {

    private ResponseDTO responseDTO;
}
