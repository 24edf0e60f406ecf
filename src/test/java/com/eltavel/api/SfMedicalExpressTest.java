/*
 * Exercises the /order_express endpoints on the sf_medical channel for the test merchant.
 * setUpChannel stores the merchant's sf_medical credentials and an EXPRESS station channel once,
 * and every request then goes through express, which adds channelType and merchantId to the body.
 * Results are checked in the JSON reply, in the `order` table and in what the receiver collects
 * from forwarded pushes. Within each test the steps depend on one another, so an order must be
 * placed before its route, push or cancel is tried.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SfMedicalTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 快递接口 /order_express/* 走 sf_medical 渠道（MedicalService → SFMedicalApiImpl，商户的 sf_medical 渠道身份）
 */
class SfMedicalExpressTest extends SfMedicalTestSupport {

    /**
     * Serves as both id columns of the inserted station_channel row and is sent as stationCommonId
     * in valuation requests.
     */
    private long stationCommonId;

    @BeforeAll
    void setUpChannel() {
        // 商户的顺丰医药身份：appId 为医院编码，appSecret 为密钥
        jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, status) VALUES (?, 'sf_medical', ?, ?, 1)",
                merchantId, HOSPITAL, KEY);
        stationCommonId = System.nanoTime();
        jdbc.update("INSERT INTO station_channel (station_channel_id, station_common_id, merchant_id, type, logistics_type, status) "
                + "VALUES (?, ?, ?, 'sf_medical', 'EXPRESS', 1)", stationCommonId, stationCommonId, merchantId);
    }

    /**
     * Callers pass immutable Map.of maps, so the fields are copied into a HashMap first;
     * channelType and merchantId are then set here, replacing any caller value for those keys.
     */
    private JSONObject express(String path, Map<String, Object> fields) throws Exception {
        Map<String, Object> body = new HashMap<>(fields);
        body.put("channelType", "sf_medical");
        body.put("merchantId", merchantId);
        return postJson("/order_express/" + path, JSON.toJSONString(body));
    }

    /**
     * The fourteen fields exceed the ten pairs Map.of accepts, so they are built in two maps and
     * merged; callBackUrl points at the receiver so pushes for this order can be observed, and the
     * result stays mutable.
     */
    private Map<String, Object> addReq(String orderNo) {
        Map<String, Object> m = new HashMap<>(Map.of("orderNo", orderNo, "callBackUrl", receiver.url(),
                "srcName", "张医生", "srcPhone", "13900000000", "srcProvince", "广东省", "srcCity", "深圳市", "srcDistrict", "南山区", "srcDetail", "科技园1号"));
        m.putAll(Map.of("destName", "李四", "destPhone", "13812345678", "destProvince", "北京市", "destCity", "北京市", "destDistrict", "朝阳区", "destDetail", "建国路2号"));
        return m;
    }

    @Test
    void sieveJoinsTheAddressParts() throws Exception {
        Map<String, Object> req = Map.of("srcProvince", "广东省", "srcCity", "深圳市", "srcDistrict", "南山区", "srcDetail", "1号",
                "destProvince", "北京市", "destCity", "北京市", "destDistrict", "朝阳区", "destDetail", "2号");
        assertThat(express("sieve", req).getString("data")).isEqualTo("可收派");
    }

    @Test
    void valuationQuotesSfFreight() throws Exception {
        // isEqualByComparingTo ignores BigDecimal scale, so a total such as 14.00 also matches; no
        // district fields are sent in this request.
        JSONObject resp = express("valuation", Map.of("stationCommonId", stationCommonId, "parcelWeighs", 3, "mailNum", 1,
                "srcProvince", "广东省", "srcCity", "深圳市", "srcDetail", "1号", "destProvince", "广东省", "destCity", "深圳市", "destDetail", "2号"));
        // 同城：首重 10 元 + 续重 2kg × 2 元
        assertThat(resp.getJSONObject("data").getBigDecimal("totalPrice")).isEqualByComparingTo("14");
    }

    @Test
    void addKeepsAnOrderRowAndRouteReadsTheLatestNode() throws Exception {
        String orderNo = bspNo();
        JSONObject data = express("add", addReq(orderNo)).getJSONObject("data");
        String mailNo = data.getString("thirdOrderNo");
        assertThat(mailNo).startsWith("SF");
        // The row is looked up by the business order number with type sf_medical, and must carry
        // the waybill as delivery_no and the receiver URL as call_back.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM `order` WHERE order_id = ? AND type = 'sf_medical'", orderNo);
        assertThat(row).containsEntry("delivery_no", mailNo).containsEntry("merchant_id", merchantId)
                .containsEntry("call_back", receiver.url());

        // route takes both the business order number and the waybill; for a fresh order the latest
        // node is expected to carry 50 in orgCode.
        JSONObject route = express("route", Map.of("orderNo", orderNo, "thirdOrderNo", mailNo)).getJSONObject("data");
        assertThat(route.getString("thirdOrderNo")).isEqualTo(mailNo);
        assertThat(route.getString("orgCode")).isEqualTo("50");

        // 同一业务订单号再下：顺丰拒绝，报回失败原因
        JSONObject again = express("add", addReq(orderNo));
        // The refusal comes back as a normal reply with code 0 and the refusal text, not as an
        // HTTP error.
        assertThat(again.getString("code")).isEqualTo("0");
        assertThat(again.getString("msg")).isEqualTo("订单已存在");
    }

    /** 路由推送 /order_express/notify/sf_medical：只改该运单的订单状态并转给业务方；未知运单号照常应答、不改订单 */
    @Test
    void routePushUpdatesTheOrderAndReachesTheMerchant() throws Exception {
        // Two orders are placed so the second acts as a control: opCode 80 from the push must
        // reach only the pushed order's order_status.
        String pushed = bspNo();
        String other = bspNo();
        String mailNo = express("add", addReq(pushed)).getJSONObject("data").getString("thirdOrderNo");
        express("add", addReq(other));
        assertThat(push(mailNo, pushed)).isEqualTo("SUCCESS");
        assertThat(jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, pushed)).isEqualTo(80);
        assertThat(jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, other)).isNotEqualTo(80);
        assertThat(receiver.next(10).getString("mailNo")).isEqualTo(mailNo);

        // orderId still names an existing order but the mail number matches none, so matching goes
        // by mail number: the reply stays SUCCESS, the control row is unchanged and nothing is
        // forwarded.
        assertThat(push("SFNONE" + System.nanoTime(), other)).isEqualTo("SUCCESS");
        assertThat(jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, other)).isNotEqualTo(80);
        assertThat(receiver.next(1)).isNull();
    }

    /**
     * Posts form parameters rather than JSON, with opCode fixed at 80, and returns the raw reply
     * body read as UTF-8.
     */
    private String push(String mailNo, String orderId) throws Exception {
        return mvc.perform(post("/order_express/notify/sf_medical").param("mailNo", mailNo).param("orderId", orderId).param("opCode", "80")
                .param("acceptTime", "2024-05-01 10:00:00")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void cancelCancelsOnceThenSfRefuses() throws Exception {
        String orderNo = bspNo();
        express("add", addReq(orderNo));
        assertThat(express("cancel", Map.of("orderNo", orderNo)).getBoolean("data")).isTrue();
        assertThat(express("cancel", Map.of("orderNo", orderNo)).getString("msg")).isEqualTo("订单已取消");
    }
}
