/*
 * Sends signed, form-encoded POST requests to a delivery platform's open API to cancel a delivery
 * order, query an order's status, create an order for a shop, create or update a shop, and query a
 * shop. Each method takes the same path. It puts timestamp, charset, version and developerId from
 * Config's static fields into a parameter map, and puts the request's business fields in as one
 * JSON string under "biz". It then signs the map with Config.SIGN_KEY through SignUtil, adds the
 * "sign" entry, and renders the map with RequestUtils. Finally it posts the result to an endpoint
 * URL read from Config and parses the reply with Gson. Config's fields are read at call time, so
 * they need values before the first call.
 */
package com.eltavel.util.mt;

import com.alibaba.fastjson.JSON;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.mt.util.RequestUtils;
import com.eltavel.util.mt.util.SignUtil;
import com.eltavel.util.mt.vo.req.CancelOrderReqVO;
import com.eltavel.util.mt.vo.req.CreateOrderByShopReqVO;
import com.eltavel.util.mt.vo.req.CreateShopReqVO;
import com.eltavel.util.mt.vo.req.QueryOrderStatusReqVO;
import com.eltavel.util.mt.vo.resp.CancelOrderRespVO;
import com.eltavel.util.mt.vo.resp.CreateOrderByShopRespVO;
import com.eltavel.util.mt.vo.resp.CreateShopRespVO;
import com.eltavel.util.mt.vo.resp.ShopQueryRespVO;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state of its own. Every method is static and shares only the logger and the Config
 * values, so calls may be made in any order.
 */
public class MTRequestHelper {

    private static final Logger log = LoggerFactory.getLogger(MTRequestHelper.class);

    /**
     * Unlike the other four methods, the timestamp comes from the caller's request object rather
     * than the system clock. A stale or badly formatted value is therefore passed through
     * unchanged.
     */
    public static CancelOrderRespVO cancelOrder(CancelOrderReqVO cancelOrderReqVO) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("timestamp", cancelOrderReqVO.getTimestamp()); // 时间戳，单位为秒
        paramsMap.put("charset", Config.CHARSET); // 字符编码
        paramsMap.put("version", Config.VERSION); // API版本
        paramsMap.put("developerId", Config.DEVELOPER_ID); // 开发者ID
        // Business fields are collected in a separate map and serialized into one JSON string. The
        // signature then covers them as the single "biz" parameter rather than field by field.
        // With fastjson's default settings, getters that return null are left out of that JSON.
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("delivery_id", cancelOrderReqVO.getDelivery_id());
        bizMap.put("mt_peisong_id", cancelOrderReqVO.getMt_peisong_id());
        bizMap.put("cancel_reason_id", cancelOrderReqVO.getCancel_reason_id());
        bizMap.put("cancel_reason", cancelOrderReqVO.getCancel_reason());
        paramsMap.put("biz", JSON.toJSONString(bizMap));
        // 签名
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        // A null or empty signature stops the call with an exception before any network traffic
        // happens.
        if (sign == null || "".equals(sign)) {
            throw new RuntimeException("获取签名异常！");
        }
        // "sign" is added only after SignUtil has run, so the signature covers the other five
        // entries and never itself. Moving this put above the signing call would change what gets
        // signed.
        paramsMap.put("sign", sign);
        // 生成正式请求参数
        String reqStr = RequestUtils.generateRequestStr(paramsMap);

        log.info("reqStr = " + reqStr);
        // Declared outside the try so the parsed reply can be built after the network block.
        String post = null;
        try {
            log.info("url = " + Config.ORDER_CANCEL);
            post = HttpUtils.postForm(Config.ORDER_CANCEL, reqStr);
            log.info("post = " + post);
            // An empty or missing reply returns null instead of throwing, so callers must check
            // for null as well as catching RuntimeException.
            if (post == null || "".equals(post)) {
                return null;
            }
        } catch (Exception e) {
            // Any exception from the post is logged by its message only and replaced with a
            // generic RuntimeException. Callers therefore see one failure type for every network
            // problem.
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
        // Parsing sits outside the try, so a malformed reply surfaces as Gson's own exception
        // rather than the network-failure RuntimeException.
        Gson gson = new Gson();
        CancelOrderRespVO cancelOrderRespVO = gson.fromJson(post, CancelOrderRespVO.class);
        return cancelOrderRespVO;
    }

    /**
     * Reads the current time and sends only the two identifiers in biz. The reply is parsed into
     * ShopQueryRespVO, the same type that queryShop returns.
     */
    public static ShopQueryRespVO queryOrderStatus(QueryOrderStatusReqVO queryOrderStatusReqVO) {
        Map<String, String> paramsMap = new HashMap<>();
        // Integer division truncates milliseconds to whole seconds. For example, 1234567 ms
        // becomes "1234", with the remaining 567 ms dropped.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        paramsMap.put("timestamp", timestamp); // 当前时间戳，单位为秒
        paramsMap.put("charset", Config.CHARSET); // 字符编码
        paramsMap.put("version", Config.VERSION); // API版本
        paramsMap.put("developerId", Config.DEVELOPER_ID); // 开发者ID
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("delivery_id", queryOrderStatusReqVO.getDelivery_id());
        bizMap.put("mt_peisong_id", queryOrderStatusReqVO.getMt_peisong_id());
        paramsMap.put("biz", JSON.toJSONString(bizMap));
        // 签名
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        if (sign == null || "".equals(sign)) {
            throw new RuntimeException("获取签名异常！");
        }
        paramsMap.put("sign", sign);
        // 生成正式请求参数
        String reqStr = RequestUtils.generateRequestStr(paramsMap);
        log.info("reqStr = " + reqStr);
        String post = null;
        try {
            log.info("url = " + Config.ORDER_QUERY_STATUS);
            post = HttpUtils.postForm(Config.ORDER_QUERY_STATUS, reqStr);
            log.info("post = " + post);
            // The same null-on-empty rule as cancelOrder applies: an empty body gives null, not an
            // exception.
            if (post == null || "".equals(post)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
        Gson gson = new Gson();
        ShopQueryRespVO shopQueryRespVO = gson.fromJson(post, ShopQueryRespVO.class);
        return shopQueryRespVO;
    }

    /**
     * Copies 26 fields from the request object into biz as strings, without checking or converting
     * them. Numeric values such as coordinates, dimensions and weight must already be formatted
     * the way the endpoint expects.
     */
    public static CreateOrderByShopRespVO createOrderByShop(CreateOrderByShopReqVO createOrderByShopReqVO) {

        Map<String, String> paramsMap = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        paramsMap.put("timestamp", timestamp); // 当前时间戳，单位为秒
        paramsMap.put("charset", Config.CHARSET); // 字符编码
        paramsMap.put("version", Config.VERSION); // API版本
        paramsMap.put("developerId", Config.DEVELOPER_ID); // 开发者ID
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("delivery_id", createOrderByShopReqVO.getDelivery_id());
        bizMap.put("order_id", createOrderByShopReqVO.getOrder_id());
        bizMap.put("shop_id", createOrderByShopReqVO.getShop_id());
        bizMap.put("delivery_service_code", createOrderByShopReqVO.getDelivery_service_code());
        bizMap.put("receiver_name", createOrderByShopReqVO.getReceiver_name());
        bizMap.put("receiver_address", createOrderByShopReqVO.getReceiver_address());
        bizMap.put("receiver_phone", createOrderByShopReqVO.getReceiver_phone());
        bizMap.put("receiver_lng", createOrderByShopReqVO.getReceiver_lng());
        bizMap.put("receiver_lat", createOrderByShopReqVO.getReceiver_lat());
        bizMap.put("coordinate_type", createOrderByShopReqVO.getCoordinate_type());
        bizMap.put("goods_value", createOrderByShopReqVO.getGoods_value());
        bizMap.put("goods_height", createOrderByShopReqVO.getGoods_height());
        bizMap.put("goods_width", createOrderByShopReqVO.getGoods_width());
        bizMap.put("goods_length", createOrderByShopReqVO.getGoods_length());
        bizMap.put("goods_weight", createOrderByShopReqVO.getGoods_weight());
        bizMap.put("goods_detail", createOrderByShopReqVO.getGoods_detail());
        bizMap.put("goods_pickup_info", createOrderByShopReqVO.getGoods_pickup_info());
        bizMap.put("goods_delivery_info", createOrderByShopReqVO.getGoods_delivery_info());
        bizMap.put("expected_pickup_time", createOrderByShopReqVO.getExpected_pickup_time());
        bizMap.put("expected_delivery_time", createOrderByShopReqVO.getExpected_delivery_time());
        bizMap.put("order_type", createOrderByShopReqVO.getOrder_type());
        bizMap.put("poi_seq", createOrderByShopReqVO.getPoi_seq());
        bizMap.put("note", createOrderByShopReqVO.getNote());
        bizMap.put("cash_on_delivery", createOrderByShopReqVO.getCash_on_delivery());
        bizMap.put("cash_on_pickup", createOrderByShopReqVO.getCash_on_pickup());
        bizMap.put("invoice_title", createOrderByShopReqVO.getInvoice_title());

        // Key order inside the JSON follows HashMap iteration, not the order of the puts above.
        // Any ordering the signature relies on is left to SignUtil.
        paramsMap.put("biz", JSON.toJSONString(bizMap));
        // 签名
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        if (sign == null || "".equals(sign)) {
            throw new RuntimeException("获取签名异常！");
        }
        paramsMap.put("sign", sign);
        // 生成正式请求参数
        String reqStr = RequestUtils.generateRequestStr(paramsMap);
        log.info("reqStr = " + reqStr);
        String post = null;
        try {
            log.info("url = " + Config.ORDER_CREATE_BY_SHOP);
            post = HttpUtils.postForm(Config.ORDER_CREATE_BY_SHOP, reqStr);
            log.info("post = " + post);
            if (post == null || "".equals(post)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
        Gson gson = new Gson();
        CreateOrderByShopRespVO createOrderByShopRespVO = gson.fromJson(post, CreateOrderByShopRespVO.class);
        return createOrderByShopRespVO;
    }

    /**
     * Builds biz from 14 shop fields and posts them to SHOP_CREATE. The same signing, posting and
     * error rules as the order methods apply.
     */
    public static CreateShopRespVO createShop(CreateShopReqVO createShopReqVO) {
        Map<String, String> paramsMap = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        paramsMap.put("timestamp", timestamp); // 当前时间戳，单位为秒
        paramsMap.put("charset", Config.CHARSET); // 字符编码
        paramsMap.put("version", Config.VERSION); // API版本
        paramsMap.put("developerId", Config.DEVELOPER_ID); // 开发者ID
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("business_hours", createShopReqVO.getBusiness_hours());
        bizMap.put("contact_name", createShopReqVO.getContact_name());
        bizMap.put("contact_phone", createShopReqVO.getContact_phone());
        bizMap.put("shop_lat", createShopReqVO.getShop_lat());
        bizMap.put("second_category", createShopReqVO.getSecond_category());
        bizMap.put("delivery_service_codes", createShopReqVO.getDelivery_service_codes());
        bizMap.put("shop_name", createShopReqVO.getShop_name());
        bizMap.put("shop_lng", createShopReqVO.getShop_lng());
        bizMap.put("shop_address", createShopReqVO.getShop_address());
        bizMap.put("contact_email", createShopReqVO.getContact_email());
        bizMap.put("shop_id", createShopReqVO.getShop_id());
        bizMap.put("shop_address_detail", createShopReqVO.getShop_address_detail());
        bizMap.put("category", createShopReqVO.getCategory());
        bizMap.put("coordinate_type", createShopReqVO.getCoordinate_type());

        paramsMap.put("biz", JSON.toJSONString(bizMap));
        // 签名
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        // A blank signature aborts here before anything is posted.
        if (sign == null || "".equals(sign)) {
            throw new RuntimeException("获取签名异常！");
        }
        paramsMap.put("sign", sign);
        // 生成正式请求参数
        String reqStr = RequestUtils.generateRequestStr(paramsMap);
        log.info("reqStr = " + reqStr);
        String post = null;
        try {
            log.info("url = " + Config.SHOP_CREATE);
            post = HttpUtils.postForm(Config.SHOP_CREATE, reqStr);
            log.info("post = " + post);
            // An empty reply from the shop endpoint also yields null instead of a
            // CreateShopRespVO.
            if (post == null || "".equals(post)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
        Gson gson = new Gson();
        CreateShopRespVO createShopRespVO = gson.fromJson(post, CreateShopRespVO.class);
        return createShopRespVO;
    }

    /**
     * Takes a bare shop id instead of a request object, so biz carries exactly one entry. A null
     * id is still placed in the map and handed to the JSON serializer as is.
     */
    public static ShopQueryRespVO queryShop(String shopId) {
        Map<String, String> paramsMap = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        paramsMap.put("timestamp", timestamp); // 当前时间戳，单位为秒
        paramsMap.put("charset", Config.CHARSET); // 字符编码
        paramsMap.put("version", Config.VERSION); // API版本
        paramsMap.put("developerId", Config.DEVELOPER_ID); // 开发者ID
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("shop_id", shopId);

        paramsMap.put("biz", JSON.toJSONString(bizMap));
        // 签名
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        // As in the other methods, a null or empty signature throws before the request string is
        // built.
        if (sign == null || "".equals(sign)) {
            throw new RuntimeException("获取签名异常！");
        }
        paramsMap.put("sign", sign);
        // 生成正式请求参数
        String reqStr = RequestUtils.generateRequestStr(paramsMap);
        log.info("reqStr = " + reqStr);
        String post = null;
        try {
            log.info("url = " + Config.SHOP_QUERY);
            // Posts to SHOP_QUERY. Exceptions raised by the request are turned into the generic
            // network RuntimeException in the catch below.
            post = HttpUtils.postForm(Config.SHOP_QUERY, reqStr);
            log.info("post = " + post);
            if (post == null || "".equals(post)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
        Gson gson = new Gson();
        // Any fields in the reply that ShopQueryRespVO does not declare are ignored by Gson, and
        // any missing ones stay at their default values.
        ShopQueryRespVO shopQueryRespVO = gson.fromJson(post, ShopQueryRespVO.class);
        return shopQueryRespVO;
    }
}
