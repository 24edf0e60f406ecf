/*
 * Base class for integration tests against a real server on a random port, where each test
 * instance gets its own random merchant id. credentials() seeds the account and merchant channel
 * rows for that merchant through JdbcTemplate. The station helpers call the application's own
 * endpoints through MockMvc. A typical sequence is credentials, then dadaStation, which chains the
 * save and channel_save endpoints and returns both ids.
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 同城（达达）测试的公共部分：商户渠道身份信息、门店、请求。需先启动承运商替身程序的 Dada（18101）。
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class DadaTestSupport {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @LocalServerPort
    protected int port;

    /** 每个测试一个商户，替身里以 source_id 区分 */
    protected long merchantId = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);

    /**
     * Takes the first 16 hex characters of a random UUID with its dashes removed, giving short
     * random identifiers for test data.
     */
    protected static String uid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** 商户在某渠道的身份信息（及所属账号的渠道名称、图标） */
    protected void credentials(String type) {
        // Defaults the app id to app-<type> and the third merchant id to src<merchantId>. For
        // example, type dada with merchant 1234567890 gives app-dada and src1234567890.
        credentials(type, "app-" + type, "src" + merchantId);
    }

    protected void credentials(String type, String appId, String thirdMerchantId) {
        // Random id for the account_third_channel row; the merchant row then references it through
        // account_third_channel_id, linking the two inserts.
        long atc = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);
        jdbc.update("INSERT INTO account_third_channel (id, type, type_name, icon_url, app_key, app_secret, status) VALUES (?,?,?,?,?,?,1)",
                atc, type, type + "名称", "http://icon/" + type + ".png", "k", "s");
        jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, third_merchant_id, account_third_channel_id, status) VALUES (?,?,?,?,?,?,1)",
                merchantId, type, appId, "secret-" + type, thirdMerchantId, atc);
    }

    protected JSONObject postJson(String url, Object body) throws Exception {
        // Fails the test on any non-200 status. The body is decoded as UTF-8 explicitly so that
        // non-ASCII text in responses decodes correctly.
        String res = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(res);
    }

    protected JSONObject getJson(String url) throws Exception {
        return JSON.parseObject(mvc.perform(get(url)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JSONObject station(String lng, String lat) {
        return new JSONObject().fluentPut("merchantId", merchantId).fluentPut("name", "测试门店").fluentPut("contactName", "张三")
                .fluentPut("phone", "13800000000").fluentPut("province", "上海市").fluentPut("city", "上海市")
                .fluentPut("area", "黄浦区").fluentPut("address", "南京东路1号").fluentPut("lng", lng).fluentPut("lat", lat);
    }

    /** 新建门店并在达达开店，返回 [stationCommonId, stationChannelId] */
    protected long[] dadaStation(String lng, String lat) throws Exception {
        // Reads data.stationCommonId from the save response. getLongValue yields 0 if that key is
        // absent, and a missing data object makes this line throw a NullPointerException.
        long sc = postJson("/shop_info/save", station(lng, lat)).getJSONObject("data").getLongValue("stationCommonId");
        // Opens the "dada" channel for the common id just created, passing goodsType 60 as a fixed
        // value.
        JSONObject res = postJson("/shop_info/channel_save", new JSONObject().fluentPut("merchantId", merchantId)
                .fluentPut("channelType", "dada").fluentPut("commonId", sc).fluentPut("goodsType", 60));
        return new long[]{sc, res.getJSONObject("data").getLongValue("stationChannelId")};
    }
}
