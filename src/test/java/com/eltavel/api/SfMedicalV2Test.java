/*
 * Tests the signed v2 sf_medical API under /access/sfmedical and the route callback at
 * /sfmedical/callback. Request bodies for /access/sfmedical come from signedBody, and orders are
 * placed through batchAdd with order maps; most tests then read the waybill from the first
 * successResult entry and query or cancel by business order number. The interceptor test builds
 * bodies that must be rejected, and the callback test checks forwarding to the notify URL stored
 * with the order.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.SfMedicalTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 顺丰医药 v2（/access/sfmedical/*，AuthInterceptor 验签）与路由回调 /sfmedical/callback
 */
class SfMedicalV2Test extends SfMedicalTestSupport {

    @Test
    void sieveOrderPassesAndSfRefusalsComeBackAsErrors() throws Exception {
        JSONObject ok = postJson("/access/sfmedical/sieveOrder",
                signedBody(Map.of("srcAddress", "广东省深圳市南山区科技园1号", "destAddress", "北京市朝阳区建国路2号")));
        assertThat(ok.getString("code")).isEqualTo("1");
        assertThat(ok.getString("data")).isEqualTo("可收派");

        // A destination without a recognisable province and city is refused: the reply has code 0
        // and the reason, instead of an exception.
        JSONObject refused = postJson("/access/sfmedical/sieveOrder",
                signedBody(Map.of("srcAddress", "广东省深圳市南山区科技园1号", "destAddress", "某地某路")));
        assertThat(refused.getString("code")).isEqualTo("0");
        assertThat(refused.getString("msg")).contains("不在收派范围");
    }

    @Test
    void freightQueryComputesFromWeightAndRegions() throws Exception {
        // The 1.5 kg beyond the first kilogram counts as 2 kg, so additional weight rounds up to
        // whole kilograms; charging 5 per kilogram on the exact 1.5 kg would give 25.5 instead of
        // 28.
        JSONObject resp = postJson("/access/sfmedical/freightQuery", signedBody(Map.of("parcelWeighs", "2.5",
                "srcProvince", "广东省", "srcCity", "深圳市", "srcDistrict", "南山区", "srcAddress", "科技园1号",
                "destProvince", "北京市", "destCity", "北京市", "destDistrict", "朝阳区", "destAddress", "建国路2号")));
        // 跨省：首重 18 元 + 续重 2kg × 5 元
        assertThat(resp.getJSONArray("data").getJSONObject(0).getBigDecimal("price")).isEqualByComparingTo("28");
    }

    @Test
    void batchAddOrderKeepsEachOrderWithItsNotifyUrl() throws Exception {
        String good = bspNo();
        String bad = bspNo();
        // order returns a mutable map, so one copy has destPhone removed to force a failure inside
        // the same batch.
        Map<String, Object> incomplete = order(bad, receiver.url());
        incomplete.remove("destPhone");
        // A batch does not fail as a whole: the complete order lands in successResult and the
        // incomplete one in failResult under its bspOrderNo.
        JSONObject data = batchAdd(List.of(order(good, receiver.url()), incomplete));

        String mailNo = data.getJSONArray("successResult").getJSONObject(0).getString("mailNo");
        assertThat(mailNo).startsWith("SF");
        assertThat(data.getJSONArray("failResult").getJSONObject(0).getString("bspOrderNo")).isEqualTo(bad);

        // Both orders get rows: the good one with status 1, its waybill, notify URL and merchant,
        // the bad one with a fail_msg naming the missing field.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sf_medical_order WHERE bsp_order_no = ?", good);
        assertThat(row).containsEntry("mail_no", mailNo).containsEntry("notify_url", receiver.url())
                .containsEntry("merchant_id", merchantId).containsEntry("status", 1);
        assertThat(jdbc.queryForObject("SELECT fail_msg FROM sf_medical_order WHERE bsp_order_no = ?", String.class, bad))
                .isEqualTo("缺少参数 destPhone");
    }

    @Test
    void listOrderRouteAndQueryRoutesReturnTheWaybillRoutes() throws Exception {
        String bsp = bspNo();
        String mailNo = batchAdd(List.of(order(bsp, null))).getJSONArray("successResult").getJSONObject(0).getString("mailNo");

        JSONArray list = postJson("/access/sfmedical/listOrderRoute", signedBody(Map.of("orderNo", bsp))).getJSONArray("data");
        // v2 route lists use lowercase mailno and opcode keys, and a fresh order has its waybill
        // at index 0 with opcode 50.
        assertThat(list.getJSONObject(0).getString("mailno")).isEqualTo(mailNo);
        assertThat(list.getJSONObject(0).getString("opcode")).isEqualTo("50");

        JSONArray routes = postJson("/access/sfmedical/queryRoutes", signedBody(Map.of("orderNo", bsp))).getJSONArray("data");
        assertThat(routes.getJSONObject(0).getString("mailno")).isEqualTo(mailNo);
    }

    @Test
    void printWaybillsReturnsTheMaskedWaybill() throws Exception {
        String bsp = bspNo();
        String mailNo = batchAdd(List.of(order(bsp, null))).getJSONArray("successResult").getJSONObject(0).getString("mailNo");

        JSONObject result = postJson("/access/sfmedical/printWaybills", signedBody(Map.of("orderNo", bsp)))
                .getJSONObject("data").getJSONObject("result");
        assertThat(result.getString("mailNo")).isEqualTo(mailNo);
        // content is Base64 of UTF-8 text; the destination phone must appear masked with its first
        // three and last four digits kept, and never in full.
        String text = new String(Base64.getDecoder().decode(result.getString("content")), StandardCharsets.UTF_8);
        assertThat(text).contains("138****5678").doesNotContain("13812345678");
    }

    @Test
    void cancelThirdOrderCancelsOnceThenSfRefuses() throws Exception {
        String bsp = bspNo();
        batchAdd(List.of(order(bsp, null)));

        JSONObject first = postJson("/access/sfmedical/cancelThirdOrder", signedBody(Map.of("orderNo", bsp)));
        assertThat(first.getString("code")).isEqualTo("1");
        assertThat(first.getBoolean("data")).isTrue();
        JSONObject again = postJson("/access/sfmedical/cancelThirdOrder", signedBody(Map.of("orderNo", bsp)));
        assertThat(again.getString("code")).isEqualTo("0");
        assertThat(again.getString("msg")).isEqualTo("订单已取消");
    }

    @Test
    void authInterceptorRefusesBadSignatureStaleTimestampAndUnknownApp() throws Exception {
        Map<String, Object> f = Map.of("orderNo", "x");
        // now is in seconds, so now - 600 is ten minutes old, which must count as expired even
        // with the right secret.
        long now = System.currentTimeMillis() / 1000;
        assertRefused(signedBody(f, now, "not-the-secret"), "签名错误");
        assertRefused(signedBody(f, now - 600, appSecret), "签名已经过期");
        // appId is changed after signing; the expected message shows the unknown app is what gets
        // reported.
        String otherApp = JSON.parseObject(signedBody(f)).fluentPut("appId", "APPIDother").toJSONString();
        assertRefused(otherApp, "应用不存在！");
    }

    /**
     * The interceptor throws rather than writing a reply, and MockMvc rethrows it wrapped, so the
     * text is matched on the root cause.
     */
    private void assertRefused(String body, String message) {
        assertThatThrownBy(() -> mvc.perform(post("/access/sfmedical/listOrderRoute").contentType(MediaType.APPLICATION_JSON).content(body)))
                .hasRootCauseMessage(message);
    }

    @Test
    void callbackForwardsTheRouteToTheOrdersNotifyUrl() throws Exception {
        String bsp = bspNo();
        // The order is placed with the receiver as notify URL; anything queued while ordering is
        // cleared so next(5) sees only the forward.
        String mailNo = batchAdd(List.of(order(bsp, receiver.url()))).getJSONArray("successResult").getJSONObject(0).getString("mailNo");
        receiver.received.clear();

        String route = "{\"id\":\"r1\",\"mailNo\":\"" + mailNo + "\",\"orderId\":\"" + bsp + "\",\"acceptTime\":\"2024-05-01 10:00:00\","
                + "\"acceptAddress\":\"北京市\",\"remark\":\"派件中,派件员:王五,电话:13700001111\",\"opCode\":\"44\"}";
        String answer = mvc.perform(post("/sfmedical/callback").contentType(MediaType.APPLICATION_JSON).content(route))
                .andReturn().getResponse().getContentAsString();
        assertThat(answer).isEqualTo("SUCCESS");
        JSONObject forwarded = receiver.next(5);
        assertThat(forwarded.getString("mailNo")).isEqualTo(mailNo);
        assertThat(forwarded.getString("opCode")).isEqualTo("44");

        // 未知订单：应答 SUCCESS，不转发
        String unknown = route.replace(bsp, bspNo());
        // An orderId for which no order was placed is still answered SUCCESS, and the queue stays
        // empty.
        assertThat(mvc.perform(post("/sfmedical/callback").contentType(MediaType.APPLICATION_JSON).content(unknown))
                .andReturn().getResponse().getContentAsString()).isEqualTo("SUCCESS");
        assertThat(receiver.received.poll()).isNull();
    }
}
