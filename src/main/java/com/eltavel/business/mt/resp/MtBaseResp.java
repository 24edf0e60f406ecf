/*
 * Wraps a delivery API reply. isOk checks the code against OP_SUCCESS, and getData binds data,
 * which was parsed without its type, to a class on demand.
 */
package com.eltavel.business.mt.resp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.mt.constants.MtErrorCode;

import lombok.Data;

/**
 * 美团配送接口的应答：code 为 OP_SUCCESS 表示成功，data 为业务数据
 */
@Data
public class MtBaseResp<T> {

    /**
     * 返回码
     */
    private String code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 返回数据
     */
    private T data;

    public boolean isOk() {
        return MtErrorCode.OP_SUCCESS.errCode().equals(code);
    }

    @SuppressWarnings("unchecked")
    public T getData(Class<T> tClass) {
        // 按原始类型解析时 data 是通用 JSON，这里再绑定到 tClass
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(data);
        // The cast fails with ClassCastException when data is not a JSON object, for example an
        // array.
        return (T) JSONObject.toJavaObject(jsonObject, tClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> MtBaseResp<T> jsonStrToObj(String jsonStr) {
        // Parses with the raw class, so data holds a generic JSON value rather than T until
        // getData binds it.
        return (MtBaseResp<T>) JSON.parseObject(jsonStr, MtBaseResp.class);
    }
}
