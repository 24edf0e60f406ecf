package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.util.HttpUtils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 蜂鸟测试的公共部分。蜂鸟替身（stubs/carrier Fengniao，https://exam-anubis.ele.me → 127.0.0.22:443）须已启动。
 * /fengniao/serverToken 写死 YOUR_APP_ID / YOUR_MERCHANT_ID，订单接口按商户渠道的 third_merchant_id 取 token，
 * 所以测试商户的蜂鸟身份信息用同一组值（credentials("feng_niao", FN_APP, FN_MERCHANT)）；系统商户号每个测试不同。
 */
public abstract class FengniaoTestSupport extends DadaTestSupport {

    protected static final String ANUBIS = "https://exam-anubis.ele.me";
    protected static final String FN_APP = "YOUR_APP_ID";
    protected static final String FN_MERCHANT = "YOUR_MERCHANT_ID";

    @Autowired
    protected StringRedisTemplate redis;

    /** 向替身授权（商户同意授权），返回授权码；给了 callbackUrl 时替身把授权码推送过去 */
    protected static String authorize(String callbackUrl) throws Exception {
        // callback_url is added only when non-null. app_id and merchant_id are always FN_APP and
        // FN_MERCHANT, the values that /fengniao/serverToken uses.
        String q = "app_id=" + FN_APP + "&merchant_id=" + FN_MERCHANT + (callbackUrl == null ? "" : "&callback_url=" + callbackUrl);
        // Reads the whole reply with a plain URL stream and parses it as JSON. The code field is
        // compared as the string "200".
        JSONObject res = JSON.parseObject(new String(new URL(ANUBIS + "/app-auth?" + q).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("200", res.getString("code"), res.toJSONString());
        // business_data is itself a JSON string, hence the second parse; the authorization code
        // sits in its code field.
        return JSON.parseObject(res.getString("business_data")).getString("code");
    }

    /** 授权码（如同授权码回调写入的）换 token，存入 Redis */
    protected void token() throws Exception {
        // The Redis key is "fengniao:" plus LocalDate.now() in ISO form, and the value is a fresh
        // authorization code fetched without a callback. The serverToken call that follows then
        // exchanges it.
        redis.opsForValue().set("fengniao:" + LocalDate.now(), authorize(null));
        mvc.perform(post("/fengniao/serverToken")).andExpect(status().isOk());
    }

    protected JSONObject station() {
        // Fixed coordinates; the name replaces whatever station(lng, lat) put in the JSONObject.
        return station("121.4737", "31.2304").fluentPut("name", "蜂鸟门店");
    }

    /** 新建门店并在蜂鸟开店（系统品类 10），返回 [stationCommonId, stationChannelId] */
    protected long[] fnStation() throws Exception {
        // Step one saves the common store and takes its id. Step two opens that store on feng_niao
        // with goods type 10. The assert fails with the full reply unless code is "1".
        long sc = postJson("/shop_info/save", station()).getJSONObject("data").getLongValue("stationCommonId");
        JSONObject res = postJson("/shop_info/channel_save", new JSONObject().fluentPut("merchantId", merchantId)
                .fluentPut("channelType", "feng_niao").fluentPut("commonId", sc).fluentPut("goodsType", 10));
        assertEquals("1", res.getString("code"), res.toJSONString());
        return new long[]{sc, res.getJSONObject("data").getLongValue("stationChannelId")};
    }

    /** 替身内推进订单状态（骑手接单、到店、送达等） */
    protected static void simStatus(long orderId, int status) throws Exception {
        HttpUtils.postJson(ANUBIS + "/sim/order/status", new JSONObject().fluentPut("merchant_id", FN_MERCHANT)
                .fluentPut("order_id", orderId).fluentPut("order_status", status).toJSONString());
    }

    /** /fengniao/* 接口：请求体带上 merchantId、channelType 供拦截器注入身份信息；返回蜂鸟应答 */
    protected JSONObject fn(String api, JSONObject body) throws Exception {
        // fluentPut changes the caller's body in place, so a JSONObject reused for a second call
        // already carries merchantId and channelType.
        return postJson("/fengniao/" + api, body.fluentPut("merchantId", merchantId).fluentPut("channelType", "feng_niao"));
    }

    /** 成功应答的 business_data */
    protected JSONObject fnData(String api, JSONObject body) throws Exception {
        JSONObject res = fn(api, body);
        // The application's reply uses businessData in camelCase, while the stub's own reply in
        // authorize uses business_data.
        assertEquals("200", res.getString("code"), api + " " + res.toJSONString());
        return JSON.parseObject(res.getString("businessData"));
    }

    /** 请求以异常结束，返回最内层原因的信息 */
    protected String failure(String url, String body) {
        // MockMvc rethrows exceptions that the application does not turn into a response, so a
        // failing request shows up here as a thrown exception.
        Exception e = assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)));
        Throwable t = e;
        // Unwraps to the deepest cause. For example, a ServletException wrapping
        // IllegalArgumentException("x") gives "IllegalArgumentException: x".
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t.getClass().getSimpleName() + ": " + t.getMessage();
    }
}
