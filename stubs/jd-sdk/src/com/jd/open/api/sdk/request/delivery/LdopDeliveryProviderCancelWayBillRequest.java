package com.jd.open.api.sdk.request.delivery;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.delivery.LdopDeliveryProviderCancelWayBillResponse;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的请求类，按本项目调用方写成；字段与调用方的 VO 同名（BeanUtils 按名复制）。
 */
@Data
public class LdopDeliveryProviderCancelWayBillRequest implements JdRequest<LdopDeliveryProviderCancelWayBillResponse> {

    private String userPin;
    private String waybillCode;
    private String customerCode;
    private String source;
    private String cancelReason;
    private String operatorName;

    @Override
    public String apiMethod() {
        return "ldop.delivery.provider.cancel.way.bill";
    }

    @Override
    public Class<LdopDeliveryProviderCancelWayBillResponse> responseClass() {
        return LdopDeliveryProviderCancelWayBillResponse.class;
    }
}
