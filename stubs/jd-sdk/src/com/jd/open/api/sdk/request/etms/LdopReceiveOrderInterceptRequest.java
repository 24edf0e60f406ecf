package com.jd.open.api.sdk.request.etms;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.etms.LdopReceiveOrderInterceptResponse;

import java.util.Date;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的请求类，按本项目调用方写成；字段与调用方的 VO 同名（BeanUtils 按名复制）。
 */
@Data
public class LdopReceiveOrderInterceptRequest implements JdRequest<LdopReceiveOrderInterceptResponse> {

    private String vendorCode;
    private String deliveryId;
    private String interceptReason;
    private Integer cancelOperatorCodeType;
    private Date cancelTime;
    private String cancelOperator;

    @Override
    public String apiMethod() {
        return "ldop.receive.order.intercept";
    }

    @Override
    public Class<LdopReceiveOrderInterceptResponse> responseClass() {
        return LdopReceiveOrderInterceptResponse.class;
    }
}
