/*
 * Drives the same-city order endpoints and the Dada callback path through the request helpers
 * inherited from DadaTestSupport. Each test first sets up credentials, a Dada station and a fresh
 * business order id, then calls valuation, add, tip, cancel, confirm, feed or notify. A stub
 * channel "x_test" is registered once for the class, and its cancel requests are collected in a
 * shared thread-safe list so tests can see cancellations made by the app on other threads.
 * Callback handling runs asynchronously, so those tests poll with await on captured log output,
 * database rows, Redis keys or a receiver's list instead of asserting at once.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.DadaTestSupport;
import com.eltavel.SharedTestSupport.Receiver;
import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderAddRespDTO;
import com.eltavel.business.dto.local.OrderAddTipsReqDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.dto.local.OrderCalculateRespDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderCancelRespDTO;
import com.eltavel.business.dto.local.OrderConfirmReqDTO;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.util.HttpUtils;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;

import static com.eltavel.SharedTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 同城订单（达达渠道）与达达回调的公共处理
 */
@ExtendWith(OutputCaptureExtension.class)
class DadaOrderTest extends DadaTestSupport {

    /** 另一个同城渠道（测试用）：记录收到的取消 */
    static final List<OrderBaseReqDTO<OrderCancelReqDTO>> otherCancels = new CopyOnWriteArrayList<>();

    /**
     * Used to pre-set the per-order lock (key and value both the order id) and to check that the
     * app removes it after handling a callback.
     */
    @Autowired
    private StringRedisTemplate redis;

    /**
     * Static and run once per class, because ChannelFactory registration is global and would
     * otherwise be repeated for every test.
     */
    @BeforeAll
    static void registerOtherChannel() {
        // Every operation of the stub answers an error except cancel, so only cross-channel
        // cancellation can reach it successfully.
        ChannelFactory.register("x_test", new IOrder() {
            public void channelInit() {
            }

            public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> req) {
                return BaseResponse.error("-");
            }

            public BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> req) {
                return BaseResponse.error("-");
            }

            public BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> req) {
                return BaseResponse.error("-");
            }

            // Records the full envelope so tests can check the delivery number, reason code, order
            // id and channel type the app sent.
            public BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> req) {
                otherCancels.add(req);
                return BaseResponse.success(new OrderCancelRespDTO());
            }

            public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> req) {
                return BaseResponse.error("-");
            }
        });
    }

    /**
     * Request envelope for the dada channel; ids[0] is the station common id and ids[1] the
     * station channel id, in the order dadaStation returns them.
     */
    private JSONObject base(long[] ids, Object dto) {
        return new JSONObject().fluentPut("channelType", "dada").fluentPut("merchantId", merchantId)
                .fluentPut("stationCommonId", ids[0]).fluentPut("stationChannelId", ids[1]).fluentPut("dto", dto);
    }

    /**
     * Fixed goods and receiver data; placeOrder sends the same values to valuation and to add, so
     * the order matches the quote it was priced on.
     */
    private JSONObject goods(String orderId) {
        return new JSONObject().fluentPut("orderId", orderId).fluentPut("goodsTypeCode", 60).fluentPut("cityName", "上海市")
                .fluentPut("area", "静安区").fluentPut("cargoPrice", "50").fluentPut("totalPrice", "50")
                .fluentPut("receiverName", "李四").fluentPut("receiverPhone", "13900000000").fluentPut("toAddress", "南京西路100号")
                .fluentPut("toLng", "121.4500").fluentPut("toLat", "31.2300").fluentPut("cargoWeight", 2).fluentPut("cargoNum", 1);
    }

    /** 询价后按询价的配送单号发单，返回配送单号 */
    private String placeOrder(long[] ids, String orderId, String callback) throws Exception {
        // The quote's deliverId field is passed back as deliveryId on add, which ties the order to
        // that quote.
        String deliveryId = postJson("/order/valuation", base(ids, goods(orderId))).getJSONObject("data").getString("deliverId");
        JSONObject dto = goods(orderId).fluentPut("deliveryId", deliveryId).fluentPut("callback", callback);
        // Add takes a list of envelopes and answers with one data element per envelope; only one
        // is sent here.
        JSONArray res = postJson("/order/add", List.of(base(ids, dto))).getJSONArray("data");
        // Add must echo the quoted id, so the value returned to every caller is both the quote id
        // and the order's delivery number.
        assertEquals(deliveryId, res.getJSONObject(0).getString("deliveryId"));
        return deliveryId;
    }

    /**
     * Callback URL pointing back at the running app's own /order/notify/mock endpoint, whose log
     * line dadaNotifyRunsThePipeline waits for.
     */
    private String mock() {
        return "http://127.0.0.1:" + port + "/order/notify/mock";
    }

    /**
     * Sets the status the Dada simulator on port 18101 holds for this order, keyed by source_id
     * "src" + merchantId and order_id. It does not go through the app; later tip, cancel and
     * confirm calls get their answer from this state.
     */
    private void dadaStatus(String orderId, int status) throws Exception {
        HttpUtils.postJson("http://127.0.0.1:18101/sim/order/status", new JSONObject().fluentPut("source_id", "src" + merchantId)
                .fluentPut("order_id", orderId).fluentPut("order_status", status).toJSONString());
    }

    /**
     * Posts a Dada-shaped callback to the app; only order_id and order_status vary between calls,
     * and the rider fields are fixed.
     */
    private void notifyDada(String orderId, int status) throws Exception {
        postJson("/order/notify/dada", new JSONObject().fluentPut("client_id", "c").fluentPut("order_id", orderId)
                .fluentPut("order_status", status).fluentPut("update_time", 1700000000L).fluentPut("signature", "s")
                .fluentPut("dm_id", 1).fluentPut("dm_name", "王五").fluentPut("dm_mobile", "13700000000"));
    }

    /**
     * Counts status-history rows at a system status code; these are the app's codes, not Dada's
     * (Dada status 2 is recorded as 30 in dadaNotifyRunsThePipeline).
     */
    private int statusRows(String orderId, int sysStatus) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM order_status WHERE order_id = ? AND order_status = ?", Integer.class, orderId, sysStatus);
    }

    /**
     * Adds a second delivery of the same business order on the x_test channel. Credentials come
     * first so the merchant has that channel open.
     */
    private void otherChannelOrder(String orderId, String deliveryNo) {
        credentials("x_test");
        jdbc.update("INSERT INTO `order` (order_id, organ_id, delivery_no, merchant_id, station_channel_id, type, status, order_status) VALUES (?,?,?,?,0,'x_test',1,0)",
                orderId, orderId, deliveryNo, merchantId);
    }

    /**
     * Quotes 6.00, then checks that add stored the row: delivery number, organ_id equal to the
     * order id, merchant, station channel, order_status 1 and the callback URL.
     */
    @Test
    void valuationAndAddRecordTheOrder() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();

        JSONObject quote = postJson("/order/valuation", base(ids, goods(orderId))).getJSONObject("data");
        assertEquals("6.00", quote.getString("payMoney"));
        assertEquals(orderId, quote.getString("originId"));

        String deliveryId = placeOrder(ids, orderId, mock());
        Map<String, Object> row = jdbc.queryForMap("SELECT order_id, organ_id, delivery_no, merchant_id, station_channel_id, order_status, call_back FROM `order` WHERE order_id = ? AND type = 'dada'", orderId);
        assertEquals(deliveryId, row.get("delivery_no"));
        assertEquals(orderId, row.get("organ_id"));
        assertEquals(merchantId, ((Number) row.get("merchant_id")).longValue());
        assertEquals(ids[1], ((Number) row.get("station_channel_id")).longValue());
        assertEquals(1, row.get("order_status"));
        assertEquals(mock(), row.get("call_back"));
    }

    /** 多方询价：门店开通的每个同城渠道各报一次价，按金额数值标出最低价（6.00 低于 28.00）；报价失败的渠道不算最低价 */
    @Test
    void valuationMutiMarksTheCheapest() throws Exception {
        credentials("dada");
        // Two stations at different longitudes; only the near one's ids are sent, and the far one
        // supplies a second Dada shop id.
        long[] near = dadaStation("121.4737", "31.2304");
        long[] far = dadaStation("121.6000", "31.2304");
        // Channel ids for the two extra rows are taken just above the far station's channel id.
        long second = far[1] + 1;
        // Extra dada channel on the near station that quotes through the far station's shop.
        jdbc.update("INSERT INTO station_channel (station_channel_id, station_common_id, merchant_id, type, origin_shop_id, goods_type, logistics_type, status) VALUES (?,?,?,'dada',?,60,'TC',1)",
                second, near[0], merchantId, String.valueOf(far[0]));
        // Third dada channel whose shop id "NO_SHOP" was never opened at Dada, so its quote fails.
        jdbc.update("INSERT INTO station_channel (station_channel_id, station_common_id, merchant_id, type, origin_shop_id, goods_type, logistics_type, status) VALUES (?,?,?,'dada','NO_SHOP',60,'TC',1)",
                second + 1, near[0], merchantId);

        JSONArray res = postJson("/order/valuation/muti", base(near, goods("BO" + uid()))).getJSONArray("data");
        // One result per dada channel of the near station: its own channel, the far-shop channel,
        // then the failing one, in that order.
        assertEquals(3, res.size());
        JSONObject cheap = res.getJSONObject(0);
        JSONObject dear = res.getJSONObject(1);
        assertEquals("6.00", cheap.getString("payMoney"));
        // lowest is set (to 1) only on the cheapest successful quote; the dearer one and the
        // failed one carry no lowest key.
        assertEquals(1, cheap.getIntValue("lowest"));
        assertEquals("dada名称", cheap.getString("typeName"));
        assertEquals(String.valueOf(second), dear.getString("stationChannelId"));
        // The dearer quote is only bounded from below, not matched exactly.
        assertTrue(Double.parseDouble(dear.getString("payMoney")) >= 10, dear.toString());
        assertNull(dear.get("lowest"));
        assertEquals("门店不存在", res.getJSONObject(2).getString("errMsg"));
        assertNull(res.getJSONObject(2).get("lowest"));
    }

    /** 加小费只对待接单的订单成功（达达替身按订单状态应答） */
    @Test
    void tipAdd() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        String deliveryId = placeOrder(ids, orderId, mock());
        // The tip request carries only deliveryId, amount and city, with no station ids.
        JSONObject tip = new JSONObject().fluentPut("channelType", "dada").fluentPut("merchantId", merchantId)
                .fluentPut("dto", new JSONObject().fluentPut("deliveryId", deliveryId).fluentPut("tips", 2).fluentPut("cityName", "上海市"));

        assertEquals("1", postJson("/order/tip_add", tip).getString("code"));
        // Moving the simulated order to status 2 is what makes the second, identical request fail.
        dadaStatus(orderId, 2);
        JSONObject refused = postJson("/order/tip_add", tip);
        assertEquals("0", refused.getString("code"));
        assertTrue(refused.getString("msg").contains("只有待接单"), refused.toString());
    }

    /** 按渠道取消：待接单不扣违约金；已取消的订单再取消由达达拒绝 */
    @Test
    void cancelOnChannel() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        String deliveryId = placeOrder(ids, orderId, mock());
        JSONObject cancel = new JSONObject().fluentPut("channelType", "dada").fluentPut("merchantId", merchantId)
                .fluentPut("dto", new JSONObject().fluentPut("orderId", orderId).fluentPut("deliveryId", deliveryId).fluentPut("code", 101));

        // A cancel right after add deducts nothing; the repeat is refused, and the refusal arrives
        // as errMsg on the array element rather than as a missing data array.
        assertEquals("0.00", postJson("/order/cancel", cancel).getJSONArray("data").getJSONObject(0).getString("deductFee"));
        assertTrue(postJson("/order/cancel", cancel).getJSONArray("data").getJSONObject(0).getString("errMsg").contains("不能取消"));
    }

    /** 不带渠道类型（或 UNKNOW）取消：该业务订单在每个渠道上的配送单都取消 */
    @Test
    void cancelWithoutChannelCancelsEveryChannel() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        placeOrder(ids, orderId, mock());
        // Status 2 before cancelling is why this cancel deducts 2.00, where cancelOnChannel,
        // cancelling a pending order, got 0.00.
        dadaStatus(orderId, 2);
        String other = "X" + uid();
        otherChannelOrder(orderId, other);

        JSONArray res = postJson("/order/cancel", new JSONObject().fluentPut("merchantId", merchantId)
                .fluentPut("dto", new JSONObject().fluentPut("orderId", orderId).fluentPut("code", 101))).getJSONArray("data");
        // One result per channel delivery of the business order: Dada's first, then the x_test
        // one.
        assertEquals(2, res.size());
        assertEquals("2.00", res.getJSONObject(0).getString("deductFee"));
        // Matched by the unique delivery number, because otherCancels is shared by every test in
        // the class.
        assertTrue(otherCancels.stream().anyMatch(r -> other.equals(r.getDto().getDeliveryId())));

        // "UNKNOW" behaves like an absent channel type; the Dada delivery is already cancelled, so
        // the first element is refused.
        JSONArray again = postJson("/order/cancel", new JSONObject().fluentPut("merchantId", merchantId).fluentPut("channelType", "UNKNOW")
                .fluentPut("dto", new JSONObject().fluentPut("orderId", orderId).fluentPut("code", 101))).getJSONArray("data");
        assertTrue(again.getJSONObject(0).getString("errMsg").contains("不能取消"));
    }

    /** 确认物品返还：只在妥投异常之物品返回中（达达状态 9）成功 */
    @Test
    void confirmGoods() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        placeOrder(ids, orderId, mock());
        JSONObject confirm = new JSONObject().fluentPut("channelType", "dada").fluentPut("merchantId", merchantId)
                .fluentPut("dto", new JSONObject().fluentPut("orderId", orderId));

        // Refused while the order is freshly placed; only after the simulator reports status 9
        // does the same request succeed.
        assertEquals("0", postJson("/order/confirm/goods", confirm).getString("code"));
        dadaStatus(orderId, 9);
        assertEquals("1", postJson("/order/confirm/goods", confirm).getString("code"));
    }

    @Test
    void feedAndDetail() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String deliveryId = placeOrder(ids, "BO" + uid(), mock());

        // A freshly placed order's feed succeeds with no data; detail is called with path value 1
        // and only its code is checked.
        JSONObject feed = getJson("/order/feed/get/" + deliveryId);
        assertEquals("1", feed.getString("code"));
        assertNull(feed.get("data"));
        assertEquals("1", getJson("/order/detail/1").getString("code"));
    }

    /** 未注册的渠道类型：发单失败，不留订单 */
    @Test
    void addWithUnknownChannelTypeFails() throws Exception {
        credentials("dada");
        // Credentials exist for x_none, but no IOrder is registered under that type.
        credentials("x_none");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        // The envelope's channelType is overwritten with x_none; the goods carry no deliveryId.
        String body = List.of(base(ids, goods(orderId)).fluentPut("channelType", "x_none")).toString();

        // The failure escapes mvc.perform as an exception rather than an error response, and
        // afterwards no order row exists for the id.
        assertThrows(Exception.class, () -> mvc.perform(post("/order/add").contentType(MediaType.APPLICATION_JSON).content(body)));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM `order` WHERE order_id = ?", Integer.class, orderId));
    }

    /** 达达回调：订单状态、状态流转、回调消息入库，业务方（/order/notify/mock）收到消息，处理完释放 Redis 锁 */
    @Test
    void dadaNotifyRunsThePipeline(CapturedOutput output) throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        String deliveryId = placeOrder(ids, orderId, mock());

        // Dada status 2 becomes system status 30 in the business callback and status history,
        // while the order row keeps Dada's 2.
        notifyDada(orderId, 2);
        await(() -> output.getOut().contains("业务方接收到回调 data=BusCallbackMsgDTO(orderId=" + orderId + ", orderStatus=30"));
        assertEquals(1, statusRows(orderId, 30));
        assertEquals(2, jdbc.queryForObject("SELECT order_status FROM `order` WHERE delivery_no = ?", Integer.class, deliveryId));
        // The message is stored under the business order id; its client_id holds the delivery
        // number even though notifyDada sent "c".
        String msg = jdbc.queryForObject("SELECT msg FROM callback_msg WHERE msg_id = ? AND channel_type = 'dada'", String.class, orderId);
        assertTrue(msg.contains("\"client_id\":\"" + deliveryId + "\""), msg);
        // The lock key named by the order id is removed once processing ends; polled because
        // processing is asynchronous.
        await(() -> !Boolean.TRUE.equals(redis.hasKey(orderId)));
    }

    /** 订单加锁（处理中）时，除取消（5）外的回调丢弃 */
    @Test
    void callbackForLockedOrderIsDroppedUnlessCancel() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        placeOrder(ids, orderId, mock());
        // Simulates an order already being processed by holding its lock key.
        redis.opsForValue().set(orderId, orderId);

        // Status 3 arrives while locked and must be dropped; status 5, a cancel, is processed
        // anyway and records system status 70.
        notifyDada(orderId, 3);
        notifyDada(orderId, 5);
        await(() -> statusRows(orderId, 70) == 1);
        // The extra wait gives a dropped callback time to have left a row; none at 50 means it was
        // discarded.
        Thread.sleep(500);
        assertEquals(0, statusRows(orderId, 50));
        // The cancel's processing also releases the lock the test set by hand.
        assertTrue(!Boolean.TRUE.equals(redis.hasKey(orderId)));
    }

    /** 骑手接单（系统状态 30）后，同一业务订单在其它渠道的配送单被取消（原因码 104） */
    @Test
    void grabOrderCancelsTheOtherChannels() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        String orderId = "BO" + uid();
        placeOrder(ids, orderId, mock());
        String other = "X" + uid();
        otherChannelOrder(orderId, other);

        // Cancellation of the other channels happens after the callback returns, hence the await.
        notifyDada(orderId, 2);
        await(() -> otherCancels.stream().anyMatch(r -> other.equals(r.getDto().getDeliveryId())));
        OrderBaseReqDTO<OrderCancelReqDTO> req = otherCancels.stream().filter(r -> other.equals(r.getDto().getDeliveryId())).findFirst().get();
        // Reason code 104 identifies a cancel caused by another channel's rider accepting; the
        // business order id and x_test channel type are passed through.
        assertEquals(104, req.getDto().getCode());
        assertEquals(orderId, req.getDto().getOrderId());
        assertEquals("x_test", req.getChannelType());
    }

    /** 业务方未应答成功时回调最多推送 5 次 */
    @Test
    void businessCallbackIsRetriedFiveTimes() throws Exception {
        // Every push is answered with code "0", which the app does not count as success;
        // try-with-resources shuts the receiver down afterwards.
        try (Receiver receiver = new Receiver("{\"code\":\"0\",\"msg\":\"busy\"}")) {
            credentials("dada");
            long[] ids = dadaStation("121.4737", "31.2304");
            String orderId = "BO" + uid();
            placeOrder(ids, orderId, receiver.url());

            notifyDada(orderId, 3);
            // After reaching five, the extra sleep and recheck show that no sixth attempt follows.
            await(() -> receiver.received.size() == 5);
            Thread.sleep(300);
            assertEquals(5, receiver.received.size());
        }
    }
}
