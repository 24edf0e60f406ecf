/*
 * Base class for tests of the /access/sfmedical v2 API. The class uses a per-class test instance,
 * so setUpMerchant runs once before all tests and inserts a merchant with a random test app id and
 * secret. stopReceiver shuts the callback server down after all tests. signedBody builds each
 * request as signed JSON, adding appId, merchantId, timestamp, hospital code and key before
 * signing. batchAdd wraps a list of orders built by order() and returns the data part of the
 * reply.
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SharedTestSupport.Receiver;
import com.eltavel.util.BYSignUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 顺丰医药测试的公共部分：商户（appId/密钥）、签名请求、商户回调接收端、下单数据。
 * 顺丰医药替身（stubs/carrier SfMedical，18107）须已启动；医院编码 H0001 与密钥见 application.yml。
 */
@SpringBootTest
@AutoConfigureMockMvc
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
public abstract class SfMedicalTestSupport {

    protected static final String HOSPITAL = "H0001";
    protected static final String KEY = "sf-medical-key-test";

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;

    protected Long merchantId;
    protected String appId;
    protected String appSecret;

    /** 商户回调接收端（应答 SUCCESS） */
    protected final Receiver receiver = new Receiver("SUCCESS");

    @BeforeAll
    void setUpMerchant() throws Exception {
        appId = "APPID" + UUID.randomUUID().toString().replace("-", "");
        appSecret = "APPSECRET" + UUID.randomUUID().toString().replace("-", "");
        // view_id reuses the app id. The id is then read back by test_app_id, which carries a
        // fresh UUID.
        jdbc.update("INSERT INTO merchant (view_id, status, test_app_id, test_app_secret) VALUES (?, 1, ?, ?)", appId, appId, appSecret);
        merchantId = jdbc.queryForObject("SELECT id FROM merchant WHERE test_app_id = ?", Long.class, appId);
    }

    @AfterAll
    void stopReceiver() {
        receiver.close();
    }

    /** 业务订单号（各次运行不同） */
    protected static String bspNo() {
        // "SFM" plus 16 hex digits of a UUID, 19 characters in all.
        return "SFM" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** 一个完整的下单参数（OrderThirdVO）：广东深圳 → 北京，2.5kg */
    protected Map<String, Object> order(String bspOrderNo, String notifyUrl) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("bspOrderNo", bspOrderNo);
        o.put("payMethod", "1");
        o.put("expressType", "1");
        o.put("srcName", "张医生");
        o.put("srcPhone", "13900000000");
        o.put("srcProvince", "广东省");
        o.put("srcCity", "深圳市");
        o.put("srcDistrict", "南山区");
        o.put("srcAddress", "科技园1号");
        o.put("destName", "李四");
        o.put("destPhone", "13812345678");
        o.put("destProvince", "北京市");
        o.put("destCity", "北京市");
        o.put("destDistrict", "朝阳区");
        o.put("destAddress", "建国路2号");
        o.put("parcelWeighs", "2.5");
        o.put("notifyUrl", notifyUrl);
        return o;
    }

    /**
     * v2 请求体：appId、merchantId、秒级 timestamp、医院编码与密钥，加上 fields，
     * 按 AuthInterceptor 的取值方式（各值 toString）用商户测试密钥签名
     */
    protected String signedBody(Map<String, Object> fields, long timestamp, String secret) throws Exception {
        // A JSONObject backed by a LinkedHashMap keeps insertion order. A key in fields with the
        // same name as a header key replaces its value but keeps the header's position.
        JSONObject body = new JSONObject(new LinkedHashMap<>());
        body.put("appId", appId);
        body.put("merchantId", merchantId);
        body.put("timestamp", timestamp);
        body.put("hospitalCode", HOSPITAL);
        body.put("secretKey", KEY);
        body.putAll(fields);
        Map<String, String> map = new HashMap<>();
        // Round-trips through JSON text so each value is signed in its toString form, as read back
        // from the request. A timestamp of 123 becomes "123", and the orderThirds list becomes its
        // JSON text.
        JSONObject.parseObject(body.toJSONString()).forEach((k, v) -> map.put(k, v.toString()));
        // sign is added only after the signature is computed, so it is not part of the signed map.
        body.put("sign", BYSignUtil.getSignature(map, secret));
        return body.toJSONString();
    }

    protected String signedBody(Map<String, Object> fields) throws Exception {
        // Uses the current time in seconds and the merchant's own secret. The full overload lets a
        // test pass another time or secret.
        return signedBody(fields, System.currentTimeMillis() / 1000, appSecret);
    }

    protected JSONObject postJson(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(out);
    }

    /** v2 批量下单，返回 data（successResult / failResult） */
    protected JSONObject batchAdd(List<Map<String, Object>> orders) throws Exception {
        // Map.of rejects a null value, so orders must not be null.
        JSONObject resp = postJson("/access/sfmedical/batchAddOrder", signedBody(Map.of("orderThirds", orders)));
        return resp.getJSONObject("data");
    }
}
