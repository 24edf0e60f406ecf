package com.jd.open.api.sdk.domain.ECLP.PromiseInfoApi.response.queryWaybillFreights;

import lombok.Data;

/**
 * 替身：京东开放平台 SDK 的结果类，按本项目调用方写成：预估运费查询结果，statusCode 0 为成功
 */
@Data
public class ResponseDTO {

    /** 结果码，0 成功 */
    private Integer statusCode;
    private String statusMessage;
    private String waybillCode;
    /** 运费（元） */
    private Double freight;
}
