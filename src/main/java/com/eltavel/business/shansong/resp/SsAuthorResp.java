/*
 * Holds an authorization response's tokens and expiry; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.eltavel.business.shansong.resp;

import lombok.Data;

@Data
public class SsAuthorResp {
    /**
     * 访问令牌
     */
    private String access_token;
    /**
     * 刷新令牌
     */
    private String refresh_token;
    /**
     * 过期时间（单位秒）
     */
    private Integer expires_in;
}
