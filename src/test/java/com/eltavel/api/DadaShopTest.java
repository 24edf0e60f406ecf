package com.eltavel.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.DadaTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 门店：保存、在达达开店、查询门店渠道、修改后同步到已开通的渠道
 */
class DadaShopTest extends DadaTestSupport {

    @Test
    void saveStationOpenDadaShopAndListChannels() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");

        Map<String, Object> row = jdbc.queryForMap("SELECT merchant_id, name, coordinate_source FROM station_common WHERE station_common_id = ?", ids[0]);
        assertEquals(merchantId, ((Number) row.get("merchant_id")).longValue());
        assertEquals("gao_de", row.get("coordinate_source"));
        Map<String, Object> channel = jdbc.queryForMap("SELECT station_common_id, type, origin_shop_id, goods_type, logistics_type FROM station_channel WHERE station_channel_id = ?", ids[1]);
        assertEquals(String.valueOf(ids[0]), channel.get("origin_shop_id"));
        assertEquals("dada", channel.get("type"));
        assertEquals("TC", channel.get("logistics_type"));

        for (String url : new String[]{"/shop_info/channel_get/", "/station/channel_get/"}) {
            JSONArray list = getJson(url + ids[0]).getJSONArray("data");
            assertEquals(1, list.size());
            JSONObject c = list.getJSONObject(0);
            assertEquals(String.valueOf(ids[1]), c.getString("stationChannelId"));
            assertEquals("dada名称", c.getString("typeName"));
            assertEquals("TC", c.getString("logisticsType"));
        }
    }

    /**
     * 已有门店保存时推送到它开通的每个渠道：达达认得的门店成功；达达不认得的门店（渠道记录指向一个未在达达开过的门店）使保存失败
     */
    @Test
    void saveExistingStationPushesToItsChannels() throws Exception {
        credentials("dada");
        long[] ids = dadaStation("121.4737", "31.2304");
        JSONObject edit = station("121.5000", "31.2400").fluentPut("stationCommonId", ids[0]).fluentPut("name", "改名门店");

        JSONObject ok = postJson("/shop_info/save", edit);
        assertEquals("1", ok.getString("code"));
        assertEquals("改名门店", jdbc.queryForObject("SELECT name FROM station_common WHERE station_common_id = ?", String.class, ids[0]));

        jdbc.update("UPDATE station_channel SET origin_shop_id = ? WHERE station_channel_id = ?", "unknown-" + uid(), ids[1]);
        JSONObject failed = postJson("/shop_info/save", edit);
        assertEquals("0", failed.getString("code"));
        assertEquals("门店修改失败", failed.getString("msg"));
    }

    /**
     * 未知渠道类型：商户没有该渠道的身份信息时拦截器拒绝，不建渠道
     */
    @Test
    void channelSaveWithUnknownTypeIsRefused() throws Exception {
        credentials("dada");
        long sc = postJson("/shop_info/save", station("121.4737", "31.2304")).getJSONObject("data").getLongValue("stationCommonId");
        String body = new JSONObject().fluentPut("merchantId", merchantId).fluentPut("channelType", "nope")
                .fluentPut("commonId", sc).fluentPut("goodsType", 60).toJSONString();

        Exception e = assertThrows(Exception.class, () -> mvc.perform(post("/shop_info/channel_save").contentType(MediaType.APPLICATION_JSON).content(body)));
        assertTrue(e.getCause().getMessage().contains("物流平台身份信息查询异常"), e.toString());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM station_channel WHERE station_common_id = ?", Integer.class, sc));
    }
}
