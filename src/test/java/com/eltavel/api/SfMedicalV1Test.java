/*
 * Covers the v1 sf_medical API under /api/sfmedical and the health check. v1 wraps each body in an
 * envelope keyed by mchId, addOrder places one order and hands back its waybill, and awaitRecord
 * waits for the order record that is written in the background. routeCall is tried only after that
 * record exists and a route_push_config row for the merchant has been inserted. The route query
 * test appends a courier scan at the SF-side server on port 18107 before reading the routes.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SfMedicalTestSupport;
import com.eltavel.util.HttpUtils;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static com.eltavel.SharedTestSupport.await;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 顺丰医药 v1（/api/sfmedical/*，全局医院编码与密钥）与 GET /check_health
 */
class SfMedicalV1Test extends SfMedicalTestSupport {

    /**
     * mchId is MCH followed by the merchant id, and the actual request sits under body; no
     * signature or timestamp is added.
     */
    private JSONObject v1(String method, Object body) throws Exception {
        return postJson("/api/sfmedical/" + method, JSON.toJSONString(Map.of("mchId", "MCH" + merchantId, "body", body)));
    }

    /** 下单，返回运单号 */
    private String addOrder(String bsp) throws Exception {
        // order(bsp, null) gives no notify URL; code 1 is required before the first successResult
        // entry is read.
        JSONObject resp = v1("addOrder", Map.of("orderThirds", List.of(order(bsp, null))));
        assertThat(resp.getString("code")).isEqualTo("1");
        return resp.getJSONObject("data").getJSONArray("successResult").getJSONObject(0).getString("mailNo");
    }

    @Test
    void addOrderKeepsAnOrderRecordForTheMerchant() throws Exception {
        String bsp = bspNo();
        String mailNo = addOrder(bsp);
        Map<String, Object> row = awaitRecord(bsp);
        assertThat(row).containsEntry("mch_id", "MCH" + merchantId).containsEntry("main_no", mailNo);
        // The response column stores the SF reply as JSON text, parsed here to compare its mailNo.
        assertThat(JSON.parseObject((String) row.get("response")).getString("mailNo")).isEqualTo(mailNo);
    }

    /** 下单记录在后台线程里保存 */
    private Map<String, Object> awaitRecord(String bsp) throws InterruptedException {
        String sql = "SELECT * FROM business_order_record WHERE business_id = ?";
        await(() -> !jdbc.queryForList(sql, bsp).isEmpty());
        // queryForMap throws unless exactly one row matches, so it is only called after await has
        // seen a row.
        return jdbc.queryForMap(sql, bsp);
    }

    @Test
    void freightQueryComputesFromWeightAndRegions() throws Exception {
        // parcelWeighs is a string in v1, and the price is taken from the first entry of the data
        // array.
        JSONObject resp = v1("freightQuery", Map.of("parcelWeighs", "1", "srcProvince", "广东省", "srcCity", "深圳市",
                "srcAddress", "科技园1号", "destProvince", "广东省", "destCity", "广州市", "destAddress", "天河路3号"));
        // 同省：首重 12 元
        assertThat(resp.getJSONArray("data").getJSONObject(0).getBigDecimal("price")).isEqualByComparingTo("12");
    }

    @Test
    void sieveOrderAsksSf() throws Exception {
        // Unlike the express channel, v1 sends each address as one joined string.
        JSONObject resp = v1("sieveOrder", Map.of("srcAddress", "广东省深圳市南山区1号", "destAddress", "北京市朝阳区2号"));
        assertThat(resp.getString("data")).isEqualTo("可收派");
    }

    @Test
    void cancelThirdOrderCancelsOnceThenSfRefuses() throws Exception {
        String bsp = bspNo();
        addOrder(bsp);
        assertThat(v1("cancelThirdOrder", Map.of("orderNo", bsp)).getBoolean("data")).isTrue();
        JSONObject again = v1("cancelThirdOrder", Map.of("orderNo", bsp));
        assertThat(again.getString("code")).isEqualTo("0");
        assertThat(again.getString("msg")).isEqualTo("订单已取消");
    }

    @Test
    void queryRouteReshapesRoutesAndReadsTheCourierOfOpcode44() throws Exception {
        String bsp = bspNo();
        String mailNo = addOrder(bsp);
        // 替身上追加一个派送节点（收派员扫描）
        String scan = JSON.toJSONString(Map.of("mailNo", mailNo, "opcode", "44", "remark", "派件中,派件员:王五,电话:13700001111", "acceptAddress", "北京市"));
        // The waybill now has two nodes: the one created with the order and this scan.
        HttpUtils.postJson("http://127.0.0.1:18107/stub/sfmedical/route", scan);

        JSONArray routes = v1("queryRoute", Map.of("orderNo", bsp)).getJSONArray("data");
        // Nodes come newest first, and the courier name and phone are cut out of the remark after
        // 派件员: and 电话:; the older node has no such remark, so its deliveryName is null.
        assertThat(routes).hasSize(2);
        JSONObject latest = routes.getJSONObject(0);
        assertThat(latest.getString("mailNo")).isEqualTo(mailNo);
        assertThat(latest.getString("opCode")).isEqualTo("44");
        assertThat(latest.getString("deliveryName")).isEqualTo("王五");
        assertThat(latest.getString("deliveryPhone")).isEqualTo("13700001111");
        assertThat(routes.getJSONObject(1).getString("deliveryName")).isNull();
    }

    @Test
    void routeCallForwardsToTheMerchantsPushUrlAndReturnsItsAnswer() throws Exception {
        String bsp = bspNo();
        String mailNo = addOrder(bsp);
        // The config is inserted after ordering and the record is awaited before routeCall, since
        // the second half shows that an orderId without an order record is answered SUCCESS and
        // not forwarded.
        jdbc.update("INSERT INTO route_push_config (mch_id, push_url) VALUES (?, ?)", "MCH" + merchantId, receiver.url());
        awaitRecord(bsp);
        // Earlier payloads are dropped and a code 1 reply is set, so the RECEIVED answer below,
        // rather than SUCCESS, marks a forward that reached the merchant.
        receiver.received.clear();
        receiver.answer = "{\"code\":\"1\",\"msg\":\"操作成功\",\"data\":\"received\"}";

        String route = "{\"mailNo\":\"" + mailNo + "\",\"orderId\":\"" + bsp + "\",\"acceptTime\":\"2024-05-01 10:00:00\","
                + "\"remark\":\"派件中,派件员:王五,电话:13700001111\",\"opCode\":\"44\"}";
        String answer = mvc.perform(post("/api/sfmedical/routeCall").contentType(MediaType.APPLICATION_JSON).content(route))
                .andReturn().getResponse().getContentAsString();
        assertThat(answer).isEqualTo("RECEIVED");
        JSONObject pushed = receiver.next(5);
        assertThat(pushed.getString("mailNo")).isEqualTo(mailNo);
        assertThat(pushed.getString("deliveryName")).isEqualTo("王五");

        // 商户没有推送配置：不转发，应答 SUCCESS
        String other = route.replace(bsp, bspNo());
        assertThat(mvc.perform(post("/api/sfmedical/routeCall").contentType(MediaType.APPLICATION_JSON).content(other))
                .andReturn().getResponse().getContentAsString()).isEqualTo("SUCCESS");
        // received is polled once; null means the queue is empty, so nothing was forwarded.
        assertThat(receiver.received.poll()).isNull();
    }

    @Test
    void checkHealthReadsTheDatabase() throws Exception {
        JSONObject resp = JSON.parseObject(mvc.perform(get("/check_health")).andReturn().getResponse().getContentAsString());
        assertThat(resp.getString("code")).isEqualTo("1");
    }
}
