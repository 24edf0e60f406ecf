package com.jd.open.api.sdk.domain.etms.TraceQueryJsf.response.get;

import java.util.List;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的结果类，按本项目调用方写成：物流跟踪查询结果
 */
@Data
public class TraceQueryResultDTO {

    /** 结果码，100 成功 */
    private Integer code;
    private String message;
    private String waybillCode;
    /** 跟踪节点，按时间先后 */
    private List<TraceDTO> traces;
}
