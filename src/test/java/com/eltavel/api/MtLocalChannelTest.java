/*
 * Tests the mt_local channel end to end against the Meituan test double: stations through
 * /shop_info, orders through /order, and Meituan callbacks at /order/notify/mt/local, with stdout
 * captured by OutputCaptureExtension. Each instance draws its own random merchantId, and station()
 * sets up credentials, saves a station, opens its mt_local channel and saves it again. Callbacks
 * are acknowledged at once and processed asynchronously. The tests therefore wait for the pushed
 * message on a Receiver and for the order-id key in Redis to disappear before checking the
 * database or sending the next callback.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.MeituanTestSupport;
import com.eltavel.SharedTestSupport.Receiver;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static com.eltavel.SharedTestSupport.OPERATED;
import static com.eltavel.SharedTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 同城渠道 mt_local：/shop_info 门店、/order 订单与美团回调 /order/notify/mt/local（替身 Meituan 在 127.0.0.21:443）
 */
@ExtendWith(OutputCaptureExtension.class)
class MtLocalChannelTest extends MeituanTestSupport {

    static final String NOTIFY = "/order/notify/mt/local";

    /**
     * JUnit creates a new instance for each test, so each test draws its own merchant id from
     * [1,000,000,000, 9,000,000,000).
     */
    final long merchantId = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);

    MockHttpServletRequestBuilder body(String url, Object body) {
        return post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body));
    }

    /**
     * Unlike the Fengniao envelope, this one carries only stationChannelId, without
     * stationCommonId.
     */
    JSONObject base(long stationChannelId, JSONObject dto) {
        return new JSONObject().fluentPut("merchantId", merchantId).fluentPut("channelType", "mt_local")
                .fluentPut("stationChannelId", stationChannelId).fluentPut("dto", dto);
    }

    /** 美团渠道身份、门店与门店在美团的渠道，返回 [stationCommonId, stationChannelId] */
    long[] station() throws Exception {
        mtLocalCredentials(merchantId);
        JSONObject station = new JSONObject().fluentPut("merchantId", merchantId).fluentPut("channelType", "mt_local").fluentPut("name", "测试门店")
                .fluentPut("contactName", "张三").fluentPut("phone", "13800000000").fluentPut("province", "北京市").fluentPut("city", "北京市")
                .fluentPut("area", "朝阳区").fluentPut("address", "望京街 9 号").fluentPut("lng", "116.398419").fluentPut("lat", "39.985005");
        // The first save creates the station and returns its stationCommonId.
        long sc = json(body("/shop_info/save", station)).getJSONObject("data").getLongValue("stationCommonId");
        JSONObject channel = json(body("/shop_info/channel_save", new JSONObject().fluentPut("merchantId", merchantId)
                .fluentPut("channelType", "mt_local").fluentPut("commonId", sc).fluentPut("goodsType", 60)));
        assertEquals("1", channel.getString("code"), channel.toJSONString());
        long stationChannelId = channel.getJSONObject("data").getLongValue("stationChannelId");
        // For mt_local, origin_shop_id is this system's own stationCommonId.
        assertEquals(String.valueOf(sc), jdbc.queryForObject("select origin_shop_id from station_channel where station_channel_id = ?", String.class, stationChannelId));
        // 已有门店再保存：推送到美团（shop/update）
        assertEquals("1", json(body("/shop_info/save", station.fluentPut("stationCommonId", sc).fluentPut("name", "测试门店二"))).getString("code"));
        // The second save, described in the comment above it, must also return code "1" before the
        // ids are returned.
        return new long[]{sc, stationChannelId};
    }

    /**
     * The default callback URL is replaced with a Receiver URL in the tests that need to read
     * pushes.
     */
    JSONObject goods(String orderId) {
        return new JSONObject().fluentPut("orderId", orderId).fluentPut("receiverName", "李四").fluentPut("receiverPhone", "13900000000")
                .fluentPut("cityName", "北京市").fluentPut("area", "朝阳区").fluentPut("toAddress", "酒仙桥路 1 号")
                .fluentPut("toLng", "116.49").fluentPut("toLat", "39.97").fluentPut("cargoWeight", "3").fluentPut("cargoPrice", "30")
                .fluentPut("totalPrice", "30").fluentPut("callback", "http://127.0.0.1:9/none");
    }

    @Test
    void shopAndOrders() throws Exception {
        long[] ids = station();
        String orderId = "MT" + uid();
        JSONObject quote = json(body("/order/valuation", base(ids[1], goods(orderId)))).getJSONObject("data");
        // 约 7.9 公里、3 公斤：5 + 5 + 4
        assertEquals("14.00", quote.getString("totalMoney"));
        // The distance is reported in metres, as a string.
        assertEquals("7980", quote.getString("distance"));

        JSONArray added = json(body("/order/add", List.of(base(ids[1], goods(orderId))))).getJSONArray("data");
        String peisongId = added.getJSONObject(0).getString("deliveryId");
        // The local order is found through the Meituan delivery id stored as delivery_no.
        Map<String, Object> order = jdbc.queryForMap("select * from `order` where delivery_no = ?", peisongId);
        assertEquals(orderId, order.get("order_id"));
        assertEquals("mt_local", order.get("type"));

        JSONObject tip = json(body("/order/tip_add", base(ids[1], new JSONObject().fluentPut("deliveryId", peisongId).fluentPut("tips", 2))));
        // On this channel, tip_add returns only a message that no order pricing interface exists.
        assertEquals("美团配送没有订单计价接口", tip.getString("msg"));

        JSONObject confirm = base(ids[1], new JSONObject().fluentPut("orderId", orderId));
        // Confirming receipt returns data false on this channel.
        assertEquals(false, json(body("/order/confirm/goods", confirm)).getBoolean("data"));

        JSONObject cancel = base(ids[1], new JSONObject().fluentPut("orderId", orderId).fluentPut("deliveryId", peisongId).fluentPut("code", 101));
        JSONArray canceled = json(body("/order/cancel", cancel)).getJSONArray("data");
        assertEquals(1, canceled.size());
        // The first cancel yields one entry with no errMsg.
        assertEquals(null, canceled.getJSONObject(0).getString("errMsg"));
        // 替身按订单状态应答：已取消的订单不能再取消
        assertEquals("订单当前状态不可取消", json(body("/order/cancel", cancel)).getJSONArray("data").getJSONObject(0).getString("errMsg"));
    }

    @Test
    void callbackMessageTypes() throws Exception {
        long[] ids = station();
        try (Receiver receiver = new Receiver(OPERATED)) {
            String orderId = "MT" + uid();
            // The callback points at the Receiver so that pushes for this order can be awaited.
            String peisongId = json(body("/order/add", List.of(base(ids[1], goods(orderId).fluentPut("callback", receiver.url()))))).getJSONArray("data").getJSONObject(0).getString("deliveryId");
            JSONObject status = new JSONObject().fluentPut("delivery_id", "1").fluentPut("mt_peisong_id", peisongId).fluentPut("order_id", orderId)
                    .fluentPut("status", 20).fluentPut("courier_name", "王五");

            // A callback signed with the wrong key is refused with the signature message.
            assertEquals("美团回调签名校验不通过！", failure(mtCallback(NOTIFY, 19101, status, "wrong-key")));

            // Code 0 only acknowledges receipt; the status update runs asynchronously.
            assertEquals(0, json(mtCallback(NOTIFY, 19101, status, null)).getIntValue("code"));
            // 异步流程写完记录后回调商户，回调期间对订单加锁：等回调到达、锁释放后再查、再推下一条
            assertEquals(orderId, receiver.next(10).getString("orderId"));
            await(() -> !redis.hasKey(orderId));
            assertEquals(20, jdbc.queryForObject("select order_status from `order` where delivery_no = ?", Integer.class, peisongId));
            // On this channel the order table and the order_status history both record Meituan's
            // status 20.
            assertEquals(1, count("select count(*) from order_status where delivery_no = ? and order_status = 20", peisongId));

            // 同一订单号正在别的渠道处理（Redis 有锁）时，非取消消息不处理，取消消息照常处理
            redis.opsForValue().set(orderId, orderId, Duration.ofMinutes(1));
            try {
                // Status 30 is still acknowledged with code 0 while the key is held, but it is
                // skipped.
                assertEquals(0, json(mtCallback(NOTIFY, 19101, status.fluentPut("status", 30), null)).getIntValue("code"));
                json(mtCallback(NOTIFY, 19101, status.fluentPut("status", 99), null));
                // Status 99 is processed despite the key, so the test polls until the async flow
                // writes it.
                await(() -> jdbc.queryForObject("select order_status from `order` where delivery_no = ?", Integer.class, peisongId) == 99);
                // The skipped status 30 leaves no history row.
                assertEquals(0, count("select count(*) from order_status where delivery_no = ? and order_status = 30", peisongId));
            } finally {
                redis.delete(orderId);
            }
            // The push for the processed status 99 arrives; the test then waits for the key to
            // clear again.
            assertEquals(orderId, receiver.next(10).getString("orderId"));
            await(() -> !redis.hasKey(orderId));

            JSONObject exception = new JSONObject().fluentPut("delivery_id", "1").fluentPut("mt_peisong_id", peisongId).fluentPut("order_id", orderId)
                    .fluentPut("exception_id", "e1").fluentPut("exception_code", "10001").fluentPut("exception_descr", "顾客电话关机");
            json(mtCallback(NOTIFY, 19102, exception, null));
            // An exception callback is recorded in order_status with its exception_code, 10001, as
            // the status.
            assertEquals(1, count("select count(*) from order_status where delivery_no = ? and order_status = 10001", peisongId));

            String shopId = String.valueOf(ids[0]);
            // The three shop callback types each store one callback_msg under shop_id, which gives
            // the count of 3.
            int[] shopTypes = {19103, 19104, 19105};
            for (int type : shopTypes) {
                JSONObject shop = new JSONObject().fluentPut("shop_id", shopId).fluentPut("status", 20).fluentPut("delivery_service_code", 4011).fluentPut("delivery_risk_level", 1);
                assertEquals(0, json(mtCallback(NOTIFY, type, shop, null)).getIntValue("code"));
            }
            assertEquals(3, count("select count(*) from callback_msg where msg_id = ? and channel_type = 'mt_local'", shopId));

            JSONObject unknownType = json(mtCallback(NOTIFY, 19999, new JSONObject().fluentPut("shop_id", shopId), null));
            // An unknown message type is answered with code 1 rather than 0.
            assertEquals(1, unknownType.getIntValue("code"));
            // 未知订单：照常应答，异步处理时查不到订单，不写任何记录
            assertEquals(0, json(mtCallback(NOTIFY, 19101, status.fluentPut("order_id", "none" + uid()).fluentPut("status", 20), null)).getIntValue("code"));
        }
    }

    /** 订单状态推送经异步流程推给下单时的回调地址：接单(20)、取货(30) 为系统状态 30、50；接单时取消同一订单在其它渠道的配送单 */
    @Test
    void orderStatusReachesTheMerchant(CapturedOutput output) throws Exception {
        try (Receiver receiver = new Receiver(OPERATED)) {
            long[] ids = station();
            String orderId = "MT" + uid();
            String peisongId = json(body("/order/add", List.of(base(ids[1], goods(orderId).fluentPut("callback", receiver.url())))))
                    .getJSONArray("data").getJSONObject(0).getString("deliveryId");
            String dadaNo = "DD" + uid();
            // A dada channel and a dada order with the same order id make this order also exist on
            // another channel.
            jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, third_merchant_id, status) VALUES (?,'dada','a','s','m',1)", merchantId);
            jdbc.update("INSERT INTO `order` (order_id, organ_id, delivery_no, merchant_id, station_channel_id, type, status, order_status) VALUES (?,?,?,?,0,'dada',1,0)",
                    orderId, orderId, dadaNo, merchantId);
            JSONObject status = new JSONObject().fluentPut("delivery_id", "1").fluentPut("mt_peisong_id", peisongId).fluentPut("order_id", orderId);

            json(mtCallback(NOTIFY, 19101, status.fluentPut("status", 20), null));
            JSONObject grabbed = receiver.next(10);
            assertEquals(orderId, grabbed.getString("orderId"));
            assertEquals(30, grabbed.getIntValue("orderStatus"));
            assertEquals(peisongId, grabbed.getString("deliveryNo"));
            // The log line with the dada delivery number shows that the rider acceptance acted on
            // the other channel's delivery.
            assertTrue(output.getOut().contains("deliveryNo:" + dadaNo));
            await(() -> !redis.hasKey(orderId));

            json(mtCallback(NOTIFY, 19101, status.fluentPut("status", 30), null));
            // Meituan status 30, picked up, reaches the merchant as system status 50.
            assertEquals(50, receiver.next(10).getIntValue("orderStatus"));
        }
    }

    /**
     * Runs a count query that has exactly one bound parameter.
     */
    int count(String sql, Object arg) {
        return jdbc.queryForObject(sql, Integer.class, arg);
    }
}
