/*
 * Base class for tests of the uu and ss channels run through MockMvc. Each test instance gets a
 * run tag and a merchant id from System.nanoTime, and before each test one merchant_third_channel
 * row is written for each channel. A test then creates a store with station() and opens it with
 * channel(). It sends requests built from base() and order(), and reads the pushes that reach
 * receiver with pushed(). settled() waits for Redis to drop an order's key, and statuses() lists
 * the recorded order_status rows.
 */
package com.eltavel;

import com.eltavel.SharedTestSupport.Receiver;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * UU 与闪送测试的公共部分：每个测试一个新商户（uu、ss 两个渠道身份），郑州的门店，
 * 以及一个接收业务方回调推送的本机 HTTP 服务（应答 code "1"）。
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class UuShansongTestSupport {

    /**
     * JSON here is a Jackson ObjectMapper, used for both request bodies and replies.
     */
    protected static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected StringRedisTemplate redis;

    /**
     * nanoTime in base 36 gives a short tag that goes into app ids, shop ids and store names.
     */
    protected final String run = Long.toString(System.nanoTime(), 36);
    /**
     * JUnit creates a new instance per test method by default, so each test gets its own merchant
     * id.
     */
    protected final long merchantId = System.nanoTime() % 1000000000000L;
    /**
     * Each instance starts its own Receiver, which answers OPERATED.
     */
    protected final Receiver receiver = new Receiver(SharedTestSupport.OPERATED);

    @BeforeEach
    void merchantChannels() throws Exception {
        // With run "abc" the rows get uu-app-abc / uu-shop-abc and ss-app-abc / ss-shop-abc; the
        // secrets are fixed.
        for (String type : new String[]{"uu", "ss"}) {
            jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, third_merchant_id, status)"
                    + " VALUES (?, ?, ?, ?, ?, 1)", merchantId, type, type + "-app-" + run, type + "-secret", type + "-shop-" + run);
        }
    }

    /** 业务方回调地址 */
    protected String callbackUrl() {
        return receiver.url();
    }

    /** 等业务方收到的下一条推送，它须是该订单的 */
    protected JsonNode pushed(String orderId) throws Exception {
        // Takes the next request whatever it is, so a push for another order, or a leftover one,
        // fails the check below instead of being skipped.
        String[] msg = receiver.received.poll(15, TimeUnit.SECONDS);
        assertNotNull(msg, "业务方没有收到 " + orderId + " 的推送");
        JsonNode push = JSON.readTree(msg[1]);
        // orderId is compared as text.
        assertEquals(orderId, push.get("orderId").asText(), push.toString());
        return push;
    }

    /** 新门店（/shop_info/save），返回 stationCommonId */
    protected long station(String city) throws Exception {
        JsonNode response = shop(null, city);
        assertEquals("1", response.get("code").asText(), response.toString());
        return response.get("data").get("stationCommonId").asLong();
    }

    /** 保存门店（/shop_info/save），stationCommonId 为空时新增，否则修改并同步各渠道；返回应答 */
    protected JsonNode shop(Long stationCommonId, String city) throws Exception {
        // Map.of takes at most ten pairs and is immutable, so the map is copied into a HashMap
        // before the optional id is added.
        Map<String, Object> shop = new HashMap<>(Map.of("merchantId", merchantId, "name", "门店" + run, "contactName", "张三",
                "phone", "13800000000", "province", "河南省", "city", city, "area", "金水区", "address", "花园路1号",
                "lng", "113.6253", "lat", "34.7466"));
        if (stationCommonId != null) {
            shop.put("stationCommonId", stationCommonId);
        }
        return answer("/shop_info/save", shop);
    }

    /** 等回调处理结束（处理期间订单号在 Redis 里） */
    protected void settled(String orderId) throws InterruptedException {
        // Boolean.TRUE.equals treats a null from hasKey as "no key". The wait ends once the key is
        // gone, or fails after about 10 seconds.
        SharedTestSupport.await(() -> !Boolean.TRUE.equals(redis.hasKey(orderId)));
    }

    /** 门店开通渠道（/shop_info/channel_save）的请求 */
    protected Map<String, Object> channelReq(long stationCommonId, String type) {
        // goodsType 60 matches goodsTypeCode 60 in order().
        return Map.of("channelType", type, "commonId", stationCommonId, "merchantId", merchantId, "goodsType", 60);
    }

    /** 门店开通渠道，返回 stationChannelId */
    protected long channel(long stationCommonId, String type) throws Exception {
        // Goes through call(), so a reply whose code is not "1" fails here.
        return call("/shop_info/channel_save", channelReq(stationCommonId, type)).get("stationChannelId").asLong();
    }

    /** 同城接口的请求：OrderBaseReqDTO */
    protected Map<String, Object> base(String type, long station, long stationChannel, Map<String, Object> dto) {
        return Map.of("channelType", type, "merchantId", merchantId, "stationCommonId", station,
                "stationChannelId", stationChannel, "dto", dto);
    }

    /** 询价与发单共用的订单内容 */
    protected Map<String, Object> order(String orderId) {
        // Ten pairs already fill Map.of, so the map is copied before callback is added.
        Map<String, Object> dto = new HashMap<>(Map.of("orderId", orderId, "goodsTypeCode", 60, "cityName", "郑州市",
                "area", "金水区", "receiverName", "李四", "receiverPhone", "13900000000", "toAddress", "农业路2号",
                "toLng", "113.6600", "toLat", "34.7800", "cargoWeight", "2"));
        dto.put("callback", callbackUrl());
        return dto;
    }

    /** 成功调用（code "1"），返回 data */
    protected JsonNode call(String path, Object body) throws Exception {
        JsonNode response = answer(path, body);
        assertEquals("1", response.get("code").asText(), response.toString());
        return response.get("data");
    }

    /**
     * Returns the parsed reply without checking code, for tests that expect a refusal.
     */
    protected JsonNode answer(String path, Object body) throws Exception {
        return perform(post(path).contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body)));
    }

    protected JsonNode perform(MockHttpServletRequestBuilder request) throws Exception {
        return JSON.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** 订单在本地的各次状态（order_status 表，按时间） */
    protected List<Integer> statuses(String orderId) {
        // ORDER BY id returns the rows in insertion order.
        return jdbc.queryForList("SELECT order_status FROM order_status WHERE order_id = ? ORDER BY id", Integer.class, orderId);
    }
}
