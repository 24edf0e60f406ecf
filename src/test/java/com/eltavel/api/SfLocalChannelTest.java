/*
 * Tests the sf_tc channel through the generic order endpoints and through the callback route
 * /order/notify/sf/local. base wraps a channel-specific dto with the merchant and station ids.
 * goods builds the parcel, and add places one order and returns the SF delivery id that later
 * calls and callbacks key on. Each test sets merchant credentials and a station before calling. It
 * then checks responses, the order, callback_msg and order_status tables, and the messages pushed
 * to a Receiver.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SfLocalTestSupport;
import com.eltavel.SharedTestSupport.Receiver;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static com.eltavel.SharedTestSupport.OPERATED;
import static com.eltavel.SharedTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * 顺丰同城 sf_tc 渠道：同城通用接口（开店、询价、发单、加小费、取消、确认送达、轨迹）与回调 /order/notify/sf/local（公共流水线）
 */
class SfLocalChannelTest extends SfLocalTestSupport {

    /**
     * ids[0] is the station common id and ids[1] the station channel id, in the order station()
     * returns them.
     */
    static JSONObject base(long merchantId, long[] ids, String channelType, Object dto) {
        return new JSONObject().fluentPut("channelType", channelType).fluentPut("merchantId", merchantId)
                .fluentPut("stationCommonId", ids[0]).fluentPut("stationChannelId", ids[1]).fluentPut("dto", dto);
    }

    /** 6 公斤的药品，收件人离门店约 3.1 公里 */
    static JSONObject goods(String orderId, String callback) {
        // orderId is also the merchant order number that SF refuses when repeated. A null callback
        // gives the order no push address.
        return new JSONObject().fluentPut("orderId", orderId).fluentPut("goodsTypeCode", 60).fluentPut("cityName", "上海市")
                .fluentPut("area", "黄浦区").fluentPut("cargoPrice", "50").fluentPut("totalPrice", "50")
                .fluentPut("receiverName", "李四").fluentPut("receiverPhone", "13900000000").fluentPut("toAddress", "南京西路100号")
                .fluentPut("toLng", "121.4500").fluentPut("toLat", "31.2300").fluentPut("cargoWeight", 6).fluentPut("cargoNum", 1)
                .fluentPut("callback", callback);
    }

    /** 发单，返回顺丰订单号 */
    String add(long merchantId, long[] ids, String orderId, String callback) throws Exception {
        // /order/add takes a list, so the single request is wrapped and the first data element is
        // read.
        JSONObject res = generic("/order/add", List.of(base(merchantId, ids, "sf_tc", goods(orderId, callback))));
        return res.getJSONArray("data").getJSONObject(0).getString("deliveryId");
    }

    @Test
    void orderThroughTheGenericEndpoints() throws Exception {
        long merchantId = merchant().getId();
        // These credentials sign the calls to SF; carrierRefusalsComeBackAsErrors shows a wrong
        // secret yields a signature error.
        credentials(merchantId, DEV_SECRET);
        long[] ids = station(merchantId);
        // The station channel row must be typed sf_tc with logistics type TC.
        Map<String, Object> channel = jdbc.queryForMap("select * from station_channel where station_channel_id = ?", ids[1]);
        assertEquals("sf_tc", channel.get("type"));
        assertEquals("TC", channel.get("logistics_type"));

        String orderId = "SFL" + uid();
        // The valuation carries no callback.
        JSONObject quote = generic("/order/valuation", base(merchantId, ids, "sf_tc", goods(orderId, null)));
        assertEquals("1", quote.getString("code"), quote.toJSONString());
        // 起步 800 分 + 超重 1 公斤 200 分，按元取整
        assertEquals("10", quote.getJSONObject("data").getString("payMoney"));
        assertEquals(orderId, quote.getJSONObject("data").getString("originId"));

        try (Receiver receiver = new Receiver(OPERATED)) {
            String deliveryId = add(merchantId, ids, orderId, receiver.url());
            // The order row is found by the SF delivery id and starts at status 1.
            Map<String, Object> order = jdbc.queryForMap("select * from `order` where delivery_no = ?", deliveryId);
            assertEquals(orderId, order.get("order_id"));
            assertEquals("sf_tc", order.get("type"));
            assertEquals(1, order.get("order_status"));
            // 发单的重量按公斤换成克（超重 200），门店坐标来自门店（超距 200）
            assertEquals(1200, JSON.parseObject((String) order.get("response")).getJSONObject("result").getIntValue("total_pay_money"));

            // A tip of 2 is accepted while the order is open; the same body is refused after
            // delivery.
            JSONObject tip = new JSONObject().fluentPut("deliveryId", deliveryId).fluentPut("tips", 2);
            assertEquals("1", generic("/order/tip_add", base(merchantId, ids, "sf_tc", tip)).getString("code"));

            // 骑士接单：记状态、改订单，按系统状态（30 骑手接单）通知业务方
            assertEquals(0, generic("/order/notify/sf/local", sfStatus(deliveryId, 10)).getIntValue("error_code"));
            // Waits for the next pushed message. The order table keeps SF's raw status 10, while
            // the push carries the mapped status 30.
            JSONObject msg = receiver.next(10);
            assertEquals(30, msg.getIntValue("orderStatus"));
            assertEquals(orderId, msg.getString("orderId"));
            assertEquals(deliveryId, msg.getString("deliveryNo"));
            assertEquals("顺丰骑士", msg.getString("dmName"));
            assertEquals(10, jdbc.queryForObject("select order_status from `order` where delivery_no = ?", Integer.class, deliveryId));
            // Exactly one callback_msg row, keyed by the merchant order id.
            assertEquals(1, jdbc.queryForObject("select count(*) from callback_msg where msg_id = ? and channel_type = 'sf_tc'", Integer.class, orderId));

            // 轨迹：按顺丰订单号向顺丰查询（身份信息取订单所属商户的）
            JSONObject feed = json(get("/order/feed/get/" + deliveryId));
            assertEquals("1", feed.getString("code"), feed.toJSONString());
            JSONArray steps = feed.getJSONObject("data").getJSONArray("feed");
            // Two feed steps; the second is the rider-accept status 10.
            assertEquals(2, steps.size());
            assertEquals(10, steps.getJSONObject(1).getIntValue("order_status"));

            JSONObject confirm = new JSONObject().fluentPut("orderId", orderId);
            // Confirming receipt reports false until SF sends status 17, which is pushed as 80,
            // and true afterwards.
            assertEquals(Boolean.FALSE, generic("/order/confirm/goods", base(merchantId, ids, "sf_tc", confirm)).get("data"));
            generic("/order/notify/sf/local", sfStatus(deliveryId, 17));
            assertEquals(80, receiver.next(10).getIntValue("orderStatus"));
            assertEquals(Boolean.TRUE, generic("/order/confirm/goods", base(merchantId, ids, "sf_tc", confirm)).get("data"));

            JSONObject late = generic("/order/tip_add", base(merchantId, ids, "sf_tc", tip));
            // After the order ends, the tip request fails with code "0" and a message.
            assertEquals("0", late.getString("code"));
            assertEquals("订单已结束，不能加小费", late.getString("msg"));
        }
    }

    /** 骑士接单后取消：顺丰按分给的违约金换成元 */
    @Test
    void cancelIsChargedOnceARiderHasTheOrder() throws Exception {
        long merchantId = merchant().getId();
        credentials(merchantId, DEV_SECRET);
        long[] ids = station(merchantId);
        String orderId = "SFL" + uid();
        String deliveryId = add(merchantId, ids, orderId, null);
        // The status-10 callback is only sent so that a rider holds the order; its response is
        // ignored.
        sfStatus(deliveryId, 10);
        JSONObject res = generic("/order/cancel", base(merchantId, ids, "sf_tc", new JSONObject().fluentPut("orderId", orderId)
                .fluentPut("deliveryId", deliveryId).fluentPut("code", 101).fluentPut("reason", "顾客主动取消")));
        // The penalty comes back in yuan, so "2" corresponds to 200 fen from SF.
        assertEquals("2", res.getJSONArray("data").getJSONObject(0).getString("deductFee"));
    }

    @Test
    void carrierRefusalsComeBackAsErrors() throws Exception {
        long merchantId = merchant().getId();
        // A wrong secret makes SF refuse the valuation; the refusal comes back as code "0" with
        // SF's message rather than as an exception.
        credentials(merchantId, "not-the-secret");
        long[] ids = station(merchantId);
        JSONObject quote = generic("/order/valuation", base(merchantId, ids, "sf_tc", goods("SFL" + uid(), null)));
        assertEquals("0", quote.getString("code"));
        assertEquals("签名错误", quote.getString("msg"));

        // A second merchant with valid credentials is used for the duplicate check.
        long other = merchant().getId();
        credentials(other, DEV_SECRET);
        long[] otherIds = station(other);
        String orderId = "SFL" + uid();
        add(other, otherIds, orderId, null);
        // Resending the same order id fails per item through errMsg, and only one order row is
        // kept.
        JSONObject again = generic("/order/add", List.of(base(other, otherIds, "sf_tc", goods(orderId, null))));
        assertEquals("商家订单号重复", again.getJSONArray("data").getJSONObject(0).getString("errMsg"));
        assertEquals(1, jdbc.queryForObject("select count(*) from `order` where order_id = ?", Integer.class, orderId));
    }

    @Test
    void callbacksWaitWhileTheOrderIsBeingHandledExceptCancel() throws Exception {
        long merchantId = merchant().getId();
        credentials(merchantId, DEV_SECRET);
        long[] ids = station(merchantId);
        String orderId = "SFL" + uid();
        String deliveryId = add(merchantId, ids, orderId, null);
        // A Redis key equal to the order id marks the order as being handled; it is set before any
        // callback arrives.
        redis.opsForValue().set(orderId, orderId);
        try {
            // Status 10 is acknowledged with error_code 0 but not recorded while the key exists;
            // the cancel status 2 still goes through.
            assertEquals(0, generic("/order/notify/sf/local", sfStatus(deliveryId, 10)).getIntValue("error_code"));
            generic("/order/notify/sf/local", sfStatus(deliveryId, 2));
            await(() -> jdbc.queryForObject("select count(*) from order_status where order_id = ?", Integer.class, orderId) > 0);
            // After the first row appears, the pause gives a delayed status 10 time to show up, so
            // the list must hold only 2.
            Thread.sleep(300);
            assertEquals(List.of(2), jdbc.queryForList("select order_status from order_status where order_id = ?", Integer.class, orderId));
        } finally {
            // The key is removed in finally so the order is not left marked as being handled if an
            // assertion fails.
            redis.delete(orderId);
        }
        // The order row ends at status 2.
        assertEquals(2, jdbc.queryForObject("select order_status from `order` where order_id = ?", Integer.class, orderId));
    }
}
