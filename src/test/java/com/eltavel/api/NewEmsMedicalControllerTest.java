/*
 * Checks the /medical/newEmsMedical endpoints, which read the hospital's ems_config row and call
 * the EMS service at its api_url. Each test inserts its own config row and posts bodies that hold
 * hospitalId plus one named DTO. The first test runs create, freight, print, cancel, route and a
 * second cancel on one waybill. The second test covers a disabled config, a repeated order number
 * and an unknown waybill. Failures appear as exceptions from mockMvc.perform whose cause carries
 * the application's message.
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

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 新 EMS（/medical/newEmsMedical）：按医院的 ems_config 行调用新 EMS 替身（端口 18109）
 */
@SpringBootTest
@AutoConfigureMockMvc
class NewEmsMedicalControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Puts dto under dtoName next to hospitalId, requires HTTP 200 and decodes the body as UTF-8.
     * If the handler throws, perform throws instead, which the assertThrows cases rely on.
     */
    private JSONObject call(String path, String hospitalId, String dtoName, Object dto) throws Exception {
        JSONObject body = new JSONObject();
        body.put("hospitalId", hospitalId);
        body.put(dtoName, dto);
        return JSONObject.parseObject(mockMvc.perform(post("/medical/newEmsMedical/" + path).contentType(MediaType.APPLICATION_JSON)
                .content(body.toJSONString())).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** 建一家医院的配置行，返回 hospitalId */
    private String hospital(Integer status) {
        // Using nanoTime keeps hospital ids distinct, so each test reads only the config row it
        // inserted.
        String hospitalId = "H" + System.nanoTime();
        // The status is stored exactly as given; the tests use 1, 0 and null and expect 0 to be
        // treated as unconfigured.
        jdbc.update("INSERT INTO ems_config (hospital_id, sender_no, `authorization`, signature_key, api_url, sender_name, sender_phone,"
                        + " sender_prov, sender_city, sender_county, sender_address, status) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                hospitalId, "SN1001", "AUTH1001", "SIGNKEY", "http://127.0.0.1:18109/newems/api", "雅安医院药房", "08352222222",
                "四川省", "雅安市", "雨城区", "医院路1号", status);
        return hospitalId;
    }

    /**
     * The sender in the request deliberately differs from the hospital's, so the printed label can
     * prove the sender is taken from ems_config.
     */
    private static JSONObject order(String logisticsOrderNo) {
        return JSONObject.parseObject("{\"logisticsOrderNo\":\"" + logisticsOrderNo + "\",\"bizProductNo\":\"10\",\"weight\":\"800\","
                + "\"sender\":{\"name\":\"请求里的寄件人\",\"prov\":\"北京市\",\"city\":\"北京市\",\"address\":\"x\"},"
                + "\"receiver\":{\"name\":\"王五\",\"mobile\":\"13900001111\",\"prov\":\"北京市\",\"city\":\"北京市\",\"address\":\"朝阳区2号\"}}");
    }

    @Test
    void orderFreightRoutePrintCancel() throws Exception {
        String h = hospital(1);
        String no = "LO" + System.nanoTime();
        // createOrder takes an array of orders under orderAccessDTO; success is code "1", and the
        // data echoes the logisticsOrderNo.
        JSONObject created = call("createOrder", h, "orderAccessDTO", new Object[]{order(no)});
        assertEquals("1", created.getString("code"));
        String waybillNo = created.getJSONObject("data").getString("waybillNo");
        assertEquals(no, created.getJSONObject("data").getString("logisticsOrderNo"));
        assertEquals("北京市", created.getJSONObject("data").getString("markDestinationName"));

        // 2500 克跨省：首重 12 元 + 续重 2 × 5 元
        JSONObject fee = call("queryFreight", h, "shippingCostEstimateDTO",
                JSONObject.parseObject("{\"weight\":\"2500\",\"senderInfo\":\"四川省雅安市雨城区\",\"receiveInfo\":\"北京市朝阳区\"}"));
        assertEquals("22.00", fee.getJSONObject("data").getString("totalFee"));

        // 寄件人取自医院配置，不是请求里的
        JSONObject printed = call("printingWaybill", h, "printingWaybillDTO", JSONObject.parseObject("{\"waybillNo\":\"" + waybillNo + "\",\"type\":\"129\"}"));
        // The print answer's data is Base64, and decoding it as UTF-8 gives the label text checked
        // next.
        String label = new String(Base64.getDecoder().decode(printed.getString("data")), StandardCharsets.UTF_8);
        assertTrue(label.contains(waybillNo) && label.contains("雅安医院药房 四川省雅安市医院路1号"), label);

        JSONObject cancel = call("cancelOrder", h, "cancelOrderDTO", JSONObject.parseObject("{\"waybillNo\":\"" + waybillNo + "\",\"cancelReason\":\"患者取消\"}"));
        assertEquals("取消成功", cancel.getString("data"));

        JSONObject route = call("queryOrderLogistics", h, "logisticsRouteDTO", JSONObject.parseObject("{\"waybillNo\":\"" + waybillNo + "\"}"));
        // After the cancel, the route holds two items with the cancellation second, so route
        // history includes the cancel.
        assertEquals(2, route.getJSONObject("data").getJSONArray("responseItems").size());
        assertEquals("取消", route.getJSONObject("data").getJSONArray("responseItems").getJSONObject(1).getString("opName"));

        // 再取消：EMS 答失败，不报取消成功
        Exception again = assertThrows(Exception.class, () -> call("cancelOrder", h, "cancelOrderDTO", JSONObject.parseObject("{\"waybillNo\":\"" + waybillNo + "\"}")));
        assertEquals("请求EMS取消订单接口调用失败！请求EMS取消订单接口返回值为空", again.getCause().getMessage());
    }

    @Test
    void disabledConfigAndFailingRetCode() throws Exception {
        // status 0 的配置行视同未配置
        Exception off = assertThrows(Exception.class, () -> call("createOrder", hospital(0), "orderAccessDTO", new Object[]{order("LO1")}));
        assertEquals("当前机构没有配置物流，联系管理员", off.getCause().getMessage());

        // 重复的物流订单号：替身 retCode 非 00000，下单报错
        String h = hospital(null);
        String no = "LO" + System.nanoTime();
        // The first create succeeds; only the repeat of the same logisticsOrderNo is refused.
        call("createOrder", h, "orderAccessDTO", new Object[]{order(no)});
        Exception dup = assertThrows(Exception.class, () -> call("createOrder", h, "orderAccessDTO", new Object[]{order(no)}));
        assertEquals("EMS创建订单接口调用失败！EMS创建订单接口返回值为空", dup.getCause().getMessage());

        // 查不到的运单：轨迹接口失败时给空列表
        JSONObject route = call("queryOrderLogistics", h, "logisticsRouteDTO", JSONObject.parseObject("{\"waybillNo\":\"0\"}"));
        assertEquals(0, route.getJSONObject("data").getJSONArray("responseItems").size());
    }
}
