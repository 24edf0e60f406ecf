/*
 * Holds the status code and message shared by the response types. Jackson skips the three ignored
 * fields in both directions, so parsing leaves them null.
 */
package com.eltavel.business.uu.resp;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Data;

@Data
@JsonAutoDetect
public class UUBaseResp {
    @JsonIgnore
    private String nonce_str;
    @JsonIgnore
    private String sign;
    @JsonIgnore
    private String appid;
    private String return_msg;
    private String return_code;
}
