package com.eltavel.api;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.FengniaoTestSupport;
import com.eltavel.SharedTestSupport.Receiver;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.eltavel.SharedTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 蜂鸟渠道的同城订单（/order/*）、授权码回调与订单、门店回调
 */
class FengniaoOrderTest extends FengniaoTestSupport {

    /** 业务方回调接收端 */
    private final Receiver receiver = new Receiver("{\"code\":\"1\"}");

    @BeforeEach
    void merchantChannel() {
        credentials("feng_niao", FN_APP, FN_MERCHANT);
    }

    /**
     * Without PER_CLASS, JUnit builds a new instance for each test, so each test gets its own
     * Receiver and this method closes it.
     */
    @AfterEach
    void stop() {
        receiver.close();
    }

    /**
     * ids[0] is the stationCommonId and ids[1] the stationChannelId, in the order that fnStation
     * returns them.
     */
    private JSONObject base(long[] ids, Object dto) {
        return new JSONObject().fluentPut("channelType", "feng_niao").fluentPut("merchantId", merchantId)
                .fluentPut("stationCommonId", ids[0]).fluentPut("stationChannelId", ids[1]).fluentPut("dto", dto);
    }

    /**
     * Only the order id and the receiver longitude vary; everything else is fixed, with a cargo
     * worth 50 paid at 45.
     */
    private JSONObject goods(String orderId, String toLng) {
        return new JSONObject().fluentPut("orderId", orderId).fluentPut("goodsTypeCode", 10).fluentPut("cityName", "上海市")
                .fluentPut("cargoPrice", "50").fluentPut("totalPrice", "50").fluentPut("payMoney", "45")
                .fluentPut("receiverName", "李四").fluentPut("receiverPhone", "13900000000").fluentPut("toAddress", "南京西路100号")
                .fluentPut("toLng", toLng).fluentPut("toLat", "31.2300").fluentPut("cargoWeight", 2).fluentPut("cargoNum", 1)
                .fluentPut("productInfoList", List.of(new JSONObject().fluentPut("skuName", "花").fluentPut("productNo", "F1")
                        .fluentPut("count", 1).fluentPut("skuPrice", "45")));
    }

    /** 询价后下单，返回蜂鸟订单号 */
    private String placeOrder(long[] ids, String orderId) throws Exception {
        JSONObject quote = postJson("/order/valuation", base(ids, goods(orderId, "121.4500")));
        // The valuation must succeed before its deliverId is used; on failure the message shows
        // the whole reply.
        assertEquals("1", quote.getString("code"), quote.toJSONString());
        // A second goods() call builds a fresh body, so the valuation request is not mutated; the
        // quote's deliverId field is sent as deliveryId, together with this test's receiver URL.
        JSONObject dto = goods(orderId, "121.4500").fluentPut("deliveryId", quote.getJSONObject("data").getString("deliverId"))
                .fluentPut("callback", receiver.url());
        // /order/add takes a list of envelopes; the deliveryId of the single result is the
        // Fengniao order id.
        return postJson("/order/add", List.of(base(ids, dto))).getJSONArray("data").getJSONObject(0).getString("deliveryId");
    }

    /**
     * 询价、下单（写订单）、加小费、取消（先预取消再取消）、确认收货；超出配送范围的询价与已取消订单的取消返回蜂鸟的错误
     */
    @Test
    void orderLifecycle() throws Exception {
        token();
        long[] ids = fnStation();
        String orderId = "FO" + uid();

        JSONObject quote = postJson("/order/valuation", base(ids, goods(orderId, "121.4500"))).getJSONObject("data");
        assertEquals(orderId, quote.getString("originId"));
        // As in FengniaoApiTest, the receiver at 121.4500 is more than 2000 m from the store.
        assertTrue(quote.getIntValue("totalMoney") > 0 && quote.getIntValue("distance") > 2000, quote.toJSONString());
        // Moving the receiver one degree east, roughly 95 km at this latitude, puts it outside the
        // delivery range; the reply has code "0" and carries Fengniao's message.
        JSONObject far = postJson("/order/valuation", base(ids, goods(orderId, "122.4500")));
        assertEquals("0", far.getString("code"));
        assertEquals("超出门店配送范围", far.getString("msg"));

        // The out-of-range valuation created nothing, so the same orderId is reused for the real
        // order.
        String deliveryId = placeOrder(ids, orderId);
        Map<String, Object> row = jdbc.queryForMap("SELECT delivery_no, type, order_status, merchant_id FROM `order` WHERE order_id = ?", orderId);
        assertEquals(deliveryId, row.get("delivery_no"));
        assertEquals("feng_niao", row.get("type"));
        // Right after add, the local order row has order_status 0 and stores the Fengniao order id
        // as delivery_no.
        assertEquals(0, ((Number) row.get("order_status")).intValue());
        JSONObject ref = new JSONObject().fluentPut("partnerOrderCode", orderId);
        // The test double's order_id equals the deliveryId returned by /order/add.
        assertEquals(deliveryId, fnData("getOrderDetail", ref).getString("order_id"));

        JSONObject tip = postJson("/order/tip_add", base(ids, new JSONObject().fluentPut("deliveryId", deliveryId).fluentPut("tips", 3)));
        assertEquals("1", tip.getString("code"), tip.toJSONString());
        // tips is given in whole units and reaches Fengniao in cents, so 3 becomes 300.
        assertEquals(300, fnData("getOrderDetail", ref).getIntValue("order_tip_amount_cent"));

        JSONObject cancel = new JSONObject().fluentPut("orderId", orderId).fluentPut("deliveryId", deliveryId).fluentPut("code", 101).fluentPut("reason", "不要了");
        // The first cancel reports a deduction of "0", and Fengniao then shows status 4.
        assertEquals("0", postJson("/order/cancel", base(ids, cancel)).getJSONArray("data").getJSONObject(0).getString("deductFee"));
        assertEquals(4, fnData("getOrderDetail", ref).getIntValue("order_status"));
        // Cancelling again does not fail the request; Fengniao's refusal appears as errMsg in the
        // result entry.
        assertEquals("订单已取消", postJson("/order/cancel", base(ids, cancel)).getJSONArray("data").getJSONObject(0).getString("errMsg"));

        // Confirming receipt still returns code "1" after the order has been cancelled.
        assertEquals("1", postJson("/order/confirm/goods", base(ids, new JSONObject().fluentPut("orderId", orderId))).getString("code"));
    }

    /**
     * 蜂鸟推送授权码到 /order/notify/fengniao/OauthCode，/fengniao/serverToken 用它换 token，订单接口随后可用
     */
    @Test
    void oauthCodeCallbackThenServerToken() throws Exception {
        // The test double posts the code to this app's callback on the running port, and the
        // callback stores it under "fengniao:<today's date>".
        String code = authorize("http://127.0.0.1:" + port + "/order/notify/fengniao/OauthCode");
        assertEquals(code, redis.opsForValue().get("fengniao:" + LocalDate.now()));
        // The stored code must have a TTL of at least 23 hours.
        assertTrue(redis.getExpire("fengniao:" + LocalDate.now(), TimeUnit.HOURS) >= 23);
        // serverToken takes no body; it reads the stored code and exchanges it.
        mvc.perform(post("/fengniao/serverToken")).andExpect(status().isOk());
        // getAmount works only if a token is now cached.
        assertTrue(fnData("getAmount", new JSONObject()).containsKey("balance_amount_cent"));
    }

    private void callback(String type, JSONObject param) throws Exception {
        // The endpoint expects business_data as a JSON string whose param field is itself a JSON
        // string, so the payload is serialized twice.
        JSONObject data = new JSONObject().fluentPut("callback_business_type", type).fluentPut("param", param.toJSONString());
        postJson("/order/notify/fengniao/orderShopCallback", new JSONObject().fluentPut("app_id", FN_APP)
                .fluentPut("timestamp", String.valueOf(System.currentTimeMillis())).fluentPut("signature", "s").fluentPut("business_data", data.toJSONString()));
    }

    private int count(String table, String where, Object... args) {
        // table and where are joined into the SQL text, while args bind to the ? placeholders in
        // the where clause.
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + where, Integer.class, args);
    }

    /**
     * 订单状态经公共流程（订单状态、状态记录、回调消息、推送业务方，推送的是系统状态）；订单号在 Redis 中时只有取消（4）照常处理；
     * 异常上报、出餐、门店状态、门店服务状态只记回调消息；未知类型不处理
     */
    @Test
    void callbacks() throws Exception {
        token();
        long[] ids = fnStation();
        String orderId = "FC" + uid();
        String deliveryId = placeOrder(ids, orderId);

        callback("orderStatusNotify", new JSONObject().fluentPut("order_id", Long.parseLong(deliveryId)).fluentPut("partner_order_code", orderId)
                .fluentPut("order_status", 20).fluentPut("carrier_driver_name", "王五").fluentPut("carrier_driver_phone", "13700000000"));
        JSONObject msg = receiver.next(10);
        assertEquals(orderId, msg.getString("orderId"));
        // The business side gets the system status 30 for Fengniao status 20, along with the rider
        // name and the delivery number.
        assertEquals(30, msg.getIntValue("orderStatus"));
        assertEquals("骑手接单-待取货", msg.getString("orderStatusDesc"));
        assertEquals("王五", msg.getString("dmName"));
        assertEquals(deliveryId, msg.getString("deliveryNo"));
        // The order table keeps Fengniao's own status 20, while the order_status history records
        // the system status 30.
        assertEquals(20, jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, orderId));
        assertEquals(30, jdbc.queryForObject("SELECT order_status FROM order_status WHERE order_id = ?", Integer.class, orderId));
        // The callback message for an order status update is stored under the partner order code.
        assertEquals(1, count("callback_msg", "msg_id = ? AND channel_type = 'feng_niao'", orderId));

        // 推送业务方后 execute 才删除处理期间的缓存，等它删完再放入
        await(() -> !redis.hasKey(orderId));
        // Setting the key by hand marks the order as in progress for one minute.
        redis.opsForValue().set(orderId, orderId, 1, TimeUnit.MINUTES);
        try {
            // Status 2 arrives while the key is present and is ignored; status 4, a cancellation,
            // is still processed.
            callback("orderStatusNotify", new JSONObject().fluentPut("partner_order_code", orderId).fluentPut("order_status", 2));
            callback("orderStatusNotify", new JSONObject().fluentPut("partner_order_code", orderId).fluentPut("order_status", 4));
            // Status 4 reaches the business side as 70, and waiting one more second yields
            // nothing, which shows that status 2 was never pushed.
            assertEquals(70, receiver.next(10).getIntValue("orderStatus"));
            assertNull(receiver.next(1));
            assertEquals(4, jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, orderId));
        } finally {
            // The key is deleted in finally so that it does not block later processing during its
            // one-minute TTL.
            redis.delete(orderId);
        }

        // Stripping non-digits from uid() and prefixing 9 gives a numeric store id that is unique
        // per run.
        String store = "9" + uid().replaceAll("\\D", "");
        callback("abnormalReportNotify", new JSONObject().fluentPut("order_id", Long.parseLong(deliveryId)).fluentPut("abnormal_code", "X"));
        callback("cookingFinishNotify", new JSONObject().fluentPut("order_id", Long.parseLong(deliveryId)).fluentPut("cooking_finish_time", 1L));
        callback("chainstoreStatusNotify", new JSONObject().fluentPut("chain_store_id", store).fluentPut("status", "1"));
        callback("chainstoreServiceStatusNotify", new JSONObject().fluentPut("out_shop_code", "OS" + store).fluentPut("option_type", 1L));
        callback("unknownNotify", new JSONObject().fluentPut("out_shop_code", "UN" + store));
        // The abnormal-report and cooking-finished messages are both stored under the Fengniao
        // order id, which gives 2.
        assertEquals(2, count("callback_msg", "msg_id = ?", deliveryId));
        // The store status message is stored under chain_store_id and keeps the status field in
        // its msg text.
        assertEquals(1, count("callback_msg", "msg_id = ? AND msg LIKE '%\"status\":\"1\"%'", store));
        // The service-status message is stored under out_shop_code.
        assertEquals(1, count("callback_msg", "msg_id = ?", "OS" + store));
        // The unknown type stores nothing.
        assertEquals(0, count("callback_msg", "msg_id = ?", "UN" + store));
    }
}
