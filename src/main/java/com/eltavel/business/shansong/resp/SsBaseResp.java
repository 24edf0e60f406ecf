/*
 * Generic Shansong response envelope with status, message and a payload of type T.
 */
package com.eltavel.business.shansong.resp;

import com.alibaba.fastjson.JSON;

import lombok.Data;

/**
 * 闪送接口应答：status 200 为成功，data 为业务数据
 */
@Data
public class SsBaseResp<T> {

    private Integer status;

    private String msg;

    private T data;

    public boolean isOk() {
        return Integer.valueOf(200).equals(status);
    }

    /**
     * 把 data 转为指定类型
     */
    public <E> E getData(Class<E> clazz) {
        // After jsonStrToObj the payload is an untyped parsed value, so it is written back to JSON
        // and reparsed into clazz; a null payload gives null.
        return data == null ? null : JSON.parseObject(JSON.toJSONString(data), clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> SsBaseResp<T> jsonStrToObj(String json) {
        // Parses with the raw class, so T is unchecked; getData gives a typed payload.
        return JSON.parseObject(json, SsBaseResp.class);
    }
}
