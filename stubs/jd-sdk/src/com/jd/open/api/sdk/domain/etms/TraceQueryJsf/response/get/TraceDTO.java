package com.jd.open.api.sdk.domain.etms.TraceQueryJsf.response.get;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的结果类，按本项目调用方写成：一条物流跟踪
 */
@Data
public class TraceDTO {

    /** 操作时间 yyyy-MM-dd HH:mm:ss */
    private String operateTime;
    private String title;
    private String remark;
}
