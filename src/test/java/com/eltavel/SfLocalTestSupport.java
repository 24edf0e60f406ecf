/*
 * Adds the setup for the sf_tc channel to MeituanTestSupport. credentials() writes the merchant's
 * channel row, and station() creates a store and opens it on sf_tc through the application's
 * endpoints. sfStatus() asks a local stub to move an order forward and returns the callback it
 * produced. generic() posts JSON and parses the reply through json().
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.util.HttpUtils;

import org.springframework.http.MediaType;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 顺丰同城测试的公共部分：sf_tc 渠道身份信息与门店、同城通用接口、替身 SfLocal（18102）推进订单状态
 */
public abstract class SfLocalTestSupport extends MeituanTestSupport {

    /** 替身认识的开发者（= application.yml 的 sf-local.app-id / app-secret） */
    protected static final String DEV_ID = "1000001";
    /**
     * credentials() stores DEV_ID as the app_id, paired with whatever secret the caller passes.
     */
    protected static final String DEV_SECRET = "sf-local-secret-test";

    /** 商户的 sf_tc 身份信息 */
    protected void credentials(long merchantId, String secret) {
        jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, status) VALUES (?, 'sf_tc', ?, ?, 1)",
                merchantId, DEV_ID, secret);
    }

    /** 门店及其 sf_tc 渠道，返回 [stationCommonId, stationChannelId] */
    protected long[] station(long merchantId) throws Exception {
        JSONObject common = new JSONObject().fluentPut("merchantId", merchantId).fluentPut("name", "顺丰测试门店")
                .fluentPut("contactName", "张三").fluentPut("phone", "13800000000").fluentPut("province", "上海市")
                .fluentPut("city", "上海市").fluentPut("area", "黄浦区").fluentPut("address", "南京东路1号")
                .fluentPut("lng", "121.4800").fluentPut("lat", "31.2400");
        // The common store is saved first, and its stationCommonId becomes commonId in the channel
        // request. Neither reply is checked for code "1"; a reply without data makes
        // getJSONObject("data") return null and the next call fail.
        long sc = generic("/shop_info/save", common).getJSONObject("data").getLongValue("stationCommonId");
        JSONObject channel = generic("/shop_info/channel_save", new JSONObject().fluentPut("merchantId", merchantId)
                .fluentPut("channelType", "sf_tc").fluentPut("commonId", sc).fluentPut("goodsType", 99));
        return new long[]{sc, channel.getJSONObject("data").getLongValue("stationChannelId")};
    }

    /** 同城通用接口（POST）的应答 */
    protected JSONObject generic(String url, Object body) throws Exception {
        return json(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    /** 替身推进顺丰订单状态，返回顺丰此时推送的回调消息 */
    protected static JSONObject sfStatus(String sfOrderId, int status) throws Exception {
        // sfOrderId is placed inside quotes as given, and status as a bare number. ex_id 3 and its
        // text are sent with every status change.
        return JSON.parseObject(HttpUtils.postJson("http://127.0.0.1:18102/stub/sflocal/status",
                "{\"sf_order_id\":\"" + sfOrderId + "\",\"order_status\":" + status + ",\"ex_id\":3,\"ex_content\":\"联系不上收件人\"}"));
    }
}
