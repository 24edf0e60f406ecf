/*
 * Wraps Apache HttpClient for the medical carrier calls. doGet builds a query string, while doPost
 * and postWithJson set a request body. All three go through execute, which opens a fresh default
 * client per request and reads the body as UTF-8. execute turns a status of 400 or above, or an
 * IOException, into a logged null, so callers get null rather than a checked exception for
 * transport and HTTP failures.
 */
package com.eltavel.util.sfmedical;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 顺丰医药接口的 HTTP 调用；网络错误或 HTTP 错误码时返回 null
 */
public class HttpClientUtils {
    private static final Logger log = LoggerFactory.getLogger(HttpClientUtils.class);

    /**
     * GET，参数拼在查询串上（URL 编码）
     */
    public static String doGet(String url, Map<String, String> params) {
        try {
            URIBuilder builder = new URIBuilder(url);
            if (params != null) {
                // addParameter appends rather than replaces, so a key already present in the url's
                // query string ends up twice. The builder percent-encodes the values.
                params.forEach(builder::addParameter);
            }
            return execute(new HttpGet(builder.build()));
        } catch (URISyntaxException e) {
            log.error("地址错误 url={}", url, e);
            return null;
        }
    }

    /**
     * POST 一段请求体
     */
    public static String doPost(String url, String body, ContentType contentType) {
        HttpPost post = new HttpPost(url);
        post.setEntity(new StringEntity(body, contentType));
        return execute(post);
    }

    /**
     * POST JSON（与签名时相同的 fastjson 序列化），附加请求头
     */
    public static String postWithJson(String url, Object body, Map<String, Object> headers) {
        HttpPost post = new HttpPost(url);
        if (headers != null) {
            // Header values go through String.valueOf, so a null value is sent as the literal text
            // "null" rather than being dropped.
            headers.forEach((k, v) -> post.setHeader(k, String.valueOf(v)));
        }
        post.setEntity(new StringEntity(JSONObject.toJSONString(body), ContentType.APPLICATION_JSON));
        return execute(post);
    }

    private static String execute(HttpRequestBase request) {
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            // The body is read before the status is checked so that an error response's text can
            // be logged. A response without an entity yields null.
            String result = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            int status = response.getStatusLine().getStatusCode();
            if (status >= 400) {
                log.error("请求失败 url={}, status={}, body={}", request.getURI(), status, result);
                return null;
            }
            return result;
        } catch (IOException e) {
            log.error("请求异常 url={}", request.getURI(), e);
            return null;
        }
    }
}
