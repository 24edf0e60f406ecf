/*
 * Covers three paths: the direct SF local endpoints under /access2/sf/local, called as a merchant
 * through open; SF callbacks under /sf/local, signed with the developer secret and forwarded to
 * the order's notify_url; and SF store review in sender-address management. order builds the
 * fields common to every direct call, and create extends them into a create-order body. callback
 * signs and posts SF messages. forwarded takes one forwarded message from the Receiver, checks its
 * query signature and envelope, and returns the inner message.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SfLocalTestSupport;
import com.eltavel.SharedTestSupport.Receiver;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.util.NewSignUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 顺丰同城直连接口 /access2/sf/local/*（NewAuthInterceptor 验签，全局 sf-local.app-id 调顺丰）、
 * 顺丰回调 /sf/local/*（签名后转给订单的 notify_url）与门店审核 /manage/sender/address/*SfLocal*
 */
class SfLocalDirectTest extends SfLocalTestSupport {

    /**
     * Every direct endpoint name is appended to this base path, so it must keep its trailing
     * slash.
     */
    static final String URL = "/access2/sf/local/";

    /**
     * push_time is in seconds, and dev_id is DEV_ID parsed as an integer. Passing null leaves a
     * null order_id entry, which create removes.
     */
    static Map<String, Object> order(String sfOrderId) {
        Map<String, Object> b = new HashMap<>();
        b.put("dev_id", Integer.valueOf(DEV_ID));
        b.put("order_id", sfOrderId);
        b.put("order_type", 1);
        b.put("shop_id", "SHOP-D1");
        b.put("shop_type", 2);
        b.put("push_time", System.currentTimeMillis() / 1000);
        return b;
    }

    static Map<String, Object> create(String shopOrderId, String notifyUrl) {
        // Starts from order(null) and drops order_id and order_type, keeping dev_id, shop_id,
        // shop_type and push_time.
        Map<String, Object> b = order(null);
        b.remove("order_id");
        b.remove("order_type");
        b.put("shop_order_id", shopOrderId);
        b.put("order_source", "测试");
        b.put("lbs_type", 2);
        b.put("pay_type", 1);
        b.put("order_time", System.currentTimeMillis() / 1000);
        b.put("is_appoint", 0);
        b.put("is_insured", 0);
        b.put("version", 17);
        b.put("receive", Map.of("user_name", "李四", "user_phone", "13900000000", "user_address", "南京西路100号",
                "user_lng", "121.4500", "user_lat", "31.2300"));
        // total_price is 5000 and weight_gram is 1000 for a single product.
        b.put("order_detail", Map.of("total_price", 5000, "product_type", 2, "weight_gram", 1000, "product_num", 1,
                "product_type_num", 1, "product_detail", new Object[]{Map.of("product_name", "药品", "product_num", 1)}));
        // notify_url is stored on sf_local_order and becomes the forwarding target for that
        // order's callbacks.
        b.put("notify_url", notifyUrl);
        return b;
    }

    JSONObject call(String path, Merchant merchant, Map<String, Object> body) throws Exception {
        return json(open(URL + path, merchant, body));
    }

    /** 顺丰的回调：sign 是顺丰开发者密钥对请求体的签名 */
    MockHttpServletRequestBuilder callback(String path, Object message) {
        // The body is serialized once, so the signed text and the sent content are the same
        // string; serializing it again could produce different text from the one that was signed.
        String body = JSON.toJSONString(message);
        return callback(path, body, NewSignUtil.sign(body, DEV_ID, DEV_SECRET));
    }

    MockHttpServletRequestBuilder callback(String path, String body, String sign) {
        // The sign travels as a query parameter, with the JSON as the request body.
        return post("/sf/local/" + path).param("sign", sign).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** 回调转给商户的消息：query 的 sign 是商户测试密钥对请求体的签名 */
    JSONObject forwarded(Receiver receiver, Merchant merchant, int msgType) throws Exception {
        // Waits up to 10 seconds. got[0] is the query string and got[1] the body; a null from an
        // empty queue fails the test at the next line.
        String[] got = receiver.received.poll(10, TimeUnit.SECONDS);
        // Forwarded messages are signed with the merchant's test app id and secret, not with the
        // SF developer secret.
        assertEquals("sign=" + NewSignUtil.sign(got[1], merchant.getTestAppId(), merchant.getTestAppSecret()), got[0]);
        JSONObject info = JSON.parseObject(got[1]);
        assertEquals(msgType, info.getIntValue("msgType"));
        assertEquals(merchant.getId(), info.getLong("merchantId"));
        assertEquals(merchant.getTestAppId(), info.getString("appId"));
        // The message field is a JSON string inside the envelope, so it is parsed a second time.
        return JSON.parseObject(info.getString("message"));
    }

    @Test
    void directOrderAndItsCallbacks() throws Exception {
        Merchant merchant = merchant();
        Map<String, Object> pre = order(null);
        pre.put("user_lng", "121.4500");
        pre.put("user_lat", "31.2300");
        // weight is in grams, so 6000 is the same 6 kg that the channel test rounds to 10 yuan.
        pre.put("weight", 6000);
        JSONObject quote = call("prCreateOrder", merchant, pre);
        assertEquals("1", quote.getString("code"), quote.toJSONString());
        // The direct valuation returns fen: 800 base plus 200 overweight gives 1000.
        assertEquals(1000, quote.getJSONObject("data").getIntValue("total_pay_money"));

        try (Receiver receiver = new Receiver()) {
            String shopOrderId = "SFD" + uid();
            JSONObject created = call("createOrder", merchant, create(shopOrderId, receiver.url()));
            assertEquals("1", created.getString("code"), created.toJSONString());
            String sfOrderId = created.getJSONObject("data").getString("sf_order_id");
            // The order row records the calling merchant and the notify_url from the request.
            Map<String, Object> row = jdbc.queryForMap("select * from sf_local_order where sf_order_id = ?", sfOrderId);
            assertEquals(merchant.getId(), row.get("merchant_id"));
            assertEquals(receiver.url(), row.get("notify_url"));

            // 接单、异常、完成：顺丰的回调按顺丰订单号找到订单，签名后转给商户，应答 error_code 0
            String[][] steps = {{"10", "delivery/status/change/callback", "10"}, {"91", "delivery/exception/callback", "40"},
                    {"17", "order/finish/callback", "20"}};
            // Each step gives SF's status, the callback path and the expected msgType: 10 maps to
            // 10, 91 to 40 and 17 to 20. The order matters because forwarded reads one queued
            // message per step.
            for (String[] step : steps) {
                JSONObject ack = json(callback(step[1], sfStatus(sfOrderId, Integer.parseInt(step[0]))));
                assertEquals(0, ack.getIntValue("error_code"));
                JSONObject message = forwarded(receiver, merchant, Integer.parseInt(step[2]));
                assertEquals(sfOrderId, message.getString("sf_order_id"));
                assertEquals(shopOrderId, message.getString("shop_order_id"));
            }

            // Four feed entries after three callbacks; getCallbackInfo lists the three stored
            // callbacks.
            assertEquals(4, call("listOrderFeed", merchant, order(sfOrderId)).getJSONObject("data").getJSONArray("feed").size());
            assertEquals(3, call("getCallbackInfo", merchant, order(sfOrderId)).getJSONArray("data").size());
            // After status 17, cancelling is refused with code "0".
            JSONObject late = call("cancelOrder", merchant, order(sfOrderId));
            assertEquals("0", late.getString("code"));
            assertEquals("订单已结束，不能取消", late.getString("msg"));

            // A second order cancelled before any rider accepts has no deduction; its cancel
            // callback with status 2 is forwarded as msgType 30 with a cancel reason.
            String other = call("createOrder", merchant, create("SFD" + uid(), receiver.url())).getJSONObject("data").getString("sf_order_id");
            JSONObject cancelled = call("cancelOrder", merchant, order(other));
            assertEquals(0, cancelled.getJSONObject("data").getJSONObject("deduction_detail").getIntValue("deduction_fee"));
            assertEquals(0, json(callback("order/cancel/callback", sfStatus(other, 2))).getIntValue("error_code"));
            assertEquals("顺丰原因取消", forwarded(receiver, merchant, 30).getString("cancel_reason"));

            // 签名不对的回调不转给商户
            String forged = JSON.toJSONString(Map.of("sf_order_id", sfOrderId, "shop_order_id", shopOrderId, "order_status", 15));
            // Each of the four callback paths rejects the wrong sign. The empty receiver
            // afterwards shows that nothing was forwarded.
            for (String path : new String[]{"delivery/status/change/callback", "delivery/exception/callback", "order/finish/callback", "order/cancel/callback"}) {
                assertEquals("顺丰同城回调签名校验不通过！", failure(callback(path, forged, "sf-sign")));
            }
            assertTrue(receiver.received.isEmpty());
        }
    }

    @Test
    void refusals() throws Exception {
        Merchant merchant = merchant();
        Map<String, Object> body = order("1");
        long now = System.currentTimeMillis() / 1000;
        // The sign covers "{}" instead of the sent body, so listOrderFeed reports a signature
        // error.
        assertEquals("签名错误", failure(open(URL + "listOrderFeed", merchant, body, now,
                NewSignUtil.sign("{}", merchant.getTestAppId(), merchant.getTestAppSecret()))));

        // 本地没有的顺丰订单号
        Map<String, Object> finish = Map.of("sf_order_id", "9" + System.nanoTime(), "shop_order_id", "x", "order_status", 17);
        // A random SF order id with no local row cannot be matched.
        assertEquals("本地没有对应的订单，消息处理异常！", failure(callback("order/finish/callback", finish)));

        // 商户的地址没有应答成功
        try (Receiver receiver = new Receiver()) {
            // Makes the receiver answer with a non-success code, so forwarding counts as failed.
            receiver.answer = "{\"code\":1,\"msg\":\"busy\"}";
            String sfOrderId = "8" + System.nanoTime();
            // The order row is inserted directly, which gives the callback a notify_url without
            // creating the order at SF.
            jdbc.update("insert into sf_local_order (status, merchant_id, sf_order_id, notify_url) values (1, ?, ?, ?)",
                    merchant.getId(), sfOrderId, receiver.url());
            Map<String, Object> msg = Map.of("sf_order_id", sfOrderId, "shop_order_id", "x", "order_status", 17);
            assertTrue(failure(callback("order/finish/callback", msg)).startsWith("消息处理异常！"));
            // Exactly one message reached the receiver by the time of the check.
            assertEquals(1, receiver.received.size());
        }
    }

    @Test
    void storeReview() throws Exception {
        Merchant merchant = merchant();
        // The store is inserted at status 10 so it is still editable; max(id) picks it up for this
        // merchant.
        jdbc.update("insert into sf_local_store (merchant_id, shop_name, shop_status) values (?, '旧店名', 10)", merchant.getId());
        long id = jdbc.queryForObject("select max(id) from sf_local_store where merchant_id = ?", Long.class, merchant.getId());
        String[] fields = {"brandName", "categoryCode", "categoryName", "chargePersonName", "chargePersonMobile", "chargePersonEmail",
                "secondaryCategoryNames", "secondaryCategoryCodes", "shopName", "shopownerName", "shopownerMobile", "openingTime",
                "closingTime", "shopAddress"};
        Map<String, Object> update = new HashMap<>();
        // Each field gets its own name plus "-新", so every stored value is distinct and traceable.
        for (String field : fields) {
            update.put(field, field + "-新");
        }
        update.put("id", id);
        update.put("dailyVolume", 30);
        update.put("merchantId", merchant.getId());
        String base = "/manage/sender/address/";
        assertEquals("1", json(manage(base + "updateSfLocalStore", update)).getString("code"));
        Map<String, Object> row = jdbc.queryForMap("select * from sf_local_store where id = ?", id);
        assertEquals("shopName-新", row.get("shop_name"));
        // The update sets whether_dock_system to 1 even though the body does not send it.
        assertEquals(1, row.get("whether_dock_system"));

        // Rejection sets status 30 and stores the message; passing sets 20 and stores the app id,
        // after which updates are refused.
        assertEquals("1", json(manage(base + "sfLocalReviewRejected", Map.of("id", id, "rejectMessage", "资质不全"))).getString("code"));
        row = jdbc.queryForMap("select * from sf_local_store where id = ?", id);
        assertEquals(30, row.get("shop_status"));
        assertEquals("资质不全", row.get("reject_message"));

        assertEquals("1", json(manage(base + "sfLocalReviewPassed", Map.of("id", id, "appId", "1000001", "appSecret", "s"))).getString("code"));
        row = jdbc.queryForMap("select * from sf_local_store where id = ?", id);
        assertEquals(20, row.get("shop_status"));
        assertEquals("1000001", row.get("app_id"));
        assertEquals("顺丰同城店铺已通过审核，当前修改操作失败！", failure(manage(base + "updateSfLocalStore", update)));

        // An id with no row is reported as deleted by both the update and the review.
        update.put("id", -1L);
        assertEquals("数据已删除，更新失败！", failure(manage(base + "updateSfLocalStore", update)));
        assertEquals("数据已删除，审核失败！", failure(manage(base + "sfLocalReviewRejected", Map.of("id", -1L, "rejectMessage", "x"))));
    }
}
