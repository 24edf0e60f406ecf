/*
 * Holds the provider's response fields and converts them into the framework's BaseResponse.
 * isSuccess picks the success form when error_code is 0 and the error form otherwise, while except
 * builds a stand-alone timeout result with no payload.
 */
package com.eltavel.business.sf.local.domain;

import com.ebaiyihui.framework.response.BaseResponse;

/**
 *  顺丰同城配响应
 */
public class SfLocalRes {
    private Integer error_code;
    private String error_msg;
    private Object error_data;
    private Object result;
    /**
     * Static and not final, so a change here would alter every later except() result.
     */
    private static Integer STATUS_CODE = -1;
    private static final String STATUS_MSG = "调用超时！";

    /**
     * Example: the result has error_code -1 and the timeout message, so isSuccess routes it to
     * getError.
     */
    public static SfLocalRes except() {
        SfLocalRes sfLocalRes = new SfLocalRes();
        sfLocalRes.setError_code(STATUS_CODE);
        sfLocalRes.setError_msg(STATUS_MSG);
        return sfLocalRes;
    }

    /**
     * Maps success to code "1" with an empty message and the provider result as data.
     */
    public BaseResponse getSuccess(){
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setMsg("");
        baseResponse.setCode("1");
        baseResponse.setData(this.result);
        return baseResponse;
    }

    /**
     * Uses code "0" and keeps both error_msg and any result.
     */
    public BaseResponse getError(){
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setMsg(this.error_msg);
        baseResponse.setCode("0");
        baseResponse.setData(this.result);
        return baseResponse;
    }

    public BaseResponse isSuccess(){
        // error_code must be set before this call, because comparing it with 0 unboxes the
        // Integer.
        if(this.error_code == 0){
            return getSuccess();
        }else {
            return getError();
        }

    }

    public Integer getError_code() {
        return this.error_code;
    }

    public void setError_code(Integer error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public Object getError_data() {
        return this.error_data;
    }

    public void setError_data(Object error_data) {
        this.error_data = error_data;
    }

    public Object getResult() {
        return this.result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
