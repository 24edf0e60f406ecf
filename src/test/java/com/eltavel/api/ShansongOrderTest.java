/*
 * Drives the Shansong channel end to end through MockMvc and checks the results both in the
 * replies and in database rows read with jdbc. Each test sets up a station with station(...) and
 * opens the "ss" channel with channel(...). It then quotes with /order/valuation, places with
 * /order/add and acts on the delivery number that the add returns. The callback test also sets a
 * Redis key to hold back business pushes. The direct /shansong/order endpoints are tested
 * separately: body() adds the merchant identity and ss() requires status 200.
 */
package com.eltavel.api;

import com.eltavel.UuShansongTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 闪送：同城统一入口（channelType "ss"）、门店推送、回调 /order/notify/shansong 与 /shansong/order 接口（闪送替身 18105）
 */
class ShansongOrderTest extends UuShansongTestSupport {

    @Test
    void shopJobs_channelSaveCreatesStore_stationSavePushesEdit_refusedStoreSavesNoChannel() throws Exception {
        long station = station("郑州市");
        long sc = channel(station, "ss");
        // Saving the channel must register a store, so origin_shop_id must be all digits and
        // goods_type must be stored as 13.
        Map<String, Object> row = jdbc.queryForMap("SELECT origin_shop_id, goods_type FROM station_channel WHERE station_channel_id = ?", sc);
        assertTrue(row.get("origin_shop_id").toString().matches("\\d+"), row.toString());
        assertEquals(13, row.get("goods_type"));

        // Saving the station again in the same city pushes a store edit, and the reply code "1" is
        // the success case.
        assertEquals("1", shop(station, "郑州市").get("code").asText());
        // 改到闪送未开通的城市：闪送拒绝门店修改，保存门店答失败
        assertEquals("门店修改失败", shop(station, "拉萨市").get("msg").asText());

        long far = station("拉萨市");
        // answer(...) is used instead of call(...) wherever the failure reply itself is checked,
        // here for code "0" and the geofence message.
        JsonNode refused = answer("/shop_info/channel_save", channelReq(far, "ss"));
        assertEquals(List.of("0", "该地区目前地理围栏限制，暂不提供服务"), List.of(refused.get("code").asText(), refused.get("msg").asText()));
        // A refused store must leave no station_channel row for the station.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM station_channel WHERE station_common_id = ?", Integer.class, far));
    }

    @Test
    void ssOrderJobs_orderRowInsertedThenUpdated_cancelledOrderRefusesTipAndConfirm() throws Exception {
        long station = station("郑州市");
        long sc = channel(station, "ss");
        String orderId = "ss" + run;
        JsonNode quote = call("/order/valuation", base("ss", station, sc, order(orderId)));
        int distance = quote.get("distance").asInt();
        // Expected price in fen is 1200 for the first 3000 m plus 200 for each started kilometre
        // beyond. For a distance of 4500, ceil(1.5)=2 gives 1600, so totalMoney and payMoney must
        // both read "16". The division by 100 is exact because 1200 plus multiples of 200 is
        // always a multiple of 100.
        int fen = 1200 + 200 * (int) Math.ceil((distance - 3000) / 1000.0);
        assertEquals(List.of(orderId, "" + fen / 100, "" + fen / 100), List.of(quote.get("originId").asText(),
                quote.get("totalMoney").asText(), quote.get("payMoney").asText()));

        String ssNo = place(station, sc, orderId, quote.get("deliverId").asText()).get("deliveryId").asText();
        // The number returned by /order/add is the channel's own order number and must differ from
        // the deliverId token of the quote.
        assertNotEquals(quote.get("deliverId").asText(), ssNo);
        Map<String, Object> row = jdbc.queryForMap("SELECT type, delivery_no, status, order_status FROM `order` WHERE order_id = ?", orderId);
        assertEquals(Map.of("type", "ss", "delivery_no", ssNo, "status", 1, "order_status", 1), row);

        call("/order/tip_add", base("ss", station, sc, Map.of("deliveryId", ssNo, "tips", 2)));
        // Confirming goods succeeds while the order is live. After the cancel below answers
        // deductFee "0", both a tip and a confirm are refused with their own messages.
        assertTrue(call("/order/confirm/goods", base("ss", station, sc, Map.of("orderId", orderId))).asBoolean());
        Map<String, Object> cancel = Map.of("orderId", orderId, "deliveryId", ssNo);
        assertEquals("0", call("/order/cancel", base("ss", station, sc, cancel)).get(0).get("deductFee").asText());
        assertEquals("订单当前状态不能加价", answer("/order/tip_add", base("ss", station, sc, Map.of("deliveryId", ssNo, "tips", 2))).get("msg").asText());
        assertEquals("订单已取消", answer("/order/confirm/goods", base("ss", station, sc, Map.of("orderId", orderId))).get("msg").asText());

        // 闪送拒绝提交时，先写入的订单行留在未成功状态
        String lost = "sx" + run;
        // TDH0 was never quoted, so the submission fails and the channel's error text comes back
        // in errMsg.
        assertEquals("订单不存在，请先计价", place(station, sc, lost, "TDH0").get("errMsg").asText());
        row = jdbc.queryForMap("SELECT delivery_no, status, order_status FROM `order` WHERE order_id = ?", lost);
        assertEquals(Map.of("delivery_no", "ss not yet success", "status", 0, "order_status", 9999), row);
    }

    @Test
    void ssCallbacks_reachBusiness_onlyCancelPassesRedisGate() throws Exception {
        long station = station("郑州市");
        long sc = channel(station, "ss");
        String orderId = "sc" + run;
        JsonNode quote = call("/order/valuation", base("ss", station, sc, order(orderId)));
        String ssNo = place(station, sc, orderId, quote.get("deliverId").asText()).get("deliveryId").asText();

        // The status 30 callback must be acknowledged with status 200 and data "ok". It must reach
        // the merchant as orderStatus 30 with the courier name and the station channel id.
        JsonNode reply = notifySs(orderId, ssNo, 30, null);
        assertEquals(List.of(200, "ok"), List.of(reply.get("status").asInt(), reply.get("data").asText()));
        JsonNode msg = pushed(orderId);
        assertEquals(List.of(30, "ss", ssNo, "赵师傅", "" + sc), List.of(msg.get("orderStatus").asInt(),
                msg.get("channelType").asText(), msg.get("deliveryNo").asText(), msg.get("dmName").asText(),
                msg.get("stationChannelId").asText()));
        settled(orderId);

        // While the order id exists as a Redis key, the 40 callback is dropped and only the 60
        // cancel passes. The merchant then sees orderStatus 70 with the abort reason, only 30 and
        // 60 are recorded, and the order row ends at 60.
        redis.opsForValue().set(orderId, orderId, 1, TimeUnit.MINUTES);
        notifySs(orderId, ssNo, 40, null);
        notifySs(orderId, ssNo, 60, "因客户取消");
        msg = pushed(orderId);
        assertEquals(List.of(70, "因客户取消"), List.of(msg.get("orderStatus").asInt(), msg.get("cancelReason").asText()));
        assertEquals(List.of(30, 60), statuses(orderId));
        assertEquals(60, jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, orderId));
    }

    @Test
    void shansongApi() throws Exception {
        Map<String, Object> store = body(Map.of("storeName", "门店" + run, "cityName", "郑州市", "address", "郑州市金水区",
                "addressDetail", "花园路1号", "latitude", "34.753", "longitude", "113.632", "phone", "13800000000",
                "goodType", 13, "operationType", "1"));
        String storeId = ss(post("/shansong/order/storeOperation"), store).asText();

        Map<String, Object> calc = body(Map.of("cityName", "郑州市", "storeId", storeId, "appointType", 0,
                "sender", Map.of("fromAddress", "郑州市金水区", "fromSenderName", "张三", "fromMobile", "13800000000",
                        "fromLatitude", "34.753", "fromLongitude", "113.632"),
                "receiverList", List.of(Map.of("orderNo", "sa" + run, "toAddress", "郑州市金水区", "toMobile", "13900000000",
                        "toLatitude", "34.786", "toLongitude", "113.666", "goodType", 13, "weight", "7", "additionFee", 200))));
        JsonNode fee = ss(post("/shansong/order/calculate"), calc);
        int extraKm = (int) Math.ceil((fee.get("totalDistance").asInt() - 3000) / 1000.0);
        // For a totalDistance of 5200, extraKm is ceil(2.2)=3, so the expected totalAmount is 1200
        // + 600 + 400 + 200 = 2400.
        assertEquals(1200 + 200 * extraKm + 2 * 200 + 200, fee.get("totalAmount").asInt());

        Map<String, Object> who = body(Map.of());
        // orderAdd takes the orderNumber from the calculate step as issOrderNo. It returns the
        // channel's order number, which the tip and cancel calls then use.
        String ssNo = ss(post("/shansong/order/orderAdd").param("issOrderNo", fee.get("orderNumber").asText()), who)
                .get("orderNumber").asText();
        ss(post("/shansong/order/addTip").param("issOrderNo", ssNo).param("additionAmount", "300"), who);
        assertEquals(0, ss(post("/shansong/order/orderCanel").param("issOrderNo", ssNo), who).get("deductAmount").asInt());
        assertTrue(ss(get("/shansong/order/cityLists"), who).toString().contains("\"郑州市\""));

        // logisticsConfigInfo is read without the ss() wrapper and must report the configured
        // hosts for both channels.
        JsonNode config = perform(get("/shansong/order/logisticsConfigInfo")).get("data");
        assertEquals(List.of("http://127.0.0.1:18105", "http://127.0.0.1:18104"),
                List.of(config.get("shansong").get("host").asText(), config.get("uu").get("host").asText()));
    }

    /** 发单（/order/add），返回该渠道的结果 */
    private JsonNode place(long station, long sc, String orderId, String deliverId) throws Exception {
        Map<String, Object> add = order(orderId);
        add.put("deliveryId", deliverId);
        // /order/add takes a list of channel entries and answers with one result per entry, so the
        // single result is at index 0.
        return call("/order/add", List.of(base("ss", station, sc, add))).get(0);
    }

    private JsonNode notifySs(String orderId, String ssNo, int status, String abortReason) throws Exception {
        // Map.of rejects null values, so the optional abortReason is put into a HashMap copy
        // afterwards; null is sent when there is no reason.
        Map<String, Object> callback = new HashMap<>(Map.of("orderNo", orderId, "issOrderNo", ssNo, "status", status,
                "courier", Map.of("name", "赵师傅", "mobile", "13600000000")));
        callback.put("abortReason", abortReason);
        return answer("/order/notify/shansong", callback);
    }

    /** /shansong/order 的请求体：带上商户号与渠道（身份注入） */
    private Map<String, Object> body(Map<String, Object> fields) {
        Map<String, Object> body = new HashMap<>(fields);
        body.put("merchantId", merchantId);
        body.put("channelType", "ss");
        return body;
    }

    /** 调 /shansong/order：闪送应答 status 200，返回 data */
    private JsonNode ss(org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request, Object body) throws Exception {
        JsonNode response = perform(request.contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body)));
        // The whole response is used as the assertion message, so a non-200 reply shows its
        // content.
        assertEquals(200, response.get("status").asInt(), response.toString());
        return response.get("data");
    }
}
