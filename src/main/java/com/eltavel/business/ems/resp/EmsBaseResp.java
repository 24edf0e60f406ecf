/*
 * Parsed EMS reply whose data field holds RSA-encrypted business JSON. isOk checks for code 200.
 * getData decrypts data with a key, by default the current request's EMS channel secret, and
 * parses the result into the given class.
 */
package com.eltavel.business.ems.resp;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.ems.util.RSAUtils;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.util.RequestHolder;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * EMS 接口返回：code 为 200 成功；data 为 RSA 加密后的业务 JSON
 */
@Data
public class EmsBaseResp<T> {

    private static final Integer SUCCESS_CODE = 200;

    private Integer code;

    private String msg;

    private String errorInfo;

    /**
     * 加密后的业务数据
     */
    private String data;

    public boolean isOk() {
        return SUCCESS_CODE.equals(code);
    }

    /**
     * 用当前请求 EMS 渠道的密钥解密业务数据
     */
    public T getData(Class<T> clazz) {
        // Needs RequestHolder to hold an EMS merchant channel for the current request.
        return getData(clazz, RequestHolder.getMtc(ChannelEnum.ems.name()).getAppSecret());
    }

    /**
     * 用给定密钥解密业务数据
     */
    public T getData(Class<T> clazz, String key) {
        return JSON.parseObject(RSAUtils.decryptContent(data, key), clazz);
    }

    /**
     * 解析 EMS 返回的 JSON；没有返回（网络异常）时为失败
     */
    @SuppressWarnings("unchecked")
    public static <T> EmsBaseResp<T> jsonStrToObj(String json) {
        if (StringUtils.isBlank(json)) {
            // A blank body yields a response with a null code, so isOk is false and the caller
            // sees the network-error message.
            EmsBaseResp<T> resp = new EmsBaseResp<>();
            resp.setMsg("请求EMS接口网络异常");
            resp.setErrorInfo("");
            return resp;
        }
        return JSON.parseObject(json, EmsBaseResp.class);
    }
}
