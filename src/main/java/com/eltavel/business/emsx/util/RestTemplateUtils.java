/*
 * Sends POST requests through the injected RestTemplate and returns the response body as a string.
 * postToJson serializes the object with fastjson into a JSON body. postToForm instead uses
 * getKeyAndValue to turn the object's declared fields into form parameters. Both methods log any
 * exception and return null, so callers cannot tell a failed call from an empty body.
 */
package com.eltavel.business.emsx.util;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Field;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * @Description: http请求调用工具
 */
@Component
public class RestTemplateUtils {
	/**
	 * Shared by the instance methods and the static getKeyAndValue.
	 */
	private static final Log log = LogFactory.getLog(RestTemplateUtils.class);

	@Autowired
	private RestTemplate restTemplate;

	/**
	 * @Description 通过json的方式发送post
	 * @Param [reqObjectParam, url]
	 **/
	public String postToJson(Object reqObjectParam, String url) {
		String resultStr;
		// 请求报文
		try {
			HttpHeaders headers = new HttpHeaders();
			// Declares a UTF-8 JSON body to match the fastjson string built next.
			headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
			String content = JSON.toJSONString(reqObjectParam);
			log.info("postToJson content: " + content);
			HttpEntity<String> request = new HttpEntity<>(content, headers);
			// RestTemplate's error handling can throw on error statuses, and any such exception is
			// caught below and returned as null.
			resultStr = restTemplate.postForObject(url, request, String.class);
		} catch (Exception e) {
			log.error("postToJson 发送post error:" + e.getMessage());
			return null;
		}
		// 返回response
		return resultStr;
	}

	/**
	 * @Description 通过表单的方式发送post
	 * @Param [reqObjectParam, url]
	 **/
	public String postToForm(Object reqObjectParam, String url) {
		String resultStr;
		// 请求报文
		try {
			// 将请求报文转化为MultiValueMap
			MultiValueMap<String, Object> postParameters = getKeyAndValue(reqObjectParam);
			// 固定头部
			HttpHeaders headers = new HttpHeaders();
			// The form content type lets RestTemplate write the MultiValueMap as url-encoded
			// key/value pairs.
			headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
			HttpEntity<MultiValueMap<String, Object>> r = new HttpEntity<>(postParameters, headers);
			resultStr = restTemplate.postForObject(url, r, String.class /*String.class为返回类型*/);
		} catch (Exception e) {
			log.error("postToForm 发送post error:" + e.getMessage());
			return null;
		}
		// 返回response
		return resultStr;
	}

	/**
	 * 获取对象的属性名和值
	 *
	 * @param obj
	 * @return
	 */
	public static MultiValueMap<String, Object> getKeyAndValue(Object obj) {
		// A linked map keeps fields in the order getDeclaredFields returns them.
		MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
		// 得到类对象
		Class userCla = (Class) obj.getClass();
		/* 得到类中的所有属性集合 */
		Field[] fs = userCla.getDeclaredFields();
		// Only fields declared on the object's own class are read, not inherited ones, and static
		// fields are included too. A null obj fails at getClass before this loop.
		for (int i = 0; i < fs.length; i++) {
			Field f = fs[i];
			// 设置些属性是可以访问的
			f.setAccessible(true);
			// 得到此属性的注解
			JsonProperty annotation = f.getAnnotation(JsonProperty.class);
			Object val;
			try {
				// 得到此属性的值
				val = f.get(obj);
				// A @JsonProperty name overrides the field name, so a field tagged "order_no" is
				// sent under that key.
				if (null == annotation) {
					map.add(f.getName(), val);
				} else {
					map.add(annotation.value(), val);
				}
			} catch (Exception e) {
				// A field that cannot be read is logged and left out of the map, and the loop
				// carries on.
				log.error("对象反射失败 e={}" + e.getMessage());
			}
		}
		return map;
	}
}
