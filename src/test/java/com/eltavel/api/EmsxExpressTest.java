/*
 * Exercises the EMSX express channel end to end with a full Spring context and MockMvc against the
 * EMSX simulator. merchant() inserts a configured merchant and one express channel under a fresh
 * id; express() adds channelType and merchantId to each body and posts it under /order_express.
 * push() builds a signed trace push that both notify entry points accept. Each test creates its
 * own merchant, so tests share no rows.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.util.DigestUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * EMSX 快递渠道（/order_express，channelType emsx）经 EMSX 替身（端口 18110），以及轨迹推送的两个入口
 */
@SpringBootTest
@AutoConfigureMockMvc
class EmsxExpressTest {

    /** 与替身 Emsx.PARTNERS 相同的电商企业与签名密钥 */
    private static final String CONFIG = "{\"parentId\":\"emsx-parent-test\",\"select\":{\"ecCompanyId\":\"EMSX_EC_TEST\"},"
            + "\"receive\":{\"ecCompanyId\":\"EMSX_EC_TEST\",\"ecommerceNo\":\"EMSX_EC_TEST\"},"
            + "\"trace\":{\"sendId\":\"SHOP\",\"msgKind\":\"JDPT_SHOP_TRACE\",\"receiveID\":\"JDPT\",\"batchNo\":\"999\"}}";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Requires HTTP 200 even for business errors, which come back as msg in the body; decoding as
     * UTF-8 keeps the Chinese messages comparable.
     */
    private String call(String path, String body) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * Mutates the caller's body, so a reused object such as order keeps these two fields.
     */
    private JSONObject express(String path, long merchantId, JSONObject body) throws Exception {
        body.put("channelType", "emsx");
        body.put("merchantId", merchantId);
        return JSONObject.parseObject(call("/order_express/" + path, body.toJSONString()));
    }

    /** 一个开通 emsx 的商户，门店 stationCommonId = merchantId 有一个快递渠道 */
    private long merchant() {
        // nanoTime modulo 10^12 gives a fresh id per call. The same value serves as merchant,
        // station channel and station common id, and merchantId + 1 as the third-channel account
        // id; CONFIG is stored as JSON in app_secret.
        long merchantId = System.nanoTime() % 1_000_000_000_000L;
        jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_secret, account_third_channel_id, status) VALUES (?, 'emsx', ?, ?, 1)",
                merchantId, CONFIG, merchantId + 1);
        jdbc.update("INSERT INTO station_channel (station_channel_id, station_common_id, merchant_id, type, logistics_type, status) VALUES (?, ?, ?, 'emsx', 'EXPRESS', 1)",
                merchantId, merchantId, merchantId);
        return merchantId;
    }

    /** 寄收地址；下单时按名称在程序自带的行政区划字典里查到代码 */
    private JSONObject address() {
        return JSONObject.parseObject("{\"baseProductNo\":\"1\",\"srcName\":\"张三\",\"srcPhone\":\"13800001111\",\"srcProvince\":\"四川省\","
                + "\"srcCity\":\"雅安市\",\"srcDistrict\":\"雨城区\",\"srcDetail\":\"四川省雅安市雨城区医院路1号\",\"destName\":\"李四\","
                + "\"destPhone\":\"13900002222\",\"destProvince\":\"北京市\",\"destCity\":\"北京市\",\"destDistrict\":\"朝阳区\","
                + "\"destDetail\":\"北京市朝阳区建国路2号\"}");
    }

    /** 轨迹推送报文：msgBody 为 URL 编码的 {traces}，摘要 = Base64(十六进制 MD5(msgBody + key)) */
    private static String push(String traceNo, String key) throws Exception {
        // One trace with op code 704, keyed by the given waybill number.
        String msgBody = "{\"traces\":[{\"traceNo\":\"" + traceNo + "\",\"opCode\":\"704\",\"opName\":\"投递\",\"opDesc\":\"已签收\"}]}";
        // The digest covers the raw msgBody before URL encoding; the hex MD5 string's bytes are
        // Base64-encoded, not the raw hash.
        String digest = Base64.getEncoder().encodeToString(DigestUtils.md5DigestAsHex((msgBody + key).getBytes(StandardCharsets.UTF_8))
                .getBytes(StandardCharsets.UTF_8));
        JSONObject body = JSONObject.parseObject("{\"sendID\":\"JDPT\",\"msgKind\":\"JDPT_SHOP_TRACE\",\"serialNo\":\"1\","
                + "\"sendDate\":\"20240101120000\",\"receiveID\":\"SHOP\",\"dataType\":\"1\"}");
        body.put("dataDigest", digest);
        body.put("msgBody", URLEncoder.encode(msgBody, StandardCharsets.UTF_8));
        return body.toJSONString();
    }

    @Test
    void sieveValuationAddCancelRouteNotify() throws Exception {
        long m = merchant();
        JSONObject order = address();
        assertEquals("1", express("sieve", m, order).getString("code"));

        JSONObject fee = JSONObject.parseObject("{\"productCode\":\"112104302300991\",\"parcelWeighs\":2500,\"srcDetail\":\"四川省雅安市雨城区\",\"destDetail\":\"北京市朝阳区\"}");
        fee.put("stationCommonId", m);
        // 2500 克跨省：首重 12 元 + 续重 2 × 5 元
        assertEquals("22.00", express("valuation", m, fee).getJSONObject("data").getString("postage"));

        // The order number is derived from the merchant id, so it is unique per test run.
        order.put("orderNo", "EX" + m);
        JSONObject added = express("add", m, order);
        assertEquals("1", added.getString("code"), added.toJSONString());
        String waybillNo = added.getJSONObject("data").getString("thirdOrderNo");
        // The waybill number returned as thirdOrderNo is stored as the order's delivery_no.
        assertEquals(waybillNo, jdbc.queryForObject("SELECT delivery_no FROM `order` WHERE order_id = ? AND type = 'emsx'", String.class, "EX" + m));

        JSONObject cancel = express("cancel", m, JSONObject.parseObject("{\"thirdOrderNo\":\"" + waybillNo + "\"}"));
        assertEquals("抱歉，暂不支持退款", cancel.getString("msg"));

        JSONObject route = express("route", m, JSONObject.parseObject("{\"orderNo\":\"EX" + m + "\",\"thirdOrderNo\":\"" + waybillNo + "\"}"));
        assertEquals(waybillNo, route.getJSONObject("data").getString("thirdOrderNo"));
        assertEquals("203", route.getJSONObject("data").getString("status"));

        // The same signed push format is accepted on the express notify path, and the ack echoes
        // the waybill number as traceNo.
        JSONObject ack = JSONObject.parseObject(call("/order_express/notify/emsx", push(waybillNo, "emsx-trace-key-test")));
        assertEquals("true", ack.getString("responseState"));
        assertEquals(waybillNo, ack.getJSONArray("responseItems").getJSONObject(0).getString("traceNo"));
    }

    @Test
    void checksBeforeTheCarrierAndCarrierRefusals() throws Exception {
        long m = merchant();
        JSONObject order = address();
        // Each rejection here is a request checked by the app itself; the product code and
        // province are reset before the next check.
        order.put("baseProductNo", "9");
        assertEquals("产品代码不正确", express("sieve", m, order).getString("msg"));
        order.put("baseProductNo", "1");
        order.put("destProvince", "火星省");
        assertEquals("收件地址不在收寄范围：火星省", express("sieve", m, order).getString("msg"));

        JSONObject fee = JSONObject.parseObject("{\"productCode\":\"112104302300991\",\"parcelWeighs\":0,\"srcDetail\":\"四川省\",\"destDetail\":\"北京市\"}");
        fee.put("stationCommonId", m);
        // Zero weight is refused before any price is computed.
        assertEquals("重量必须大于 0", express("valuation", m, fee).getString("msg"));

        order.put("destProvince", "北京市");
        order.put("orderNo", "EX" + m);
        assertEquals("1", express("add", m, order).getString("code"));
        // A second add with the same orderNo is refused, naming the order number.
        assertEquals("物流订单号已存在：EX" + m, express("add", m, order).getString("msg"));

        assertEquals("运单不存在：0", express("route", m, JSONObject.parseObject("{\"thirdOrderNo\":\"0\"}")).getString("msg"));
    }

    @Test
    void tracePushDigest() throws Exception {
        // No merchant is needed; the push is accepted only when signed with the configured key.
        JSONObject ack = JSONObject.parseObject(call("/wayBillTraceReceive/call", push("1180000000002", "emsx-trace-key-test")));
        assertEquals("true", ack.getString("responseState"));
        assertEquals(true, ack.getJSONArray("responseItems").getJSONObject(0).getBoolean("success"));

        // 密钥取设置 emsx.trace.app-key，不是写在代码里的那个
        ack = JSONObject.parseObject(call("/wayBillTraceReceive/call", push("1180000000003", "YOUR_WAYBILL_TRACE_KEY")));
        // A wrong key yields responseState false with errorDesc 签名错误.
        assertEquals("false", ack.getString("responseState"));
        assertEquals("签名错误", ack.getString("errorDesc"));
    }
}
