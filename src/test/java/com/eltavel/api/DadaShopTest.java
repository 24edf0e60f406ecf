/*
 * Checks station storage and Dada shop sync. dadaStation saves a station and opens a Dada shop,
 * after which the tests read station_common and station_channel directly and call both channel
 * listing endpoints. The second test saves the same station again, first against a shop Dada knows
 * and then after pointing the channel at a shop id Dada never opened, showing that one failed push
 * fails the whole save.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.DadaTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
        // The station common id, as a string, is the shop number used at Dada.
        assertEquals(String.valueOf(ids[0]), channel.get("origin_shop_id"));
        assertEquals("dada", channel.get("type"));
        assertEquals("TC", channel.get("logistics_type"));

        // Both listing paths must return the same single channel.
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

        // A "unknown-" id never opened at Dada makes the push, and so the save, answer code 0.
        jdbc.update("UPDATE station_channel SET origin_shop_id = ? WHERE station_channel_id = ?", "unknown-" + uid(), ids[1]);
        JSONObject failed = postJson("/shop_info/save", edit);
        assertEquals("0", failed.getString("code"));
        assertEquals("门店修改失败", failed.getString("msg"));
    }
}
