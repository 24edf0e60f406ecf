/*
 * Builds signed calls to an HTTP API; subclasses supply the MD5, Base64 and POST primitives, and
 * this class fixes how they combine. callApi signs the JSON body, appends the signature to the API
 * path as a sign query parameter, then posts the same body to that URL. callApiCatchEx runs the
 * same call but turns every checked or runtime exception into a BusinessException.
 */
package com.eltavel.business.sf.local.util;

import com.eltavel.exception.BusinessException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSfApiProxy{

    private final static Logger log = LoggerFactory.getLogger(AbstractSfApiProxy.class);

    /**
     * md5
     * @param data 字节数组
     * @return
     */
    protected abstract String md5(byte[] data);

    /**
     * base64
     * @param data 字节数组
     * @return
     */
    protected abstract String base64Encode(byte[] data);

    /**
     * POST调用
     * @param api
     * @param postBodyJson
     * @return
     */
     protected abstract String post(String api,String postBodyJson);

    /**
     * 签名
     * @param bizPostBodyJson
     * @param appId
     * @param appKey
     * @return
     * @throws UnsupportedEncodingException
     */
    protected String sign(String bizPostBodyJson,String appId,String appKey) throws UnsupportedEncodingException {
        // The three parts are joined with "&" in the order body, appId, key, so any change to the
        // order or separator changes the signature.
        String content = bizPostBodyJson + "&" + appId + "&" + appKey;
        //1、md5
        String md5 = md5(content.getBytes(StandardCharsets.UTF_8));
        //2、base64编码
        return base64Encode(md5.getBytes(StandardCharsets.UTF_8));
    }

    public String callApi(String api, String postBodyJson, String appId, String appSecret) throws UnsupportedEncodingException{
        String sign = sign(postBodyJson, appId, appSecret);
        // post receives the full URL with the signature already in it, and the unmodified body.
        String url = api + "?sign=" + sign;
        return post(url,postBodyJson);
    }

    public String callApiCatchEx(String api,String postBodyJson, String appId, String appSecret){
        try{
            return callApi(api, postBodyJson, appId, appSecret);
        }catch (UnsupportedEncodingException e) {
            throw new BusinessException("顺丰同城急送签名编码异常！信息={}", e.getMessage());
        }
        catch (Exception e){
            log.error("sf local call api error,e=", e);
            throw new BusinessException("顺丰同城接口 " + api + " 调用失败！信息={}", e.getMessage());
        }
    }

}
