/*
 * Exercises the /mt/order Meituan delivery API, which takes the Meituan channel identity from the
 * merchantId and channelType in each JSON body. Each test instance draws a random merchantId, and
 * the main test gives it mt_local credentials. That test then takes a shop and an order through
 * creation, query, the courier-arrange simulator and cancellation, checking the status after each
 * step, and finally fires the three shop simulators. The other test checks that the arrange
 * simulator refuses any address other than the Meituan test one.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.MeituanTestSupport;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 美团配送接口 /mt/order（MtcInterceptor 按请求体的 merchantId、channelType 注入美团渠道身份；
 * 替身 Meituan 在 127.0.0.21:443 应答 https://api-open-cater.meituan.com/peisong/...）
 */
class MtOrderApiTest extends MeituanTestSupport {

    /**
     * The only arrange address the orderArrange simulator accepts.
     */
    static final String TEST_URL = "https://api-open-cater.meituan.com/peisong/test/order/arrange";

    /**
     * A random ten-digit id between 1,000,000,000 and 9,000,000,000. JUnit's default per-method
     * instances give each test its own value.
     */
    final long merchantId = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);

    MockHttpServletRequestBuilder api(String path, JSONObject body) {
        // Adds the identity fields to the caller's body in place, so the passed JSONObject itself
        // is changed before it is serialised.
        body.fluentPut("merchantId", merchantId).fluentPut("channelType", "mt_local");
        return post("/mt/order/" + path).contentType(MediaType.APPLICATION_JSON).content(body.toJSONString());
    }

    String shop() throws Exception {
        String shopId = "s" + uid();
        JSONObject shop = new JSONObject().fluentPut("shop_id", shopId).fluentPut("shop_name", "测试品牌-望京店")
                .fluentPut("category", 120).fluentPut("second_category", 120001).fluentPut("contact_name", "张三")
                .fluentPut("contact_phone", "13800000000").fluentPut("shop_address", "北京市朝阳区望京街 9 号")
                .fluentPut("shop_lng", "116.398419").fluentPut("shop_lat", "39.985005").fluentPut("coordinate_type", 0)
                .fluentPut("delivery_service_codes", "4011,4012").fluentPut("business_hours", "[{\"beginTime\":\"00:00\",\"endTime\":\"24:00\"}]");
        JSONObject resp = json(api("shop_create", shop));
        assertEquals("OP_SUCCESS", resp.getString("code"), resp.toJSONString());
        assertEquals(shopId, resp.getJSONObject("data").getString("shop_id"));
        return shopId;
    }

    @Test
    void shopsOrdersAndSimulators() throws Exception {
        // Sets up mt_local credentials for this merchantId before any api call uses it.
        mtLocalCredentials(merchantId);
        String shopId = shop();
        JSONObject queried = json(api("shop_query", new JSONObject()).param("shop_id", shopId));
        assertEquals("张三", queried.getJSONObject("data").getString("contact_name"));
        // The shop was sent with shop_lng 116.398419 and reads back as the integer 116398419, that
        // is, degrees times one million.
        assertEquals(116398419, queried.getJSONObject("data").getIntValue("shop_lng"));

        JSONObject order = new JSONObject().fluentPut("delivery_id", System.nanoTime()).fluentPut("order_id", "o" + uid())
                .fluentPut("shop_id", shopId).fluentPut("delivery_service_code", "4011").fluentPut("receiver_name", "李四")
                .fluentPut("receiver_address", "北京市朝阳区酒仙桥路 1 号").fluentPut("receiver_phone", "13900000000")
                .fluentPut("receiver_lng", "116.490000").fluentPut("receiver_lat", "39.970000").fluentPut("coordinate_type", 0)
                .fluentPut("goods_value", 30.0).fluentPut("goods_weight", 3.0).fluentPut("expected_delivery_time", 0).fluentPut("order_type", 0);
        JSONObject created = json(api("add_order", order)).getJSONObject("data");
        String peisongId = created.getString("mt_peisong_id");
        // 约 7.9 公里、3 公斤：5 + 5（超出 3 公里）+ 4（超出 1 公斤）
        assertEquals("14.00", created.getString("devlivery_fee"));
        String deliveryId = order.getString("delivery_id");

        // A new order reads status 0, the arrange simulator moves it to 20 with a courier whose
        // name starts with 骑手, and cancelling moves it to 99.
        assertEquals(0, status(deliveryId, peisongId).getIntValue("status"));
        assertEquals("OP_SUCCESS", json(get("/mt/order/test/orderArrange").param("delivery_id", deliveryId)
                .param("mt_peisong_id", peisongId).param("test_url", TEST_URL)).getString("code"));
        JSONObject status = status(deliveryId, peisongId);
        assertEquals(20, status.getIntValue("status"));
        assertTrue(status.getString("courier_name").startsWith("骑手"));

        JSONObject cancel = new JSONObject().fluentPut("delivery_id", deliveryId).fluentPut("mt_peisong_id", peisongId)
                .fluentPut("cancel_reason_id", 101).fluentPut("cancel_reason", "顾客取消");
        assertEquals("OP_SUCCESS", json(api("cancel_order", cancel)).getString("code"));
        assertEquals(99, status(deliveryId, peisongId).getIntValue("status"));

        // Each simulator path already carries a query string, so shop_id is appended with &; the
        // simulator string is also the assertion message.
        for (String simulator : new String[]{"shop_state_callback?status=20", "shop_area_callback?delivery_service_code=4011", "shop_risk_callback?x=1"}) {
            assertEquals("OP_SUCCESS", json(get("/mt/order/test/" + simulator + "&shop_id=" + shopId)).getString("code"), simulator);
        }
    }

    /**
     * Sends delivery_id and mt_peisong_id as request parameters alongside the identity body, and
     * fails unless the code is OP_SUCCESS.
     */
    JSONObject status(String deliveryId, String peisongId) throws Exception {
        JSONObject resp = json(api("query_order", new JSONObject()).param("delivery_id", deliveryId).param("mt_peisong_id", peisongId));
        assertEquals("OP_SUCCESS", resp.getString("code"), resp.toJSONString());
        return resp.getJSONObject("data");
    }

    /** 测试接口只发往美团配送测试地址 */
    @Test
    void simulatorRefusesAnyOtherAddress() {
        // Only test_url differs from a valid arrange call, and the request is still refused with
        // this message.
        assertEquals("test_url 不是美团配送测试地址", failure(get("/mt/order/test/orderArrange").param("delivery_id", "1")
                .param("mt_peisong_id", "1").param("test_url", "https://example.com/peisong/test/order/arrange")));
    }
}
