/*
 * Overrides three hooks of AbstractSFApiProxy: MD5 via NewSignUtil, standard Base64 encoding, and
 * a JSON POST through HttpUtils. The POST hook rethrows a checked IOException as an unchecked
 * BusinessException that carries only the message.
 */
package com.eltavel.util.sflocal;

import com.eltavel.exception.BusinessException;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.NewSignUtil;

import java.io.IOException;
import java.util.Base64;

/**
 * 同城急送 OpenApi 代理的实现：MD5 取十六进制小写，base64 编码，请求体以 JSON POST 到签名后的地址
 */
public class SFApiProxy extends AbstractSFApiProxy {

	@Override
	protected String md5(byte[] source) {
		return NewSignUtil.md5(source);
	}

	@Override
	protected String base64Encode(byte[] source) {
		return Base64.getEncoder().encodeToString(source);
	}

	@Override
	protected String post(String targetUrl, String postBodyJson) {
		try {
			return HttpUtils.postJson(targetUrl, postBodyJson);
		} catch (IOException e) {
			throw new BusinessException(e.getMessage());
		}
	}
}
