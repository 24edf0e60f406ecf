/*
 * Drives the older Meituan direct-delivery integration from end to end. Orders are placed through
 * the signed /access2 open API for a shop created on the Meituan service the tests run against.
 * Meituan callbacks are then posted to the controller, and the test checks the rows they write and
 * the notifications pushed to the merchant. MtOrderStatusMsgConsumer is also called directly.
 * Notification tests register a Receiver URL in mt_callback_url and read [signature, body] pairs
 * from its queue. One test changes the controller's environment field and restores it in a finally
 * block, because the Spring context is shared.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.MeituanTestSupport;
import com.eltavel.SharedTestSupport.Receiver;
import com.eltavel.exception.BusinessException;
import com.eltavel.mq.MtOrderStatusMsgConsumer;
import com.eltavel.msg.MtMsgInfo;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.util.NewSignUtil;
import com.eltavel.util.mt.MTRequestHelper;
import com.eltavel.util.mt.vo.req.CreateShopReqVO;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 美团直连（旧接口）：/access2/mt/local/order、美团回调 /api/callback/meituan、mt_order_msg_queue 的消费者、
 * /access/mt/order/msg 的状态查询（替身 Meituan 须在 18103 运行）
 */
class MtLocalOrderTest extends MeituanTestSupport {

    /**
     * Called directly rather than through the queue, so the test can catch the exception that
     * process throws.
     */
    @Autowired
    private MtOrderStatusMsgConsumer consumer;
    /**
     * Injected only so the test can switch its private environment field by reflection.
     */
    @Autowired
    private MTCallbackController callbackController;

    /** 在美团替身上建一个门店 */
    static String shop() {
        // Creates the shop straight on Meituan through MTRequestHelper rather than through the
        // application's API, and fails the test unless Meituan answers OP_SUCCESS.
        CreateShopReqVO shop = new CreateShopReqVO();
        shop.setShop_id("shop" + uid());
        shop.setShop_name("测试品牌-望京店");
        shop.setShop_lng("116398419");
        shop.setShop_lat("39985005");
        shop.setCategory("1");
        shop.setSecond_category("101");
        shop.setCoordinate_type("0");
        assertEquals("OP_SUCCESS", MTRequestHelper.createShop(shop).getCode());
        return shop.getShop_id();
    }

    /** 下单，返回 data（zwbyOrderId、deliveryId、orderId） */
    JSONObject create(Merchant merchant, String shopId) throws Exception {
        // A deliveryId taken from System.nanoTime() and an orderId with a uid() suffix give each
        // call fresh identifiers, and later lookups use either of them.
        JSONObject body = new JSONObject().fluentPut("deliveryId", System.nanoTime()).fluentPut("orderId", "o" + uid()).fluentPut("shopId", shopId)
                .fluentPut("deliveryServiceCode", 4011).fluentPut("receiverName", "张三").fluentPut("receiverAddress", "望京街 1 号")
                .fluentPut("receiverPhone", "13800000000").fluentPut("receiverLng", 116450000).fluentPut("receiverLat", 39990000)
                .fluentPut("coordinateType", 0).fluentPut("goodsValue", 1).fluentPut("goodsWeight", 2.5).fluentPut("orderType", 0);
        // 非必传字段（尺寸、期望时间）与预留字段（骑手应付、应收）按文档不传
        JSONObject resp = json(open("/access2/mt/local/order/create", merchant, body));
        // Success on this API is the string code "1"; the full response is the failure message, so
        // a refused order shows why.
        assertEquals("1", resp.getString("code"), resp.toJSONString());
        return resp.getJSONObject("data");
    }

    /**
     * Shorthand for a signed open-API call parsed to JSON; unlike create, it checks nothing about
     * the answer code.
     */
    JSONObject call(String url, Merchant merchant, Map<String, Object> body) throws Exception {
        return json(open(url, merchant, body));
    }

    @Test
    void createQueryAndCancel() throws Exception {
        Merchant merchant = merchant();
        JSONObject created = create(merchant, shop());
        Long id = created.getLong("zwbyOrderId");
        // The returned zwbyOrderId is the id of the mt_local_order row, which must carry this
        // merchant and the peisong id Meituan assigned.
        Map<String, Object> row = jdbc.queryForMap("select * from mt_local_order where id = ?", id);
        assertEquals(merchant.getId(), ((Number) row.get("merchant_id")).longValue());
        assertNotNull(row.get("mt_peisong_id"));

        // Looks the order up once by zwbyOrderId and once by the merchant's own orderId; both must
        // reach the same row.
        assertEquals(row.get("mt_peisong_id"), call("/access2/mt/local/order/getMtOrderInfo", merchant, new JSONObject().fluentPut("zwbyOrderId", id))
                .getJSONObject("data").getString("mtPeisongId"));
        assertEquals(id, call("/access2/mt/local/order/getMtOrderInfo", merchant, new JSONObject().fluentPut("orderId", created.getString("orderId")))
                .getJSONObject("data").getLong("id"));

        // Cancel identifies the order by the row id under the key id, and the answer echoes
        // mt_peisong_id and returns that id as byOrderId.
        JSONObject cancel = new JSONObject().fluentPut("id", id).fluentPut("cancel_reason_id", "101").fluentPut("cancel_reason", "顾客取消");
        JSONObject canceled = call("/access2/mt/local/order/cancel", merchant, cancel).getJSONObject("data");
        assertEquals(row.get("mt_peisong_id"), canceled.getString("mt_peisong_id"));
        assertEquals(id, canceled.getLong("byOrderId"));
        // 替身按订单状态应答：已取消的订单不能再取消
        assertEquals("调用错误：订单当前状态不可取消", failure(open("/access2/mt/local/order/cancel", merchant, cancel)));
    }

    @Test
    void openApiSignRules() throws Exception {
        Merchant merchant = merchant();
        JSONObject body = new JSONObject().fluentPut("orderId", "none");
        // Epoch seconds, the unit the signature expiry check works in.
        long now = System.currentTimeMillis() / 1000;
        String url = "/access2/mt/local/order/getMtOrderInfo";
        assertEquals("签名不能为空！", failure(open(url, merchant, body, now, "")));
        // 签名 5 分钟内有效：10 分钟前的时间戳已过期
        assertEquals("签名已经过期", failure(open("/access/mt/order/msg/findOrderStatusMsgListAndExceptionMsg", merchant, body, now - 600, null)));
        // An empty body passes the signature checks and then fails the handler's rule that at
        // least one of the two order keys is present.
        assertEquals("zwbyOrderId和orderId不能同时为空！", failure(open(url, merchant, new HashMap<>())));
    }

    @Test
    void callbackWritesRowsAndNotifiesMerchant() throws Exception {
        // Receiver is closed by try-with-resources, so its listener stops even when an assertion
        // fails.
        try (Receiver receiver = new Receiver()) {
            Merchant merchant = merchant();
            // Registering the receiver's URL as the merchant's notify address is what makes the
            // status push reach it.
            jdbc.update("insert into mt_callback_url (merchant_id, notify_url) values (?, ?)", merchant.getId(), receiver.url());
            JSONObject created = create(merchant, shop());
            Map<String, Object> row = jdbc.queryForMap("select * from mt_local_order where id = ?", created.getLong("zwbyOrderId"));
            String peisongId = (String) row.get("mt_peisong_id");
            // The callback copies delivery_id, mt_peisong_id and order_id from the stored row so
            // the controller can match it to this order.
            JSONObject status = new JSONObject().fluentPut("delivery_id", String.valueOf(row.get("delivery_id"))).fluentPut("mt_peisong_id", peisongId)
                    .fluentPut("order_id", row.get("order_id")).fluentPut("status", 20).fluentPut("courier_name", "李四");

            // A callback signed with the wrong key is refused with this message.
            assertEquals("美团回调签名校验不通过！", failure(mtCallback("/api/callback/meituan", 19101, status, "wrong-key")));

            // A valid callback answers code 0 and writes status 20 onto the order row. The
            // merchant notification is sent asynchronously, which is why the next line polls for
            // up to 15 seconds.
            assertEquals(0, json(mtCallback("/api/callback/meituan", 19101, status, null)).getIntValue("code"));
            assertEquals(20, jdbc.queryForObject("select order_status from mt_local_order where id = ?", Integer.class, row.get("id")));
            String[] post = receiver.received.poll(15, TimeUnit.SECONDS);
            assertNotNull(post, "merchant was not notified");
            // post[0] is the signature the application sent and post[1] the raw body; recomputing
            // NewSignUtil.sign over that body with the merchant's test appId and secret must give
            // the same string.
            assertEquals("sign=" + NewSignUtil.sign(post[1], merchant.getTestAppId(), merchant.getTestAppSecret()), post[0]);
            JSONObject msg = JSON.parseObject(post[1]);
            // Status pushes go out as msgType 10, with the Meituan payload nested as a JSON string
            // under message.
            assertEquals(10, msg.getIntValue("msgType"));
            assertEquals(merchant.getTestAppId(), msg.getString("appId"));
            assertEquals(20, JSON.parseObject(msg.getString("message")).getIntValue("status"));

            // Copies the status fields into a new map before adding the exception fields, so
            // status stays unchanged for the production-mode callback below.
            JSONObject exception = new JSONObject(new HashMap<>(status)).fluentPut("exception_id", "e1").fluentPut("exception_code", "10001");
            mvc.perform(mtCallback("/api/callback/meituan", 19102, exception, null));
            post = receiver.received.poll(15, TimeUnit.SECONDS);
            assertNotNull(post, "merchant was not notified of the exception");
            // Exception pushes reach the merchant as msgType 20.
            assertEquals(20, JSON.parseObject(post[1]).getIntValue("msgType"));

            // Both query endpoints take mtPeisongId as a request parameter, so the signed body is
            // an empty object.
            JSONObject query = new JSONObject();
            JSONObject latest = json(open("/access/mt/order/msg/getLatestOrderStatusMsgAndExceptionMsg", merchant, query)
                    .param("mtPeisongId", peisongId)).getJSONObject("data");
            assertEquals(20, latest.getJSONObject("latestOrderStatusMsg").getIntValue("orderStatus"));
            assertEquals("10001", latest.getJSONObject("orderExceptionMsg").getString("exceptionCode"));
            JSONObject list = json(open("/access/mt/order/msg/findOrderStatusMsgListAndExceptionMsg", merchant, query)
                    .param("mtPeisongId", peisongId)).getJSONObject("data");
            // Only one status message exists at this point: the exception callback did not add
            // one, and the production-mode callback comes later.
            assertEquals(1, list.getJSONArray("orderStatusMsgList").size());
            assertEquals("李四", list.getJSONArray("orderStatusMsgList").getJSONObject(0).getString("courierName"));

            // 正式环境：推给商户的消息带商户正式的 appId
            jdbc.update("update merchant set formal_app_id = ? where id = ?", "F" + merchant.getTestAppId(), merchant.getId());
            // With environment set to pro, the pushed appId becomes the merchant's formal_app_id.
            // The finally block restores test so that later tests in the same context are
            // unaffected.
            ReflectionTestUtils.setField(callbackController, "environment", "pro");
            try {
                mvc.perform(mtCallback("/api/callback/meituan", 19101, status, null));
                post = receiver.received.poll(15, TimeUnit.SECONDS);
                assertEquals("F" + merchant.getTestAppId(), JSON.parseObject(post[1]).getString("appId"));
            } finally {
                ReflectionTestUtils.setField(callbackController, "environment", "test");
            }
        }
    }

    @Test
    void statusForUnknownOrderIsStoredWithoutMessage() throws Exception {
        // A peisong id that no mt_local_order row carries.
        String peisongId = "p" + uid();
        mvc.perform(mtCallback("/api/callback/meituan", 19101, new JSONObject().fluentPut("mt_peisong_id", peisongId).fluentPut("order_id", "none" + uid()).fluentPut("status", 30), null));
        // The status is still stored in order_status_msg under its mt_peisong_id even though no
        // order matches it.
        assertEquals(1, jdbc.queryForObject("select count(*) from order_status_msg where mt_peisong_id = ?", Integer.class, peisongId));
    }

    @Test
    void consumerFailsWhenMerchantDoesNotAcknowledge() throws Exception {
        try (Receiver receiver = new Receiver()) {
            Merchant merchant = merchant();
            jdbc.update("insert into mt_callback_url (merchant_id, notify_url) values (?, ?)", merchant.getId(), receiver.url());
            // A code of 1 from the merchant counts as not acknowledged.
            receiver.answer = "{\"code\":1,\"msg\":\"busy\"}";
            MtMsgInfo msg = new MtMsgInfo();
            msg.setMerchantId(merchant.getId());
            msg.setMsgType(10);
            msg.setMessage("{}");
            // The consumer posts once and then throws BusinessException, so the failed push
            // surfaces to the caller.
            BusinessException e = assertThrows(BusinessException.class, () -> consumer.process(msg));
            assertTrue(e.getMessage().startsWith("消息处理异常！"));
            assertEquals(1, receiver.received.size());
            // 没有配置回调地址的商户：消息被消费，不发请求
            msg.setMerchantId(merchant().getId());
            // A second merchant with no mt_callback_url row: process returns normally, and the
            // receiver still holds only the one earlier post.
            consumer.process(msg);
            assertEquals(1, receiver.received.size());
        }
    }
}
