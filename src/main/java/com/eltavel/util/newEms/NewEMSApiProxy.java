/*
 * Sends form-encoded POST calls to a remote logistics API and returns the retBody of its JSON
 * reply. sendPostRequest sets up the connection, builds the body from its arguments plus the
 * current time, writes it, then reads and checks the reply. Configuration has to come before the
 * body is written, because HttpURLConnection connects when its output stream is opened and then
 * rejects changes to method and headers. Any failure along the way, whether I/O, a non-200 status
 * or a retCode other than "00000", is logged and yields null.
 */
package com.eltavel.util.newEms;

import com.alibaba.fastjson.JSON;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.vo.newems.EmsBaseRes;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewEMSApiProxy {

    private static final Logger log = LoggerFactory.getLogger(NewEMSApiProxy.class);

    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String REQUEST_METHOD = "POST";
    /**
     * The only retCode accepted; any other value turns into a BusinessException.
     */
    private static final String SUCCESS_CODE = "00000";

    /**
     * 发送POST请求到指定URL
     *
     * @param urlString URL地址
     * @param param     参数
     * @param apiCode   apiCode
     * @param senderNo  senderNo
     * @return  返回数据
     */
    public String sendPostRequest(String urlString, String param, String apiCode,String senderNo,
                                  String authorization, String signatureKey) {
        // Everything is caught here, so callers get null for network, HTTP and business errors
        // alike and cannot tell them apart; only the exception message is logged, not the stack
        // trace.
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            configureConnection(connection);

            String requestBody = buildRequestBody(param, apiCode, senderNo, authorization, signatureKey);
            // Logs apiCode and param but leaves authorization and signature key out of the log.
            log.info("EMS API request apiCode: {}, param: {}", apiCode, param);
            sendRequestBody(connection, requestBody);

            return processResponse(connection);
        } catch (Exception e) {
            log.error("EMS API request failed: {}", e.getMessage());
            return null;
        }
    }

    /**
     * 配置HTTP连接
     *
     * @param connection HTTP连接
     */
    private void configureConnection(HttpURLConnection connection) throws Exception {
        connection.setRequestMethod(REQUEST_METHOD);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", CONTENT_TYPE);
    }

    /**
     * 发送请求体
     *
     * @param connection  HTTP连接
     * @param requestBody 请求体
     */
    private void sendRequestBody(HttpURLConnection connection, String requestBody) throws Exception {
        try (OutputStream os = connection.getOutputStream()) {
            // The body is sent as UTF-8 bytes; the Content-Type header names no charset.
            byte[] input = requestBody.getBytes(StandardCharsets.UTF_8);
            os.write(input, 0, input.length);
        }
    }

    /**
     * 处理响应
     *
     * @param connection HTTP连接
     * @return 响应内容
     */
    private String processResponse(HttpURLConnection connection) throws Exception {
        // Blocks until the status line is read.
        int responseCode = connection.getResponseCode();

        // Only status 200 is read; any other code, including other 2xx codes, is thrown and turned
        // into null by sendPostRequest.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            StringBuilder response = new StringBuilder();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // readLine drops line terminators, so a multi-line reply is joined into one string
                // before JSON parsing.
                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
            }

            return handleEmsResponse(response.toString());
        } else {
            throw new RuntimeException("Failed: HTTP error code: " + responseCode);
        }
    }

    /**
     * 处理EMS响应
     *
     * @param response 响应内容
     * @return 处理后的响应
     */
    private String handleEmsResponse(String response) {
        EmsBaseRes emsBaseRes = JSON.parseObject(response, EmsBaseRes.class);

        // Guards the case where parsing yields no object, for example an empty body.
        if(Objects.isNull(emsBaseRes)) {
            log.error("EMS response is null: {}", response);
            throw new BusinessException("EMS response is null");
        }

        if (!SUCCESS_CODE.equals(emsBaseRes.getRetCode())) {
            log.error("EMS API returned error: {}", emsBaseRes.getRetMsg());
            throw new BusinessException("EMS API returned error: " + emsBaseRes.getRetMsg());
        }

        log.info("EMS API emsBaseRes: {}", JSON.toJSONString(emsBaseRes));
        log.info("EMS API emsRetBody: {}", emsBaseRes.getRetBody());

        // Only the body is passed back, cast to String; the code and message have already been
        // checked and are discarded.
        return (String) emsBaseRes.getRetBody();
    }

    /**
     * 构建请求参数
     *
     * @return 请求参数
     */
    private String buildRequestBody(String param, String apiCode, String senderNo,
                                    String authorization, String signatureKey) {

        // Formatted as a 19-character local time in the JVM's default zone, to second precision.
        String timeStamp = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        // The signature key is appended directly after param with no separator. Example: apiCode
        // A, senderNo S, authorization T, param P and key K give
        // "apiCode=A&senderNo=S&authorization=T&timeStamp=<now>&logitcsInterface=PK".
        return String.format("apiCode=%s&senderNo=%s&authorization=%s&timeStamp=%s&logitcsInterface=%s%s",
                apiCode, senderNo,  authorization, timeStamp, param, signatureKey);
    }
}
