package com.jd.open.api.sdk.request.etms;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.etms.LdopReceiveTraceGetResponse;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的请求类，按本项目调用方写成；字段与调用方的 VO 同名（BeanUtils 按名复制）。
 */
@Data
public class LdopReceiveTraceGetRequest implements JdRequest<LdopReceiveTraceGetResponse> {

    private String customerCode;
    private String waybillCode;

    @Override
    public String apiMethod() {
        return "ldop.receive.trace.get";
    }

    @Override
    public Class<LdopReceiveTraceGetResponse> responseClass() {
        return LdopReceiveTraceGetResponse.class;
    }
}
