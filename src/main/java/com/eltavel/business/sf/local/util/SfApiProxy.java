/*
 * Supplies the three primitives AbstractSfApiProxy declares: MD5 through NewSignUtil, standard
 * Base64 encoding, and a JSON POST through HttpUtils.
 */
package com.eltavel.business.sf.local.util;

import com.eltavel.exception.BusinessException;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.NewSignUtil;

import java.io.IOException;
import java.util.Base64;

/**
 * 顺丰同城急送接口代理的实现：MD5 取十六进制小写，base64 编码，请求体以 JSON POST 到签名后的地址
 */
public class SfApiProxy extends AbstractSfApiProxy {

    @Override
    protected String md5(byte[] data) {
        return NewSignUtil.md5(data);
    }

    @Override
    protected String base64Encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    @Override
    protected String post(String api, String postBodyJson) {
        try {
            return HttpUtils.postJson(api, postBodyJson);
        } catch (IOException e) {
            // The checked IOException is rethrown as an unchecked BusinessException carrying only
            // its message; the cause and stack are not kept.
            throw new BusinessException(e.getMessage());
        }
    }
}
