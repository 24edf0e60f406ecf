/*
 * Exercises /api/sforder end to end against the SF XML server on port 18111, with its own Spring
 * context instead of the shared sf_medical support. call posts JSON and insists on HTTP 200, so
 * business failures are read from code and msg. apply, deal, filter and route build the individual
 * requests, and id makes a fresh order number for each test. Orders are checked both in replies
 * and in sf_order, sf_order_operator_log and sf_waybill_route, and each test follows one order
 * through apply, confirm or cancel, filter and route in sequence.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.util.UriComponentsBuilder;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 顺丰订单（/api/sforder）：经顺丰 XML 接口替身（端口 18111）下单、查询、确认、筛单、查路由
 */
@SpringBootTest
@AutoConfigureMockMvc
class SfOrderControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Failures are expected as HTTP 200 with code 0, so a non-200 status fails the test here
     * before any JSON is parsed.
     */
    private JSONObject call(String path, Object body) throws Exception {
        return JSONObject.parseObject(mockMvc.perform(post("/api/sforder/" + path).contentType(MediaType.APPLICATION_JSON)
                .content(JSONObject.toJSONString(body))).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Each argument is one key=value pair; joining them behind ? lets UriComponentsBuilder split
     * them into the multi-value map that queryParams needs, so "trackingType=2" and
     * "checkPhoneNo=5678" become two separate parameters.
     */
    private JSONObject route(String... params) throws Exception {
        return JSONObject.parseObject(mockMvc.perform(get("/api/sforder/route").queryParams(
                UriComponentsBuilder.fromUriString("?" + String.join("&", params)).build().getQueryParams()))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * The receiver phone ends in 5678, which is what checkPhoneNo=5678 in
     * routeAfterPickupIsStoredOnce matches; cargo is sent as a nested object.
     */
    private JSONObject apply(String orderId) throws Exception {
        JSONObject dto = new JSONObject();
        dto.put("orderId", orderId);
        dto.put("senderName", "张三");
        dto.put("senderTel", "13800001234");
        dto.put("senderCity", "深圳市");
        dto.put("senderAddress", "南山区科技园1号");
        dto.put("receiverName", "李四");
        dto.put("receiverTel", "13900005678");
        dto.put("receiverCity", "广州市");
        dto.put("receiverAddress", "天河区体育西路2号");
        dto.put("cargo", JSONObject.parseObject("{\"name\":\"文件\",\"count\":1,\"weight\":0.5}"));
        return call("applyOrder", dto);
    }

    /**
     * As the tests use it, dealType 1 confirms and 2 cancels; a null mailNo is accepted, and the
     * returned mailNo then matches the one issued at apply.
     */
    private JSONObject deal(String orderId, String mailNo, int dealType) throws Exception {
        JSONObject dto = new JSONObject();
        dto.put("orderId", orderId);
        dto.put("mailNo", mailNo);
        dto.put("dealType", dealType);
        return call("confirmOrder", dto);
    }

    private JSONObject filter(String orderId) throws Exception {
        JSONObject dto = new JSONObject();
        dto.put("filterType", 1);
        dto.put("orderId", orderId);
        dto.put("receiverAddress", "广州市天河区体育西路2号");
        return call("filterOrder", dto);
    }

    /**
     * nanoTime keeps order numbers from repeating across tests, which matters because a repeated
     * number is refused while its order is live.
     */
    private static String id() {
        return "SFT" + System.nanoTime();
    }

    @Test
    void applyOrderGetsMailNoAndStoresOrder() throws Exception {
        String orderId = id();
        JSONObject res = apply(orderId);
        assertEquals("1", res.getString("code"), res.toJSONString());
        String mailNo = res.getJSONObject("data").getString("mailNo");
        assertEquals(12, mailNo.length());
        // The stored row with status 1 must carry the same waybill, and exactly one operator log
        // of type 1 with status 1 must join to it.
        assertEquals(mailNo, jdbc.queryForObject("select mail_no from sf_order where business_id = ? and status = 1", String.class, orderId));
        assertEquals(1, jdbc.queryForObject("select count(*) from sf_order_operator_log l join sf_order o on o.id = l.order_id"
                + " where o.business_id = ? and l.type = 1 and l.status = 1", Integer.class, orderId));

        JSONObject again = apply(orderId);
        assertEquals("0", again.getString("code"));
        assertTrue(again.getString("msg").contains("重复"), again.getString("msg"));
    }

    @Test
    void searchOrderAnswersStateOrUnknown() throws Exception {
        String orderId = id();
        String mailNo = apply(orderId).getJSONObject("data").getString("mailNo");
        JSONObject found = call("searchOrder", JSONObject.parseObject("{\"orderId\":\"" + orderId + "\"}"));
        assertEquals("1", found.getString("code"), found.toJSONString());
        assertEquals(mailNo, found.getJSONObject("data").getString("mailNo"));
        assertEquals("下单已接收", found.getJSONObject("data").getString("orderStateDesc"));

        JSONObject unknown = call("searchOrder", JSONObject.parseObject("{\"orderId\":\"" + id() + "\"}"));
        assertEquals("0", unknown.getString("code"));
        assertEquals("订单不存在", unknown.getString("msg"));
    }

    @Test
    void confirmOrderChecksMailNoAndState() throws Exception {
        String orderId = id();
        String mailNo = apply(orderId).getJSONObject("data").getString("mailNo");
        // A mail number that differs from the stored one is refused with code 0, and data still
        // carries resStatus 1.
        JSONObject mismatch = deal(orderId, "999999999999", 1);
        assertEquals("0", mismatch.getString("code"));
        assertEquals(1, mismatch.getJSONObject("data").getIntValue("resStatus"));

        JSONObject confirmed = deal(orderId, null, 1);
        assertEquals("1", confirmed.getString("code"), confirmed.toJSONString());
        assertEquals(mailNo, confirmed.getJSONObject("data").getString("mailNo"));
        // After a confirm the order counts as picked up, so cancelling is refused and
        // sf_order.status stays 1.
        JSONObject cancelAfterPickup = deal(orderId, null, 2);
        assertEquals("0", cancelAfterPickup.getString("code"));
        assertEquals("快件已揽收，不能取消", cancelAfterPickup.getString("msg"));
        assertEquals(1, jdbc.queryForObject("select status from sf_order where business_id = ?", Integer.class, orderId));

        assertEquals("顺丰订单不存在或已取消", deal(id(), null, 1).getString("msg"));
    }

    @Test
    void filterOrderRefusedAfterCancel() throws Exception {
        String orderId = id();
        String mailNo = apply(orderId).getJSONObject("data").getString("mailNo");
        // filterResult 2 in the reply is also written to sf_order.filter_result.
        JSONObject ok = filter(orderId);
        assertEquals("1", ok.getString("code"), ok.toJSONString());
        assertEquals(2, ok.getJSONObject("data").getIntValue("filterResult"));
        assertEquals(2, jdbc.queryForObject("select filter_result from sf_order where business_id = ?", Integer.class, orderId));

        // Cancelling sets status 0, after which filtering is refused with code 0 and filterResult
        // 3.
        assertEquals("1", deal(orderId, null, 2).getString("code"));
        assertEquals(0, jdbc.queryForObject("select status from sf_order where business_id = ?", Integer.class, orderId));
        JSONObject refused = filter(orderId);
        assertEquals("0", refused.getString("code"));
        assertEquals(3, refused.getJSONObject("data").getIntValue("filterResult"));

        // 取消后同一订单号可重新下单，得到新运单号
        JSONObject reapplied = apply(orderId);
        // The duplicate refusal seen in applyOrderGetsMailNoAndStoresOrder does not apply once the
        // earlier row is cancelled.
        assertEquals("1", reapplied.getString("code"), reapplied.toJSONString());
        assertNotEquals(mailNo, reapplied.getJSONObject("data").getString("mailNo"));
    }

    @Test
    void routeAfterPickupIsStoredOnce() throws Exception {
        String orderId = id();
        String mailNo = apply(orderId).getJSONObject("data").getString("mailNo");
        // Before confirmation the waybill has no route nodes.
        assertEquals(0, route("trackingNumber=" + mailNo).getJSONArray("data").size());
        deal(orderId, null, 1);

        JSONObject res = route("trackingNumber=" + mailNo);
        assertEquals("1", res.getString("code"), res.toJSONString());
        assertEquals(1, res.getJSONArray("data").size());
        assertEquals("50", res.getJSONArray("data").getJSONObject(0).getString("opCode"));
        // A second lookup by order id (trackingType 2) with the last four receiver phone digits
        // must not add rows, so the table still holds one node for the waybill.
        route("trackingType=2", "trackingNumber=" + orderId, "checkPhoneNo=5678");
        assertEquals(1, jdbc.queryForObject("select count(*) from sf_waybill_route where mail_no = ?", Integer.class, mailNo));
        // Wrong check digits return an empty list instead of an error.
        assertEquals(0, route("trackingType=2", "trackingNumber=" + orderId, "checkPhoneNo=0000").getJSONArray("data").size());
    }
}
