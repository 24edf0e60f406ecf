/*
 * Parsed form of a Dada reply. isSuccess tests for code 0, getData turns the untyped result into a
 * class the caller chooses, and getSuccess and getError wrap it as a BaseResponse.
 */
package com.eltavel.business.dada.resp;

import com.alibaba.fastjson.JSON;
import com.ebaiyihui.framework.response.BaseResponse;

import lombok.Data;

/**
 * 达达接口响应：status（success/fail）、code（0 成功）、msg、result
 */
@Data
public class DadaBaseResp<T> {

    private String status;

    private Integer code;

    private String msg;

    private Object result;

    public static <T> DadaBaseResp<T> jsonStrToObj(String json) {
        return JSON.parseObject(json, DadaBaseResp.class);
    }

    public boolean isSuccess() {
        // A null code counts as failure without throwing.
        return Integer.valueOf(0).equals(code);
    }

    public T getData(Class<T> clazz) {
        return JSON.parseObject(JSON.toJSONString(result), clazz);
    }

    public BaseResponse<Object> getSuccess() {
        return BaseResponse.success(result);
    }

    public BaseResponse<Object> getError() {
        return BaseResponse.error(msg);
    }
}
