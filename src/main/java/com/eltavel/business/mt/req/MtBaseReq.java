package com.eltavel.business.mt.req;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. Here timestamp is an Integer in
 * seconds, while the controller builds it as a string.
 */
@Data
public class MtBaseReq {
    //【不是必传项】 接入授权码：由三方账号系统返回给接入方的token，调用接口的token值，如果当前调用方属于某个账号系统，那么需要传这个值，否则不需要传这个值
    private String appAuthToken;
    //【必传项】 编码方式：系统支持的字符编码类型(目前系统只支持utf-8格式)
    private String charset;
    //【必传项】 时间戳：发送请求的时间，单位是秒
    private Integer timestamp;
    //【必传项】 接口的版本号
    private Integer version;
    //【必传项】 开发者id: 两个字段组合唯一确认开发者身份，平台会分配与之对应的developerId和businessId
    private Integer developerId;
    //【必传项】 业务id: 两个字段组合唯一确认开发者身份，平台会分配与之对应的developerId和businessId
    private Integer businessId;
    //【必传项】 签名串：签名生成的串
    private String sign;
    //【必传项】 业务级参数：具体接口对应的业务级请求参数，字符串格式json串内容详见具体接口的入参说明
    private String biz;
}
