/*
 * Wraps a delivery-service reply: error code, message, extra data and a result payload.
 * jsonStrToObj parses the raw text, isOk tests for code zero, and getData converts result to a
 * concrete class.
 */
package com.eltavel.business.sf.local.resp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import lombok.Data;

@Data
public class SfLocalBaseResp<T> {

    private static final Integer OK = 0;

    /**
     * 错误码
     */
    private Integer error_code;

    /**
     * 错误信息
     */
    private String error_msg;

    /**
     * 附加信息
     */
    private Object error_data;

    /**
     * 返回数据
     */
    private T result;

    public boolean isOk() {
        // Throws NullPointerException when the reply carried no error_code.
        return error_code.equals(OK);
    }

    @SuppressWarnings("unchecked")
    public T getData(Class<T> tClass) {
        // Parsing with the raw class leaves result as generic JSON; toJSON then toJavaObject
        // rebinds it to tClass.
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(result);
        return (T) JSONObject.toJavaObject(jsonObject, tClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> SfLocalBaseResp<T> jsonStrToObj(String jsonStr) {
        return (SfLocalBaseResp<T>) JSON.parseObject(jsonStr, SfLocalBaseResp.class);
    }
}
