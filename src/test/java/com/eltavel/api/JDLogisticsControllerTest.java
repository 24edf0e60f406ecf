/*
 * Tests the /access2/jdlogistics endpoints, which are called with a signed merchant body and
 * forward to the JD test double. The PER_CLASS lifecycle lets a non-static @BeforeAll create one
 * merchant that every test shares. call turns alternating name and value arguments into an ordered
 * body and signs it for that merchant; receive creates a waybill and returns the id that the other
 * calls use. The tests cover the full waybill lifecycle, intercepting a live waybill, JD failure
 * codes turned into "code:message" errors, and a rejected signature.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.MeituanTestSupport;
import com.eltavel.pojo.entity.Merchant;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 京东物流 /access2/jdlogistics：经 NewAuthInterceptor 验签，调用京东替身（api.jd.com -> 127.0.0.23，需先启动 run.sh Jd）
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class JDLogisticsControllerTest extends MeituanTestSupport {

    /**
     * The same customer code is sent as customerCode or vendorCode, depending on the endpoint.
     */
    private static final String CUSTOMER = "JDTEST";

    private Merchant merchant;

    @BeforeAll
    void createMerchant() {
        // This single merchant signs every request in the class.
        merchant = merchant();
    }

    /** 带上商户字段签名后调用，返回 BaseResponse 的 JSON */
    private JSONObject call(String path, Object... fields) throws Exception {
        // fields must come in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at fields[i + 1]. LinkedHashMap keeps the fields in the order given.
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        return json(open("/access2/jdlogistics/" + path, merchant, body));
    }

    private String receive(String orderId) throws Exception {
        // vloumn is spelled as the API field name; 48000 is the volume behind the 6 kg volumetric
        // weight used below.
        JSONObject res = call("receive", "customerCode", CUSTOMER, "orderId", orderId, "thrOrderId", "T" + orderId,
                "senderName", "张三", "senderAddress", "北京市朝阳区1号", "senderMobile", "13800000000",
                "receiveName", "李四", "receiveAddress", "上海市浦东新区2号", "receiveMobile", "13900000000",
                "packageCount", 1, "weight", 3.5, "vloumn", 48000.0);
        // Returns the waybill number from data.deliveryId only if the receive call succeeded.
        assertEquals("1", res.getString("code"), res.toJSONString());
        return res.getJSONObject("data").getString("deliveryId");
    }

    @Test
    void waybillLifecycle() throws Exception {
        // Each test uses a random 8-character suffix, so order ids do not repeat across runs.
        String orderId = "JDT" + UUID.randomUUID().toString().substring(0, 8);
        String waybill = receive(orderId);
        assertTrue(waybill.startsWith("JDV"), waybill);
        Map<String, Object> row = jdbc.queryForMap(
                "select merchant_id, customer_code, status, jd_request, jd_response from jd_order_record where order_id = ?", orderId);
        assertEquals(String.valueOf(merchant.getId()), row.get("merchant_id"));
        // A successful receive stores record status 1, together with the request sent to JD and
        // its response.
        assertEquals(1, row.get("status"));
        assertTrue(row.get("jd_request").toString().contains("\"thrOrderId\":\"T" + orderId + "\""));
        assertTrue(row.get("jd_response").toString().contains(waybill));

        // 体积重 48000/8000=6kg 大于实重：首重 12 元 + 5kg 续重 × 2 元
        JSONObject freight = call("querywaybillfreights", "vendorCode", CUSTOMER, "waybillCode", waybill);
        assertEquals(22.0, freight.getJSONObject("data").getDouble("freight"), freight.toJSONString());

        JSONObject cancel = call("cancelwaybill", "customerCode", CUSTOMER, "waybillCode", waybill, "source", "test",
                "cancelReason", "不要了", "operatorName", "测试");
        // A statusCode of "0" inside data means the cancel was accepted.
        assertEquals("0", cancel.getJSONObject("data").getString("statusCode"), cancel.toJSONString());

        JSONObject trace = call("traceget", "customerCode", CUSTOMER, "waybillCode", waybill);
        assertEquals("1", trace.getString("code"));
        // The trace query returns exactly two entries at this point.
        assertEquals(2, trace.getJSONObject("data").getJSONArray("traces").size(), trace.toJSONString());

        // 已取消的运单不能再拦截：京东 stateCode 102
        JSONObject intercept = call("intercept", "vendorCode", CUSTOMER, "deliveryId", waybill, "interceptReason", "地址错");
        assertEquals("0", intercept.getString("code"));
        // Intercepting a cancelled waybill fails at the top level, and msg begins with JD's state
        // code.
        assertTrue(intercept.getString("msg").startsWith("102:"), intercept.toJSONString());
    }

    @Test
    void intercept() throws Exception {
        // A freshly received and uncancelled waybill can be intercepted, and JD answers with
        // stateCode 100.
        String waybill = receive("JDT" + UUID.randomUUID().toString().substring(0, 8));
        JSONObject res = call("intercept", "vendorCode", CUSTOMER, "deliveryId", waybill, "interceptReason", "地址错");
        assertEquals("1", res.getString("code"), res.toJSONString());
        assertEquals(100, res.getJSONObject("data").getIntValue("stateCode"));
    }

    /** 京东各接口的失败码变成 "code:message" 的错误；轨迹查询不看结果码 */
    @Test
    void jdFailureCodes() throws Exception {
        String orderId = "JDT" + UUID.randomUUID().toString().substring(0, 8);
        // This receive leaves out thrOrderId, senderMobile and vloumn, and JD refuses it with code
        // 101.
        JSONObject receive = call("receive", "customerCode", CUSTOMER, "orderId", orderId, "senderName", "张三",
                "senderAddress", "北京", "receiveName", "李四", "receiveAddress", "上海", "receiveMobile", "139",
                "packageCount", 1, "weight", 1.0);
        assertEquals("0", receive.getString("code"));
        assertTrue(receive.getString("msg").startsWith("101:"), receive.toJSONString());
        // The failed receive still writes a record, with status 0.
        assertEquals(0, jdbc.queryForObject("select status from jd_order_record where order_id = ?", Integer.class, orderId));

        JSONObject cancel = call("cancelwaybill", "customerCode", CUSTOMER, "waybillCode", "JDV-none", "source", "test",
                "cancelReason", "x", "operatorName", "x");
        assertEquals("0", cancel.getString("code"));
        assertEquals("101:运单不存在", cancel.getString("msg"));

        JSONObject freight = call("querywaybillfreights", "vendorCode", CUSTOMER, "waybillCode", "JDV-none");
        assertEquals("101:运单不存在", freight.getString("msg"));

        // Unlike the other calls, traceget reports success and passes JD's 101 through inside
        // data.
        JSONObject trace = call("traceget", "customerCode", CUSTOMER, "waybillCode", "JDV-none");
        assertEquals("1", trace.getString("code"));
        assertEquals(101, trace.getJSONObject("data").getIntValue("code"));
    }

    @Test
    void badSignRefused() {
        // The valid timestamp in epoch seconds leaves the signature "x" as the only bad input.
        assertEquals("签名错误", failure(open("/access2/jdlogistics/traceget", merchant, Map.of("waybillCode", "JDV1"),
                System.currentTimeMillis() / 1000, "x")));
    }
}
