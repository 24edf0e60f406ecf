package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderAddTipsReqDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderConfirmReqDTO;
import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopReqDTO;
import com.eltavel.business.sf.local.resp.SfLocalCallbackResp;
import com.eltavel.business.sf.local.service.SfLocalOrderService;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.ShopService;
import com.eltavel.common.interceptor.MtcInterceptor;
import com.eltavel.service.OrderService;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.RequestHolder;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 顺丰同城（issue 4）测试的公共部分：sf_tc 渠道身份信息与门店、同城通用接口、替身 SfLocal（18102）推进订单状态。
 * ShopController、OrderController 还注入其它承运商的服务，它们入构建前由控制器所调的同一个服务方法应答，
 * 请求体先经 MtcInterceptor 注入身份信息（与控制器前的拦截器一样）；入构建后走 MockMvc。
 */
public abstract class SfLocalTestSupport extends MeituanTestSupport {

    /** 替身认识的开发者（= application.yml 的 sf-local.app-id / app-secret） */
    protected static final String DEV_ID = "1000001";
    protected static final String DEV_SECRET = "sf-local-secret-test";

    @Autowired
    private OrderService orderService;
    @Autowired
    private SfLocalOrderService sfLocalOrderService;

    private static boolean built(String controller) {
        try {
            Class.forName("com.eltavel.api." + controller);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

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
        long sc = generic("/shop_info/save", common).getJSONObject("data").getLongValue("stationCommonId");
        JSONObject channel = generic("/shop_info/channel_save", new JSONObject().fluentPut("merchantId", merchantId)
                .fluentPut("channelType", "sf_tc").fluentPut("commonId", sc).fluentPut("goodsType", 99));
        return new long[]{sc, channel.getJSONObject("data").getLongValue("stationChannelId")};
    }

    /** 同城通用接口（POST）的应答 */
    protected JSONObject generic(String url, Object body) throws Exception {
        String json = JSON.toJSONString(body);
        if (built(url.startsWith("/shop_info") ? "ShopController" : "OrderController")) {
            return json(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
        }
        if (!url.startsWith("/order/notify")) {
            MockHttpServletRequest request = new MockHttpServletRequest("POST", url);
            request.setContent(json.getBytes(StandardCharsets.UTF_8));
            new MtcInterceptor().preHandle(request, null, null);
        }
        try {
            switch (url) {
                case "/shop_info/save":
                    return result(((ShopService) ChannelFactory.getShopChannel("sf_tc")).saveCommon(JSON.parseObject(json, ShopReqDTO.class)));
                case "/shop_info/channel_save":
                    ShopChannelReqDTO channel = JSON.parseObject(json, ShopChannelReqDTO.class);
                    return result(ChannelFactory.getShopChannel(channel.getChannelType()).saveChannel(channel));
                case "/order/valuation":
                    return result(orderService.calculatePrice(JSON.parseObject(json, new TypeReference<OrderBaseReqDTO<OrderCalculateReqDTO>>() { })));
                case "/order/add":
                    return result(orderService.addOrder(JSON.parseObject(json, new TypeReference<List<OrderBaseReqDTO<OrderAddReqDTO>>>() { })));
                case "/order/tip_add":
                    return result(orderService.addTips(JSON.parseObject(json, new TypeReference<OrderBaseReqDTO<OrderAddTipsReqDTO>>() { })));
                case "/order/cancel":
                    return result(orderService.cancel(JSON.parseObject(json, new TypeReference<OrderBaseReqDTO<OrderCancelReqDTO>>() { })));
                case "/order/confirm/goods":
                    return result(orderService.confirmGoods(JSON.parseObject(json, new TypeReference<OrderBaseReqDTO<OrderConfirmReqDTO>>() { })));
                case "/order/notify/sf/local":
                    return result(sfLocalOrderService.callback(JSON.parseObject(json, SfLocalCallbackResp.class)));
                default:
                    throw new IllegalArgumentException(url);
            }
        } finally {
            RequestHolder.remove();
        }
    }

    /** GET /order/feed/get/{deliveryId} 的应答 */
    protected JSONObject feed(String deliveryId) throws Exception {
        if (built("OrderController")) {
            return json(get("/order/feed/get/" + deliveryId));
        }
        return result(orderService.getFeedList(deliveryId));
    }

    private static JSONObject result(Object response) {
        return (JSONObject) JSON.toJSON(response);
    }

    /** 替身推进顺丰订单状态，返回顺丰此时推送的回调消息 */
    protected static JSONObject sfStatus(String sfOrderId, int status) throws Exception {
        return JSON.parseObject(HttpUtils.postJson("http://127.0.0.1:18102/stub/sflocal/status",
                "{\"sf_order_id\":\"" + sfOrderId + "\",\"order_status\":" + status + ",\"ex_id\":3,\"ex_content\":\"联系不上收件人\"}"));
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean(), "条件未在 10 秒内满足");
    }
}
