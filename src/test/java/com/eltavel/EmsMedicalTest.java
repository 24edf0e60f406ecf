/*
 * Exercises the /medical/emsMedical endpoints through MockMvc and checks persisted orders in the
 * order table by delivery_no. create places an order whose carrier orderId becomes the lookup key,
 * and ids turns its result into the common identifier body. The callback tests feed a stubbed mail
 * push into emsMailCallBack and read the merchant notifications collected by the shared receiver.
 * retryKeys scans Redis for leftover retry data. BeforeEach clears the receiver's received list so
 * each test sees only its own notifications.
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * /medical/emsMedical：下单、运费、详情、取消、轨迹、绑定邮件号，EMS 邮件号回调与失败重试（Redis + RabbitMQ）
 */
@SpringBootTest
@AutoConfigureMockMvc
class EmsMedicalTest {

    private static final EmsTestSupport EMS = new EmsTestSupport();

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void data() {
        EMS.insertData(jdbc);
        // Clearing received stops notifications from earlier tests from leaking into next() here.
        // Queued answers are not cleared, so retryGivesUpAfterThreeAttempts empties them itself.
        EMS.receiver.received.clear();
    }

    private JSONObject call(String path, Object body) throws Exception {
        String json = mvc.perform(post("/medical/emsMedical/" + path).contentType(MediaType.APPLICATION_JSON)
                        .content(JSON.toJSONString(body)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        return JSON.parseObject(json);
    }

    private JSONObject order(String orderId) {
        // Wraps the row map in a JSONObject to reuse its typed getters. queryForMap throws unless
        // exactly one row matches.
        return new JSONObject(jdbc.queryForMap("SELECT * FROM `order` WHERE delivery_no = ?", orderId));
    }

    private Map<String, Object> mail(String receiveDistrict) {
        return Map.of("receiveName", "张三", "receivePhone", "13800000000", "receiveAddress", "世纪大道1号",
                "receiveCity", "上海市", "receiveDistrict", receiveDistrict,
                "sendName", "医院药房", "sendPhone", "01088888888", "sendAddress", "朝阳路2号",
                "sendCity", "北京市", "sendDistrict", "朝阳区");
    }

    /** 下单，返回 EMS 返回的 data（orderId、thirdOrderId） */
    private JSONObject create() throws Exception {
        JSONObject res = call("createOrder", Map.of("emsBusinessNO", EMS.rowNo, "boolUsePayCenter", false,
                "thirdOrderId", "T" + System.nanoTime(), "mainStatusCallBackUrl", EMS.callBackUrl,
                "mailInfos", List.of(mail("浦东新区"))));
        assertThat(res.getString("code")).isEqualTo("1");
        return res.getJSONObject("data");
    }

    private Map<String, Object> ids(JSONObject created) {
        return Map.of("emsBusinessNO", EMS.rowNo, "orderId", created.getString("orderId"),
                "thirdOrderId", created.getString("thirdOrderId"));
    }

    @Test
    void createOrderSavesEmsOrder() throws Exception {
        JSONObject created = create();
        assertThat(created.getString("orderId")).startsWith("EMS");
        JSONObject order = order(created.getString("orderId"));
        // The stored row keeps the caller's thirdOrderId in order_id and the carrier's orderId in
        // delivery_no.
        assertThat(order.getString("order_id")).isEqualTo(created.getString("thirdOrderId"));
        // The type is stored upper-case here, while the express flow stores lower-case "ems".
        assertThat(order.getString("type")).isEqualTo("EMS");
        assertThat(order.getInteger("order_status")).isEqualTo(4);
        assertThat(order.getString("call_back")).isEqualTo(EMS.callBackUrl);
        // 发往 EMS 的地区为字典编号，产品、网点、业务编号取自 ems_partner
        JSONObject request = JSON.parseObject(order.getString("request"));
        assertThat(request.getString("productId")).isEqualTo("P1");
        assertThat(request.getJSONArray("mailInfos").getJSONObject(0))
                .containsEntry("receiveProvince", "310000").containsEntry("receiveCity", "310100")
                .containsEntry("receiveDistrict", "310115").containsEntry("sendDistrict", "110105");
        assertThat(request.getString("paymentWay")).isEqualTo("SENDPAY");
    }

    @Test
    void queryFreight() throws Exception {
        JSONObject res = call("queryFreight", Map.of("emsBusinessNO", EMS.rowNo, "weight", 2500, "mailNum", 1,
                "sendCityArea", "北京市", "sendDistArea", "朝阳区", "cityArea", "上海市", "distArea", "浦东新区"));
        // 跨省 3 公斤：12 + 2 * 5
        assertThat(res.getJSONObject("data").getDouble("postage")).isEqualTo(22.0);
        assertThat(res.getJSONObject("data").getDouble("totalPrice")).isEqualTo(22.0);
    }

    @Test
    void queryOrderDetails() throws Exception {
        JSONObject data = call("queryOrderDetails", ids(create())).getJSONObject("data");
        assertThat(data.getInteger("status")).isEqualTo(4);
        assertThat(data.getString("statusStr")).isEqualTo("处理中");
    }

    @Test
    void cancelOrderOnceOnly() throws Exception {
        Map<String, Object> ids = new java.util.HashMap<>(ids(create()));
        ids.put("cancelReason", "患者取消");
        JSONObject data = call("cancelOrder", ids).getJSONObject("data");
        // Cancelling moves the order to status 5. A second cancel throws out of MockMvc with the
        // closed-order message, unlike the express endpoint, which answers code "0".
        assertThat(data.getInteger("status")).isEqualTo(5);
        assertThatThrownBy(() -> call("cancelOrder", ids)).getRootCause().hasMessageContaining("订单已关闭");
    }

    @Test
    void queryOrderLogistics() throws Exception {
        JSONObject data = call("queryOrderLogistics", ids(create())).getJSONObject("data");
        assertThat(data.getJSONObject("logistics").getJSONArray("lastMailInfo").getJSONObject(0).getString("operation"))
                .isEqualTo("已下单，等待揽收");
    }

    @Test
    void bindMailCodeStoresMailNo() throws Exception {
        JSONObject created = create();
        Map<String, Object> req = new java.util.HashMap<>(ids(created));
        req.put("mailNo", "1100000000001");
        JSONObject data = call("bindMailCode", req).getJSONObject("data");
        // Binding a mail number moves the order to status 6 and stores the number in organ_id.
        assertThat(data.getInteger("status")).isEqualTo(6);
        assertThat(order(created.getString("orderId")).getString("organ_id")).isEqualTo("1100000000001");
    }

    @Test
    void mailCallBackUpdatesOrderAndNotifiesMerchant() throws Exception {
        JSONObject created = create();
        // EMS.stub receives the mailPush stub path and this order's id as the orderId field, tying
        // the push to the order just created.
        JSONObject push = EMS.stub("/stub/mailPush", "orderId", created.getString("orderId"));
        JSONObject res = call("emsMailCallBack", push);
        assertThat(res.getString("code")).isEqualTo("200");

        JSONObject order = order(created.getString("orderId"));
        // The mail number from the push lands in organ_id, matching E, digits and CN. The status
        // becomes 6, and exactly one order_status row is logged.
        assertThat(order.getString("organ_id")).matches("E\\d+CN");
        assertThat(order.getInteger("order_status")).isEqualTo(6);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM order_status WHERE delivery_no = ?", Integer.class,
                created.getString("orderId"))).isEqualTo(1);

        // next waits up to the given time for a merchant notification and gives null when none
        // arrives, which the later null checks rely on.
        JSONObject sent = EMS.receiver.next(5);
        assertThat(sent).isNotNull();
        assertThat(sent.getString("orderId")).isEqualTo(created.getString("orderId"));
        assertThat(sent.getString("thirdOrderId")).isEqualTo(created.getString("thirdOrderId"));
        assertThat(sent.getJSONArray("mailNoList").getJSONObject(0).getString("mailNo")).isEqualTo(order.getString("organ_id"));
        assertThat(sent.getInteger("status")).isEqualTo(6);
        assertThat(sent.getString("emsBusinessNO")).isEqualTo(EMS.rowNo);
        // The notification carries no encryptMsg. Because the merchant accepted it, no retry data
        // remains in Redis.
        assertThat(sent.getString("encryptMsg")).isNull();
        assertThat(retryKeys(created.getString("thirdOrderId"))).isEmpty();
    }

    /** 业务方失败（HTTP 500，再答 code 1）后进入重试，第三次成功即删除 Redis 里的重试数据 */
    @Test
    void failedMerchantPostIsRetriedUntilSuccess() throws Exception {
        // Queued answers are taken in order: the first two pushes fail, once with HTTP 500 and
        // once with a code 1 body, and the third succeeds.
        EMS.receiver.answers.add(new Object[]{500, "busy"});
        EMS.receiver.answers.add(new Object[]{200, "{\"code\":1,\"msg\":\"fail\"}"});
        JSONObject created = create();
        call("emsMailCallBack", EMS.stub("/stub/mailPush", "orderId", created.getString("orderId")));

        List<JSONObject> sent = take(3);
        // Attempts are numbered null, 2, 3, and repeatTime rises 120, 240, 420, so changing the
        // retry schedule means updating both lists.
        assertThat(sent).extracting(p -> p.getInteger("repeatCount")).containsExactly(null, 2, 3);
        assertThat(sent).extracting(p -> p.getInteger("repeatTime")).containsExactly(120, 240, 420);
        // No fourth push follows the success, and the retry entry is gone from Redis.
        assertThat(EMS.receiver.next(1)).isNull();
        assertThat(retryKeys(created.getString("thirdOrderId"))).isEmpty();
    }

    /** 业务方一直失败：重试三次后放弃并删除 Redis 里的重试数据 */
    @Test
    void retryGivesUpAfterThreeAttempts() throws Exception {
        // Six failing answers cover the initial push plus three retries with two to spare, so
        // every attempt in this test fails.
        for (int i = 0; i < 6; i++) {
            EMS.receiver.answers.add(new Object[]{200, "{\"code\":1,\"msg\":\"fail\"}"});
        }
        JSONObject created = create();
        call("emsMailCallBack", EMS.stub("/stub/mailPush", "orderId", created.getString("orderId")));

        assertThat(take(4)).extracting(p -> p.getInteger("repeatCount")).containsExactly(null, 2, 3, 4);
        assertThat(EMS.receiver.next(2)).isNull();
        assertThat(retryKeys(created.getString("thirdOrderId"))).isEmpty();
        // Two answers remain unused. Clearing them keeps them from failing pushes in later tests,
        // since BeforeEach clears only received.
        EMS.receiver.answers.clear();
    }

    @Test
    void rejectsUnknownPartnerOrderAndRegion() throws Exception {
        JSONObject created = create();
        JSONObject push = EMS.stub("/stub/mailPush", "orderId", created.getString("orderId"));

        JSONObject unknownCustomer = JSON.parseObject(push.toJSONString());
        unknownCustomer.put("customerId", "no-such-customer");
        // Each rejection throws out of MockMvc, so the root cause message is matched exactly.
        assertThatThrownBy(() -> call("emsMailCallBack", unknownCustomer)).getRootCause().hasMessage("未找到EMS的商户配置");

        // Deleting the row makes the same valid push fail the order lookup, and no notification is
        // sent for either rejected push.
        jdbc.update("DELETE FROM `order` WHERE delivery_no = ?", created.getString("orderId"));
        assertThatThrownBy(() -> call("emsMailCallBack", push)).getRootCause().hasMessage("没有找到相应的订单");
        assertThat(EMS.receiver.received).isEmpty();

        // An unknown emsBusinessNO is rejected with the no-logistics message.
        assertThatThrownBy(() -> call("queryOrderDetails", Map.of("emsBusinessNO", "no-such-row", "orderId", "x")))
                .getRootCause().hasMessage("当前机构没有配置物流，联系管理员");
        assertThatThrownBy(() -> call("createOrder", Map.of("emsBusinessNO", EMS.rowNo, "boolUsePayCenter", false,
                "thirdOrderId", "T" + System.nanoTime(), "mainStatusCallBackUrl", EMS.callBackUrl,
                "mailInfos", List.of(mail("不存在区"))))).getRootCause().hasMessage("收货地区填写有误");
        assertThatThrownBy(() -> call("queryOrderDetails", Map.of("emsBusinessNO", EMS.rowNo, "orderId", "EMS-none")))
                .getRootCause().hasMessageContaining("订单不存在");
    }

    private List<JSONObject> take(int n) throws InterruptedException {
        List<JSONObject> sent = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each of the n notifications must arrive within next(10). The description gives the
            // one-based attempt number when one is missing.
            JSONObject p = EMS.receiver.next(10);
            assertThat(p).as("第 %d 次回调", i + 1).isNotNull();
            sent.add(p);
        }
        return sent;
    }

    /** Redis 里仍带着这笔订单的重试数据（键为 32 位 UUID） */
    private List<String> retryKeys(String thirdOrderId) {
        List<String> keys = new ArrayList<>();
        // The pattern of 32 '?' matches only keys exactly 32 characters long, such as dashless
        // UUIDs, and count(1000) is a per-step hint rather than a limit. Each matching key's value
        // is then searched for the thirdOrderId text.
        try (Cursor<String> cursor = redis.scan(ScanOptions.scanOptions().match("?".repeat(32)).count(1000).build())) {
            cursor.forEachRemaining(k -> {
                // A key may expire or be deleted between the scan and the get, so a null value is
                // skipped.
                String v = redis.opsForValue().get(k);
                if (v != null && v.contains(thirdOrderId)) {
                    keys.add(k);
                }
            });
        }
        return keys;
    }
}
