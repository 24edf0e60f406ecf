/*
 * Drives the /order_express endpoints through MockMvc with channelType "ems" for one merchant
 * shared by every test in the class. Before each test, EMS.insertData runs, and the merchant
 * channel and station rows are inserted only if this merchant has none yet. call adds merchantId
 * and a default channelType to every body. add places an order and is reused by the cancel and
 * route tests. The error test temporarily breaks the merchant's app id and restores it in a
 * finally block.
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 全国快递接口 channelType "ems"（EmsServiceV2 → EMSApiImpl）：筛单、运费、下单、取消、路由
 */
@SpringBootTest
@AutoConfigureMockMvc
class EmsExpressTest {

    private static final EmsTestSupport EMS = new EmsTestSupport();
    /**
     * Derived from nanoTime modulo one billion, so ids differ between runs of the class. The
     * station id is simply one more than the merchant id.
     */
    private static final long MERCHANT_ID = System.nanoTime() % 1_000_000_000L;
    private static final long STATION_COMMON_ID = MERCHANT_ID + 1;

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void data() {
        EMS.insertData(jdbc);
        // The count check makes the inserts run once per class, since BeforeEach runs before every
        // test but the merchant ids are static.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM merchant_third_channel WHERE merchant_id = ?", Integer.class, MERCHANT_ID) == 0) {
            // third_merchant_id packs three '#'-separated parts, which addSavesOrder later expects
            // back as productId, networkId and serviceId P1, N1 and S1. app_id and app_secret come
            // from the support object's customerId and publicKey.
            jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, third_merchant_id, status) "
                    + "VALUES (?, 'ems', ?, ?, 'P1#N1#S1', 1)", MERCHANT_ID, EMS.customerId, EMS.publicKey);
            jdbc.update("INSERT INTO station_channel (station_channel_id, station_common_id, merchant_id, type, logistics_type, status) "
                    + "VALUES (?, ?, ?, 'ems', 'EXPRESS', 1)", STATION_COMMON_ID, STATION_COMMON_ID, MERCHANT_ID);
        }
    }

    private JSONObject call(String path, Map<String, Object> body) throws Exception {
        // Copies the body so that immutable Map.of arguments can be extended. merchantId is always
        // overwritten, while channelType is only defaulted, so a caller can pass another channel.
        Map<String, Object> req = new HashMap<>(body);
        req.put("merchantId", MERCHANT_ID);
        req.putIfAbsent("channelType", "ems");
        String json = mvc.perform(post("/order_express/" + path).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(req)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(json);
    }

    private static final Map<String, Object> REGIONS = Map.of("srcProvince", "北京市", "srcCity", "北京市", "srcDistrict", "朝阳区",
            "destProvince", "上海市", "destCity", "上海市", "destDistrict", "浦东新区");

    private JSONObject add() throws Exception {
        Map<String, Object> req = new HashMap<>(REGIONS);
        req.putAll(Map.of("orderNo", "X" + System.nanoTime(), "callBackUrl", EMS.callBackUrl, "srcName", "医院药房",
                "srcPhone", "01088888888", "srcDetail", "朝阳路2号", "destName", "张三", "destPhone", "13800000000",
                "destDetail", "世纪大道1号"));
        JSONObject res = call("add", req);
        // Code "1" marks success in these responses. The whole JSON is attached as the assertion
        // description, so a failure shows the server's message.
        assertThat(res.getString("code")).as(res.toJSONString()).isEqualTo("1");
        return res.getJSONObject("data");
    }

    @Test
    void sieveChecksRegionsLocally() throws Exception {
        assertThat(call("sieve", REGIONS).getString("code")).isEqualTo("1");
        Map<String, Object> unknown = new HashMap<>(REGIONS);
        unknown.put("destDistrict", "不存在区");
        // An unknown district is rejected with an exception that escapes MockMvc, so the test
        // checks the root cause rather than a code "0" body.
        assertThatThrownBy(() -> call("sieve", unknown)).getRootCause().hasMessageContaining("地区填写有误");
    }

    @Test
    void valuation() throws Exception {
        Map<String, Object> req = new HashMap<>(REGIONS);
        req.putAll(Map.of("parcelWeighs", 2500, "stationCommonId", STATION_COMMON_ID));
        JSONObject data = call("valuation", req).getJSONObject("data");
        // A weight of 2500 across provinces is expected to price at 22.0, the same figure the
        // medical freight test traces as 12 + 2 * 5.
        assertThat(data.getString("postage")).isEqualTo("22.0");
        assertThat(data.getString("totalPrice")).isEqualTo("22.0");
    }

    @Test
    void addSavesOrder() throws Exception {
        JSONObject data = add();
        assertThat(data.getString("thirdOrderNo")).startsWith("EMS");
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM `order` WHERE delivery_no = ?", data.getString("thirdOrderNo"));
        // An order just placed is stored with order_status 4, the merchant id and the callback url
        // copied from the request.
        assertThat(order).containsEntry("order_id", data.getString("orderNo")).containsEntry("type", "ems")
                .containsEntry("merchant_id", MERCHANT_ID).containsEntry("order_status", 4)
                .containsEntry("call_back", EMS.callBackUrl);
        JSONObject request = JSON.parseObject((String) order.get("request"));
        assertThat(request.getString("productId") + request.getString("networkId") + request.getString("serviceId")).isEqualTo("P1N1S1");
    }

    @Test
    void cancelOnceOnly() throws Exception {
        JSONObject data = add();
        Map<String, Object> req = Map.of("orderNo", data.getString("orderNo"), "thirdOrderNo", data.getString("thirdOrderNo"),
                "cancelReason", "患者取消");
        // The first cancel succeeds with code "1". A second cancel answers code "0" with the
        // closed-order message instead of throwing, unlike the medical endpoint.
        assertThat(call("cancel", req).getString("code")).isEqualTo("1");
        JSONObject again = call("cancel", req);
        assertThat(again.getString("code")).isEqualTo("0");
        assertThat(again.getString("msg")).contains("订单已关闭");
    }

    @Test
    void route() throws Exception {
        JSONObject data = add();
        JSONObject route = call("route", Map.of("orderNo", data.getString("orderNo"), "thirdOrderNo", data.getString("thirdOrderNo")))
                .getJSONObject("data");
        assertThat(route.getString("operation")).isEqualTo("已下单，等待揽收");
        assertThat(route.getString("orgCode")).isEqualTo("N1");
        assertThat(route.getString("thirdOrderNo")).isEqualTo(data.getString("thirdOrderNo"));
    }

    /** EMS 不认识的客户编号、不存在的订单：EMS 的失败信息原样返回 */
    @Test
    void emsErrorsComeBackAsErrorResponses() throws Exception {
        JSONObject missing = call("route", Map.of("orderNo", "X0", "thirdOrderNo", "EMS-none"));
        assertThat(missing.getString("code")).isEqualTo("0");
        assertThat(missing.getString("msg")).contains("订单不存在");

        // Pointing app_id at an unknown customer makes valuation fail. The finally block restores
        // the support object's customerId so that later tests, which share the static merchant,
        // are unaffected.
        jdbc.update("UPDATE merchant_third_channel SET app_id = 'no-such-customer' WHERE merchant_id = ?", MERCHANT_ID);
        try {
            Map<String, Object> req = new HashMap<>(REGIONS);
            req.putAll(Map.of("parcelWeighs", 1000, "stationCommonId", STATION_COMMON_ID));
            JSONObject res = call("valuation", req);
            assertThat(res.getString("code")).isEqualTo("0");
            assertThat(res.getString("msg")).contains("客户不存在");
        } finally {
            jdbc.update("UPDATE merchant_third_channel SET app_id = ? WHERE merchant_id = ?", EMS.customerId, MERCHANT_ID);
        }
    }
}
