/*
 * Body of the authorization code callback, holding only the code.
 */
package com.eltavel.business.fengniao.entity.callback;

import lombok.Data;

/**
 * 蜂鸟推送的授权码
 */
@Data
public class FnOauthCodeCallbackReq {

    private String code;
}
