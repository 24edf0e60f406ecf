/*
 * Builds a signed JSON request. callApi signs the body together with appId and appSecret, adds the
 * signature to the URL as a sign query parameter, and passes both to post. Subclasses supply the
 * md5, base64 and transport steps.
 */
package com.eltavel.util.sflocal;

import java.io.UnsupportedEncodingException;

/**
 * 调用同城急送OpenApi的代理类
 */
public abstract class AbstractSFApiProxy {
	protected abstract String md5(byte[] source);

	protected abstract String base64Encode(byte[] source);

	protected abstract String post(String targetUrl, String postBodyJson);

	/**
	 * 签名构建：对 content&appId&appSecret 做MD5，再对结果做base64编码
	 */
	protected String sign(String content, String appId, String appSecret) throws UnsupportedEncodingException {
		String toSign = content + "&" + appId + "&" + appSecret;

		String md5Result = md5(toSign.getBytes("utf-8"));

		// Base64 is applied to the UTF-8 bytes of the string md5 returns, not to a raw digest.
		String signResult = base64Encode(md5Result.getBytes("utf-8"));

		return signResult;
	}

	public String callApi(String api, String postBodyJson, String appId, String appSecret) throws UnsupportedEncodingException {
		String signature = sign(postBodyJson, appId, appSecret);
		String url = api + "?sign=" + signature;

		return post(url, postBodyJson);
	}
}
