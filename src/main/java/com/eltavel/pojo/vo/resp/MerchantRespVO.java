/*
 * Merchant view that returns the owning account and both the test and the formal app credentials
 * as plain strings.
 */
package com.eltavel.pojo.vo.resp;

import lombok.Data;

import java.util.Date;

/**
 * 商户信息 Response
 */
@Data
public class MerchantRespVO {
    private Long id;
    private String viewId;
    private Date createTime;
    private Date updateTime;
    private Integer status;
    private Long accountId;
    private String testAppId;
    private String testAppSecret;
    private String formalAppId;
    private String formalAppSecret;
}
