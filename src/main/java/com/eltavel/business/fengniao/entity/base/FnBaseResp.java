/*
 * Adds typed access on top of BaseBizResponse: isOk compares code with Constants.SUCCESS_CODE, and
 * getData parses business_data into the requested class.
 */
package com.eltavel.business.fengniao.entity.base;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.fengniao.config.Constants;

/**
 * 蜂鸟业务接口应答，T 为 business_data 的类型
 */
public class FnBaseResp<T> extends BaseBizResponse {

    public boolean isOk() {
        return Constants.SUCCESS_CODE.equals(getCode());
    }

    /**
     * 解析 business_data
     */
    public T getData(Class<T> cls) {
        return JSON.parseObject(getBusinessData(), cls);
    }

    public static <T> FnBaseResp<T> jsonStrToObj(String json) {
        // Parses to the raw class, so T is unchecked here and takes effect only when getData is
        // called with a class.
        return JSON.parseObject(json, FnBaseResp.class);
    }

    @Override
    public String toString() {
        return "FnBaseResp(code=" + getCode() + ", msg=" + getMsg() + ", businessData=" + getBusinessData() + ")";
    }
}
