package com.jd.open.api.sdk.request.ECLP;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ECLP.EclpB2cPromiseInfoApiQueryWaybillFreightsResponse;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的请求类，按本项目调用方写成；字段与调用方的 VO 同名（BeanUtils 按名复制）。
 */
@Data
public class EclpB2cPromiseInfoApiQueryWaybillFreightsRequest implements JdRequest<EclpB2cPromiseInfoApiQueryWaybillFreightsResponse> {

    private String vendorCode;
    private String orderId;
    private String waybillCode;

    @Override
    public String apiMethod() {
        return "eclp.b2c.promise.info.api.query.waybill.freights";
    }

    @Override
    public Class<EclpB2cPromiseInfoApiQueryWaybillFreightsResponse> responseClass() {
        return EclpB2cPromiseInfoApiQueryWaybillFreightsResponse.class;
    }
}
