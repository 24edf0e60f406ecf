/*
 * Template for EMS calls. callApi RSA-encrypts the JSON body with the public key, wraps it with
 * customerId, and sends it through the subclass's post. It then checks the response envelope,
 * decrypts its data field with the same key and parses it into the caller's type. Errors from
 * encryption, post or decryption propagate unwrapped; envelope and parsing failures become
 * BusinessException.
 */
package com.eltavel.util.ems;

import com.alibaba.fastjson.JSON;
import com.eltavel.exception.BusinessException;
import com.eltavel.business.ems.resp.EmsBaseResp;
import com.eltavel.util.RSAUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEMSApiProxy {

    private static final Logger log = LoggerFactory.getLogger(AbstractEMSApiProxy.class);


    /**
     * Receives the api value and the envelope JSON, and must return the raw response text.
     */
    protected abstract String post(String url, String postBody);

    /**
     * 请求EMS接口抽象类
     * @param api 接口路径
     * @param postBodyJson 数据JSON体
     * @param customerId 客户编号
     * @param publicKey 公钥KEY
     * @param tClass 转换对象
     * @param <T> 返回值对象
     * @return
     */
    public <T> T callApi(final String api, final String postBodyJson, final String customerId, final String  publicKey, final Class<T> tClass){

        final Integer SUCCESS_CODE = 200;

        log.info("请求EMS接口，路径为：{}，客户编号为：{}，公钥KEY为{}", api, customerId, publicKey);
        //封装出入参
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("customerId", customerId);
        paramMap.put("encryptMsg", RSAUtils.encryptContent(postBodyJson, publicKey));
        log.info("开始请求EMS接口");
        // The posted body is a JSON object with exactly two keys, customerId and encryptMsg.
        String response = post(api, JSON.toJSONString(paramMap));
        log.info("结束请求EMS接口，返回JSON为:{}", response);
        //初始化基础返回对象
        EmsBaseResp emsResponseBaseDto = null;
        try {
            //转换为基础返回对象
            emsResponseBaseDto = JSON.parseObject(response, EmsBaseResp.class);
            //返回为空
            if (Objects.isNull(emsResponseBaseDto)){
                log.error("请求EMS接口出错，返回值为空{}", response);
                throw new BusinessException("请求EMS接口出错,返回值为空");
            }
            //抛出异常
            if (!SUCCESS_CODE.equals(emsResponseBaseDto.getCode())){
                log.error("请求EMS接口出错，提示信息为{}，报错信息如下：{}", emsResponseBaseDto.getMsg(),emsResponseBaseDto.getErrorInfo());
                throw new BusinessException("请求EMS接口出错，提示信息为----》"+emsResponseBaseDto.getMsg());
            }
        }catch (Exception e){
            log.error("请求EMS接口出错{}", e.getMessage());
            e.printStackTrace();
            throw new BusinessException("请求EMS接口出错,{}", e.getMessage());
        }
        //解密返回JSON对象
        String decryptString = RSAUtils.decryptContent(emsResponseBaseDto.getData(), publicKey);
        if (StringUtils.isEmpty(decryptString)){
            log.error("请求EMS接口信息数据对象为空");
            throw new BusinessException("请求EMS接口信息数据对象为空");
        }
        //初始化成功返回对象
        T t = null;

        try {
            //转换成功返回对象
            t = JSON.parseObject(decryptString, tClass);
        }catch (Exception e){
            log.error("转换返回值对象出错{}", e.getMessage());
            e.printStackTrace();
            throw new BusinessException("转换返回值对象出错,{}", e.getMessage());
        }
        log.info("请求EMS接口结束");
        // Callers in EMSRequestHelper still treat a null result as a failure.
        return t;
    }

}
