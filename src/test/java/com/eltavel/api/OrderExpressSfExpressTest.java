/*
 * Runs the nationwide express API /order_express through the sf_express channel against the SF
 * Express service on port 18106. One class instance serves every test, so setUp runs once to
 * insert an sf_express account channel and a merchant channel row for one random merchantId. A
 * single Receiver collects business callbacks until tearDown closes it. Tests create a station and
 * save its EXPRESS channel, then exercise valuation, sieve, add, route, cancel and the carrier's
 * status and route pushes. They check the order tables and the JSON posted to the receiver.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SharedTestSupport;
import com.eltavel.SharedTestSupport.Receiver;
import com.eltavel.exception.BusinessException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 全国快递 /order_express 经 sf_express 渠道（顺丰速运替身 18106，需先启动 run.sh SfExpress）
 */
@SpringBootTest
@AutoConfigureMockMvc
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class OrderExpressSfExpressTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Lies in the range 9,000,000,000 up to just under 10,000,000,000. It is drawn once per class
     * instance, so every test shares this merchant and its channel rows.
     */
    private final long merchantId = 9_000_000_000L + ThreadLocalRandom.current().nextLong(1_000_000_000L);
    /** 业务方回调接收端 */
    private final Receiver business = new Receiver(SharedTestSupport.OPERATED);

    @BeforeAll
    void setUp() throws Exception {
        // MAX(id) then picks up the row just inserted, for the merchant channel row to reference;
        // its icon_url is what valuation later reports as iconUrl.
        jdbc.update("INSERT INTO account_third_channel (type, type_name, icon_url) VALUES ('sf_express', '顺丰速运', 'http://icon/sf.png')");
        Long accountChannelId = jdbc.queryForObject("SELECT MAX(id) FROM account_third_channel", Long.class);
        // This row is what lets requests carrying this merchantId and channelType sf_express
        // through; unknownChannelType shows the refusal when no row matches.
        jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, third_merchant_id, account_third_channel_id) VALUES (?,?,?,?,?,?)",
                merchantId, "sf_express", "sf-partner", "sf-check-word", "7551234567", accountChannelId);
    }

    @AfterAll
    void tearDown() {
        business.close();
    }

    /**
     * Returns the raw body without any status check, so callers can compare exact strings or see
     * an empty body; handler exceptions propagate out of perform.
     */
    private String raw(String path, Object body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * JSONObject(true) keeps insertion order, with merchantId and channelType first. fields are
     * read as key/value pairs, so an odd count reads past the end of the array.
     */
    private JSONObject call(String path, Object... fields) throws Exception {
        JSONObject body = new JSONObject(true);
        body.put("merchantId", merchantId);
        body.put("channelType", "sf_express");
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        return JSON.parseObject(raw(path, body));
    }

    /** 寄：广东省深圳市南山区，收：浙江省杭州市西湖区 */
    private Object[] addresses(String srcProvince) {
        // Flat key/value pairs ready for call; only the sender province varies, which is how the
        // sieve test gets a refusal.
        return new Object[]{"srcProvince", srcProvince, "srcCity", "深圳市", "srcDistrict", "南山区", "srcDetail", "科技园1号",
                "destProvince", "浙江省", "destCity", "杭州市", "destDistrict", "西湖区", "destDetail", "文三路2号"};
    }

    /**
     * Joins two pair arrays, for example the 16 address entries plus 6 more make 22, so each test
     * can add fields without touching addresses.
     */
    private Object[] with(Object[] a, Object... b) {
        Object[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private long newStation() {
        // A random id below 10^12 for a new station_common row owned by this merchant, giving each
        // test a station with no channel yet.
        long id = ThreadLocalRandom.current().nextLong(1_000_000_000_000L);
        jdbc.update("INSERT INTO station_common (station_common_id, merchant_id, name) VALUES (?,?,?)", id, merchantId, "快递门店");
        return id;
    }

    private long saveChannel(long stationCommonId) throws Exception {
        // channel_save takes the station's commonId and returns the new stationChannelId, with
        // code "1" meaning success.
        JSONObject res = call("/shop_info/channel_save", "commonId", stationCommonId);
        assertEquals("1", res.getString("code"), res.toJSONString());
        return res.getJSONObject("data").getLongValue("stationChannelId");
    }

    @Test
    void channelSaveEnablesValuation() throws Exception {
        long station = newStation();
        Object[] req = with(addresses("广东省"), "stationCommonId", station, "parcelWeighs", 1, "orderId", "V1");
        // 门店没有 EXPRESS 渠道：code 2，不问物流方
        assertEquals("2", call("/order_express/valuation", req).getString("code"));

        // After saving, station_channel holds type sf_express, logistics_type EXPRESS and this
        // merchant, which is what valuation then finds.
        long channelId = saveChannel(station);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM station_channel WHERE station_channel_id = ?", channelId);
        assertEquals("sf_express", row.get("type"));
        assertEquals("EXPRESS", row.get("logistics_type"));
        assertEquals(merchantId, ((Number) row.get("merchant_id")).longValue());

        // The same request that got code 2 now succeeds and echoes orderId back as originId.
        JSONObject res = call("/order_express/valuation", req);
        assertEquals("1", res.getString("code"), res.toJSONString());
        JSONObject data = res.getJSONObject("data");
        assertEquals("20.0", data.getString("postage"));
        assertEquals("20.0", data.getString("totalPrice"));
        assertEquals("http://icon/sf.png", data.getString("iconUrl"));
        assertEquals("V1", data.getString("originId"));
    }

    @Test
    void sieveAcceptsAndRefusesByAddress() throws Exception {
        // A refusal comes back as code "0" with the channel's message rather than as an exception.
        assertEquals("1", call("/order_express/sieve", addresses("广东省")).getString("code"));
        JSONObject refused = call("/order_express/sieve", addresses("台湾省"));
        assertEquals("0", refused.getString("code"));
        assertEquals("sf express sieveOrder error!", refused.getString("msg"));
    }

    @Test
    void unknownChannelType() throws Exception {
        // 商户没有该渠道：拦截器拒绝，不分发到任何渠道
        Exception e = assertThrows(Exception.class, () -> raw("/order_express/sieve",
                Map.of("merchantId", merchantId, "channelType", "no_such_channel")));
        // MockMvc wraps the interceptor's BusinessException, so the message is read from the
        // cause.
        BusinessException be = assertInstanceOf(BusinessException.class, e.getCause());
        assertEquals("物流平台身份信息查询异常，请检查！", be.getMessage());
    }

    @Test
    void addRouteCancel() throws Exception {
        long station = newStation();
        long channelId = saveChannel(station);
        String orderNo = "SFE" + System.nanoTime();
        // Here stationCommonId is sent as a string, while valuation sends a long; both are
        // accepted.
        Object[] req = with(addresses("广东省"), "orderNo", orderNo, "stationCommonId", String.valueOf(station),
                "callBackUrl", "http://127.0.0.1/cb", "depositumInfo", "药品", "srcName", "张三", "srcPhone", "13800000000",
                "destName", "李四", "destPhone", "13900000000");
        JSONObject res = call("/order_express/add", req);
        assertEquals("1", res.getString("code"), res.toJSONString());
        // thirdOrderNo is the waybill number, which is stored as delivery_no on an order row that
        // starts at order_status 1.
        String waybillNo = res.getJSONObject("data").getString("thirdOrderNo");
        assertTrue(waybillNo.startsWith("SF"), waybillNo);
        assertEquals(orderNo, res.getJSONObject("data").getString("orderNo"));
        assertEquals(String.valueOf(channelId), res.getJSONObject("data").getString("stationChannelId"));
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM `order` WHERE order_id = ? AND type = 'sf_express'", orderNo);
        assertEquals(waybillNo, order.get("delivery_no"));
        assertEquals(1, ((Number) order.get("order_status")).intValue());
        assertEquals(channelId, ((Number) order.get("station_channel_id")).longValue());
        // 同一订单号再下单：物流方拒绝
        assertEquals("0", call("/order_express/add", req).getString("code"));

        // sf_express 的轨迹查询没有实现，返回空
        assertEquals("", raw("/order_express/route", Map.of("merchantId", merchantId, "channelType", "sf_express",
                "orderNo", orderNo, "thirdOrderNo", waybillNo)));

        // The first cancel succeeds; the second is refused with code "0" and the channel's error
        // message.
        assertEquals("1", call("/order_express/cancel", "orderNo", orderNo, "thirdOrderNo", waybillNo).getString("code"));
        JSONObject again = call("/order_express/cancel", "orderNo", orderNo, "thirdOrderNo", waybillNo);
        assertEquals("0", again.getString("code"));
        assertEquals("sf express cancel error!", again.getString("msg"));
    }

    /** 路由推送按系统状态比较：运输中(50)、配送中(44 即系统 60)、已签收(80) 依次推给业务方；没有对应状态的路由照常应答、不处理 */
    @Test
    void routePushesAdvanceBySystemStatus() throws Exception {
        long station = newStation();
        saveChannel(station);
        String orderNo = "SFR" + System.nanoTime();
        String waybillNo = call("/order_express/add", with(addresses("广东省"), "orderNo", orderNo, "stationCommonId", String.valueOf(station),
                "callBackUrl", business.url(), "depositumInfo", "文件", "srcName", "张三", "srcPhone", "138", "destName", "李四", "destPhone", "139"))
                .getJSONObject("data").getString("thirdOrderNo");
        // Pairs of the opCode pushed and the orderStatus expected at the receiver. A null
        // expectation shortens the wait to one second, because nothing should arrive.
        String[][] steps = {{"30", null}, {"50", "50"}, {"44", "60"}, {"80", "80"}};
        for (String[] step : steps) {
            JSONObject routeBody = new JSONObject();
            // The route push nests JSON twice: WaybillRoute is a JSON string holding the route
            // list, and that map is itself serialised under body.
            routeBody.put("body", JSON.toJSONString(Map.of("WaybillRoute", JSON.toJSONString(List.of(Map.of("mailno", waybillNo, "orderid", orderNo, "opCode", step[0]))))));
            // The same success JSON comes back whether or not the opCode leads to a status change.
            assertEquals("{\"code\":\"0000\",\"msg\":\"成功\"}", raw("/order_express/route/sf_express", routeBody));
            JSONObject msg = business.next(step[1] == null ? 1 : 15);
            assertEquals(step[1], msg == null ? null : msg.getString("orderStatus"));
        }
        // After the last step the stored order_status is 80.
        assertEquals(80, jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, orderNo));
    }

    /** 物流方推送：订单状态推送与路由推送更新订单、记录状态与消息，并回调业务方 */
    @Test
    void carrierPushes() throws Exception {
        long station = newStation();
        saveChannel(station);
        String orderNo = "SFP" + System.nanoTime();
        String cb = business.url();
        JSONObject added = call("/order_express/add", with(addresses("广东省"), "orderNo", orderNo,
                "stationCommonId", String.valueOf(station), "callBackUrl", cb, "depositumInfo", "文件",
                "srcName", "张三", "srcPhone", "138", "destName", "李四", "destPhone", "139"));
        String waybillNo = added.getJSONObject("data").getString("thirdOrderNo");

        // An insertion-ordered entry for one order state; the push carries orderState as a JSON
        // string of an array of such entries.
        JSONObject state = new JSONObject(true);
        state.put("orderNo", orderNo);
        state.put("waybillNo", waybillNo);
        state.put("orderStateCode", "04-40037");
        state.put("orderStateDesc", "下单已接收");
        state.put("empCode", "E01");
        state.put("empPhone", "13700000000");
        JSONObject push = new JSONObject();
        push.put("requestId", "r1");
        push.put("timestamp", "1");
        push.put("orderState", JSONArray.toJSONString(new Object[]{state}));
        // The test expects this state to yield orderStatus 20 at the business side, with empCode
        // passed on as dmName and the waybill as deliveryNo.
        assertEquals("{\"success\":\"true\",\"code\":\"0\",\"msg\":\"\"}", raw("/order_express/notify/sf_express", push));
        JSONObject msg = business.next(15);
        assertEquals(orderNo, msg.getString("orderId"));
        assertEquals(20, msg.getIntValue("orderStatus"));
        assertEquals("E01", msg.getString("dmName"));
        assertEquals(waybillNo, msg.getString("deliveryNo"));
        assertEquals(20, jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, orderNo));
        // Exactly one order_status row at status 20 and one callback_msg row keyed by the order
        // number show the push was recorded once.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM order_status WHERE order_id = ? AND order_status = 20", Integer.class, orderNo));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM callback_msg WHERE msg_id = ? AND channel_type = 'sf_express'", Integer.class, orderNo));

        // 路由推送：已签收(80)
        JSONArray routes = new JSONArray();
        // With routes 50 and 80 in one push, the next message the business side receives reports
        // 80.
        routes.add(Map.of("mailno", waybillNo, "orderid", orderNo, "opCode", "50", "acceptTime", "2024-01-01 10:00:00"));
        routes.add(Map.of("mailno", waybillNo, "orderid", orderNo, "opCode", "80", "acceptTime", "2024-01-02 10:00:00"));
        JSONObject routeBody = new JSONObject();
        routeBody.put("body", JSON.toJSONString(Map.of("WaybillRoute", routes.toJSONString())));
        assertEquals("{\"code\":\"0000\",\"msg\":\"成功\"}", raw("/order_express/route/sf_express", routeBody));
        msg = business.next(15);
        assertEquals(80, msg.getIntValue("orderStatus"));
        assertEquals(80, jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, orderNo));

        // 晚到的旧状态不再改订单
        assertEquals("{\"success\":\"true\",\"code\":\"0\",\"msg\":\"\"}", raw("/order_express/notify/sf_express", push));
        assertEquals(null, business.next(1));
        assertEquals(80, jdbc.queryForObject("SELECT order_status FROM `order` WHERE order_id = ?", Integer.class, orderNo));
    }
}
