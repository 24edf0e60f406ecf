/*
 * Wraps a courier API reply whose payload is JSON text nested inside JSON text. getData parses the
 * outer envelope, then parses the apiResultData string into ApiResultData, then parses its msgData
 * string into the caller's class and stores the result in t. isSuccess then checks both result
 * codes.
 */
package com.eltavel.business.sf.express.resp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 顺丰同城基础响应结构
 */
@Data
public class SfExpressBaseResp<T> {

    private String apiErrorMsg;

    private String apiResponseID;

    private String apiResultCode;

    private String apiResultData;

    private ApiResultData resultData;

    private T t;

    public boolean isSuccess() {
        // Success needs the outer code "A1000" and the inner code "S0000". resultData must already
        // be set, as getData does. When only the inner code fails, its message is copied into
        // apiErrorMsg.
        if("A1000".equals(apiResultCode)) {
            if("S0000".equals(resultData.getErrorCode())) return true;
            else apiErrorMsg = resultData.getErrorMsg(); //如果失败取出错误信息
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> SfExpressBaseResp getData(String jsonStr, Class<T> tClass) {
        SfExpressBaseResp result = JSONObject.parseObject(jsonStr, SfExpressBaseResp.class);
        ApiResultData apiResultData = JSONObject.parseObject(result.getApiResultData(), ApiResultData.class);
        String msgData = apiResultData.getMsgData();
        // An empty or null msgData leaves t null, so getBusinessData returns null.
        if(!StringUtils.isEmpty(msgData)) {
            Object obj = JSON.parse(msgData); //可能是json对象或者json数组
            T t;
            if(obj instanceof JSONObject) {
                t = JSONObject.parseObject(msgData, tClass);
            } else {
                // For an array payload, only the first element is kept.
                t = JSONArray.parseArray(msgData, tClass).get(0);
            }
            result.setT(t);
        }
        result.setResultData(apiResultData);
        return result;
    }

    public T getBusinessData() {
        return t;
    }

    @Data
    @NoArgsConstructor
    static class ApiResultData {
        private String success;
        private String errorCode;
        private String errorMsg;
        private String msgData;
    }

}
