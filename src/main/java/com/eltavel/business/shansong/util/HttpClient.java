package com.eltavel.business.shansong.util;

import com.eltavel.exception.BusinessException;
import com.eltavel.util.HttpUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 闪送接口请求
 */
@Slf4j
public class HttpClient {

    /**
     * 表单 POST，返回应答正文
     */
    public static String postCex(String url, Map<String, String> form) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), StandardCharsets.UTF_8));
        }
        log.info("闪送请求 url={}, form={}", url, form);
        try {
            String res = HttpUtils.postForm(url, body.toString());
            log.info("闪送返回 {}", res);
            return res;
        } catch (Exception e) {
            log.error("闪送接口请求异常 url={}，信息：{}", url, e.getMessage());
            throw new BusinessException("闪送接口请求失败：" + e.getMessage());
        }
    }
}
