/*
 * Exercises the UU channel through the unified order endpoints and checks the replies, the order
 * table and the messages pushed to the merchant. The first test follows one order from quote to
 * cancel and checks that a price token serves only one order. The second test places one order on
 * both UU and Shansong in a single /order/add call. It then feeds UU state callbacks through
 * notifyUu and checks the Redis gate, the retry after a 503 and the stored callback rows.
 */
package com.eltavel.api;

import com.eltavel.UuShansongTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * UU 渠道：同城统一入口（channelType "uu"）与 UU 回调 /order/notify/uu（UU 替身 18104）
 */
class UuOrderTest extends UuShansongTestSupport {

    @Test
    void uuOrderJobs_priceTokenServesOneOrder_cancelledOrderRefusesTipAndCancel() throws Exception {
        long station = station("郑州市");
        long sc = channel(station, "uu");
        assertEquals("uu", jdbc.queryForObject("SELECT type FROM station_channel WHERE station_channel_id = ?", String.class, sc));
        String orderId = "uu" + run;

        JsonNode quote = call("/order/valuation", base("uu", station, sc, order(orderId)));
        assertEquals(orderId, quote.get("originId").asText());
        int distance = quote.get("distance").asInt();
        // Expected UU price in yuan, to two decimals, is 10 for the first 3000 m plus 2 for each
        // started kilometre. For a distance of 4200, ceil(1.2)=2 gives "14.00".
        assertEquals(String.format("%.2f", 10 + 2 * Math.ceil((distance - 3000) / 1000.0)), quote.get("totalMoney").asText());

        Map<String, Object> add = order(orderId);
        add.put("deliveryId", quote.get("deliverId").asText());
        // The add carries the quote's token, total and pay amounts, and the stored row must also
        // record callbackUrl() as call_back.
        add.put("totalPrice", quote.get("totalMoney").asText());
        add.put("payMoney", quote.get("payMoney").asText());
        JsonNode added = call("/order/add", List.of(base("uu", station, sc, add))).get(0);
        String code = added.get("deliveryId").asText();
        assertEquals("uu", added.get("channelType").asText());
        Map<String, Object> row = jdbc.queryForMap("SELECT type, delivery_no, status, order_status, call_back FROM `order` WHERE order_id = ?", orderId);
        assertEquals(Map.of("type", "uu", "delivery_no", code, "status", 1, "order_status", 1, "call_back", callbackUrl()), row);

        // 同一个金额令牌再发单：UU 答错误码 1009，按该错误码的说明返回，不再落单
        JsonNode again = call("/order/add", List.of(base("uu", station, sc, add))).get(0);
        assertEquals("金额令牌无效或已使用，请重新计算订单价格", again.get("errMsg").asText());
        // After the rejected repeat, exactly one order row must remain for the order id.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM `order` WHERE order_id = ?", Integer.class, orderId));

        call("/order/tip_add", base("uu", station, sc, Map.of("deliveryId", code, "tips", 3)));
        // Confirming goods answers false before any courier progress; in the second test it
        // answers true once state 10 has arrived.
        assertFalse(call("/order/confirm/goods", base("uu", station, sc, Map.of("orderId", orderId))).asBoolean());
        Map<String, Object> cancel = Map.of("orderId", orderId, "deliveryId", code, "reason", "不要了");
        // A successful cancel leaves errMsg null, and after it the tip and a second cancel are
        // both refused.
        assertTrue(call("/order/cancel", base("uu", station, sc, cancel)).get(0).get("errMsg").isNull());

        JsonNode tip = answer("/order/tip_add", base("uu", station, sc, Map.of("deliveryId", code, "tips", 3)));
        assertEquals("0", tip.get("code").asText());
        assertEquals("订单已取消，不能支付小费", tip.get("msg").asText());
        assertEquals("订单已取消", call("/order/cancel", base("uu", station, sc, cancel)).get(0).get("errMsg").asText());
    }

    @Test
    void uuCallbacks_grabCancelsShansongOrder_onlyCancelPassesRedisGate_receivedConfirms() throws Exception {
        long station = station("郑州市");
        long uu = channel(station, "uu");
        long ss = channel(station, "ss");
        String orderId = "uc" + run;
        List<Map<String, Object>> adds = new ArrayList<>();
        // Quotes are taken for each channel and collected in the same order, so the combined
        // /order/add answers with UU at index 0 and Shansong at index 1.
        for (Object[] c : new Object[][]{{"uu", uu}, {"ss", ss}}) {
            JsonNode quote = call("/order/valuation", base((String) c[0], station, (Long) c[1], order(orderId)));
            Map<String, Object> add = order(orderId);
            add.put("deliveryId", quote.get("deliverId").asText());
            add.put("totalPrice", quote.get("totalMoney").asText());
            adds.add(base((String) c[0], station, (Long) c[1], add));
        }
        JsonNode added = call("/order/add", adds);
        String code = added.get(0).get("deliveryId").asText();
        String ssNo = added.get(1).get("deliveryId").asText();

        // UU state 3 is pushed to the merchant as orderStatus 30 with the courier name and the UU
        // station channel id.
        notifyUu(code, orderId, 3);
        JsonNode msg = pushed(orderId);
        assertEquals(List.of(30, "uu", code, "王师傅", "" + uu), List.of(msg.get("orderStatus").asInt(),
                msg.get("channelType").asText(), msg.get("deliveryNo").asText(), msg.get("dmName").asText(),
                msg.get("stationChannelId").asText()));
        // 跑男抢单后，同一订单在闪送的配送单已被取消
        Map<String, Object> cancelSs = Map.of("orderId", orderId, "deliveryId", ssNo);
        assertEquals("订单已取消", call("/order/cancel", base("ss", station, ss, cancelSs)).get(0).get("errMsg").asText());
        settled(orderId);

        // 订单正在处理（Redis 里有订单号）时，只有取消回调被处理
        redis.opsForValue().set(orderId, orderId, 1, TimeUnit.MINUTES);
        // With the order id held in Redis, state 4 is dropped and only the -1 cancel is pushed, as
        // orderStatus 70.
        notifyUu(code, orderId, 4);
        notifyUu(code, orderId, -1);
        assertEquals(70, pushed(orderId).get("orderStatus").asInt());
        settled(orderId);
        // 业务方第一次答 503：再推一次
        receiver.answers.add(new Object[]{503, "busy"});
        // State 10 is pushed as orderStatus 80, and the queued 503 makes the same message arrive
        // twice. Afterwards three callbacks (3, -1, 10) are stored and the order row ends at 10.
        notifyUu(code, orderId, 10);
        assertEquals(80, pushed(orderId).get("orderStatus").asInt());
        assertEquals(80, pushed(orderId).get("orderStatus").asInt());
        assertEquals(List.of(3, -1, 10), statuses(orderId));
        assertEquals(10, jdbc.queryForObject("SELECT order_status FROM `order` WHERE delivery_no = ?", Integer.class, code));
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM callback_msg WHERE msg_id = ? AND channel_type = 'uu'", Integer.class, orderId));
        assertTrue(call("/order/confirm/goods", base("uu", station, uu, Map.of("orderId", orderId))).asBoolean());
    }

    private void notifyUu(String code, String orderId, int state) throws Exception {
        String data = JSON.writeValueAsString(Map.of("order_code", code, "origin_id", orderId, "state", state,
                "state_text", "状态" + state, "driver_name", "王师傅", "driver_mobile", "13700000000", "driver_jobnum", "J1"));
        // The callback JSON is sent in the form parameter "data", not in the request body, and the
        // reply is not checked.
        mvc.perform(post("/order/notify/uu").param("data", data)).andReturn();
    }
}
