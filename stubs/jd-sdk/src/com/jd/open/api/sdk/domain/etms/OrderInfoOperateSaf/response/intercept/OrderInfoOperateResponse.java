package com.jd.open.api.sdk.domain.etms.OrderInfoOperateSaf.response.intercept;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的结果类，按本项目调用方写成：运单拦截结果，stateCode 100 为成功
 */
@Data
public class OrderInfoOperateResponse {

    /** 结果码，100 成功 */
    private Integer stateCode;
    private String stateMessage;
}
