package com.eltavel.business.uu.req;

import lombok.Data;

/**
 * UU 请求基类；账号字段（openid、appid）、随机串、时间戳与签名由 UUOrderApiImpl 统一加入
 */
@Data
public class UUBaseReq {
}
