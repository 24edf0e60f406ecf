/*
 * Holds the token response deserialised by fastjson, whose JSONField names map snake_case keys
 * such as access_token onto camelCase fields; Lombok's @Data generates the accessors.
 */
package com.eltavel.business.fengniao.config.oauth.response;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class Token {
    /**
     * Each name must match the response key exactly, because a mismatched key leaves its field
     * null, or 0 for the long fields, without any error.
     */
    @JSONField(name = "app_id")
    private String appId;
    @JSONField(name = "merchant_id")
    private String merchantId;
    /**
     * api请求 access_token（API请求）
     */
    @JSONField(name = "access_token")
    private String accessToken;
    /**
     * access_token的有效时间
     */
    @JSONField(name = "expire_in")
    private long expireIn;
    /**
     * refresh_token（用于刷新access_token，保存refresh_token可重新获取access_token而无需再授权）
     */
    @JSONField(name = "refresh_token")
    private String refreshToken;
    /**
     * refresh_token的有效时间
     */
    @JSONField(name = "re_expire_in")
    private long reExpireIn;

}
