package com.jd.open.api.sdk.response.etms;

import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.response.get.TraceQueryResultDTO;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的响应类，按本项目调用方写成；应答 JSON 的 querytraceResult 解析到这里。
 */
@Data
public class LdopReceiveTraceGetResponse {

    private TraceQueryResultDTO querytraceResult;
}
