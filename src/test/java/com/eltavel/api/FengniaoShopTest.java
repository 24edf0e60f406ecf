/*
 * Checks that opening a station on Fengniao, done inside fnStation, leaves a feng_niao
 * station_channel row with logistics type TC whose origin_shop_id is the Fengniao chain store id.
 * It then checks that saving an edit to that station through /shop_info/save also updates the name
 * and phone of the Fengniao store.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.FengniaoTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 门店在蜂鸟开店（/shop_info/channel_save），已开店门店保存时推送到蜂鸟（/shop_info/save）
 */
class FengniaoShopTest extends FengniaoTestSupport {

    @Test
    void openFengniaoStoreAndPushStationEdits() throws Exception {
        credentials("feng_niao", FN_APP, FN_MERCHANT);
        token();
        long[] ids = fnStation();
        Map<String, Object> channel = jdbc.queryForMap("SELECT type, origin_shop_id, goods_type, logistics_type FROM station_channel WHERE station_channel_id = ?", ids[1]);
        assertEquals("feng_niao", channel.get("type"));
        assertEquals("TC", channel.get("logistics_type"));
        // origin_shop_id holds the Fengniao chain_store_id, which the getShop lookups below use.
        String chainStoreId = (String) channel.get("origin_shop_id");

        JSONObject shop = fnData("getShop", new JSONObject().fluentPut("chainStoreId", chainStoreId));
        assertEquals("蜂鸟门店", shop.getString("name"));
        // The Fengniao out_shop_code is this system's stationCommonId.
        assertEquals(String.valueOf(ids[0]), shop.getString("out_shop_code"));
        // 系统品类 10（美食）对应蜂鸟二级品类 11；environment=test 时门店类型为 2
        assertEquals(11, shop.getIntValue("category_id"));
        assertEquals(2, shop.getIntValue("chainstore_type"));

        // Only the name and phone change; the category must still be 11 after the push.
        JSONObject edit = station().fluentPut("stationCommonId", ids[0]).fluentPut("name", "改名门店").fluentPut("phone", "13811111111");
        assertEquals("1", postJson("/shop_info/save", edit).getString("code"));
        shop = fnData("getShop", new JSONObject().fluentPut("chainStoreId", chainStoreId));
        assertEquals("改名门店", shop.getString("name"));
        assertEquals("13811111111", shop.getString("contact_phone"));
        assertEquals(11, shop.getIntValue("category_id"));
    }
}
