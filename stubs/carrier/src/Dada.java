import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 达达替身（127.0.0.1:18101，logisticsApiConfig 的 dada.host）。
 * 请求为公共参数 JSON（source_id、app_key、timestamp、format、v、body、signature），body 为业务参数 JSON 字符串；
 * 应答为 DadaBaseResp 读取的 {status, code(0 成功), msg, result}。
 * 门店、询价、订单按 source_id（商户）分开保存在内存中；运费按门店到收件地的直线距离与重量计算。
 * 另有 POST /sim/order/status {source_id, order_id, order_status}：替身内推进订单状态（骑手接单、取货、妥投异常等），非达达接口。
 */
public class Dada {

    static final Map<String, Map<String, Object>> shops = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> quotes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    static final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    public static void start() throws Exception {
        var server = CarrierStub.http(18101);
        CarrierStub.route(server, "/api/", Dada::api);
        CarrierStub.route(server, "/sim/order/status", req -> {
            Map<String, Object> p = obj(CarrierStub.Json.parse(req.body));
            Map<String, Object> order = orders.get(p.get("source_id") + "|" + p.get("order_id"));
            if (order == null) {
                return fail(2004, "订单不存在");
            }
            order.put("status", num(p.get("order_status")).intValue());
            return ok(null);
        });
    }

    static String api(CarrierStub.Req req) {
        Map<String, Object> envelope = obj(CarrierStub.Json.parse(req.body));
        for (String k : new String[]{"source_id", "app_key", "timestamp", "body", "signature"}) {
            if (blank(envelope.get(k))) {
                return fail(2001, "缺少公共参数 " + k);
            }
        }
        String source = (String) envelope.get("source_id");
        Object body = CarrierStub.Json.parse((String) envelope.get("body"));
        switch (req.path) {
            case "/api/shop/add": return shopAdd(source, (List<Object>) body);
            case "/api/shop/update": return shopUpdate(source, obj(body));
            case "/api/order/queryDeliverFee": return queryDeliverFee(source, obj(body));
            case "/api/order/addOrder": return addOrder(source, obj(body));
            case "/api/order/addTip": return addTip(source, obj(body));
            case "/api/order/formalCancel": return cancel(source, obj(body));
            case "/api/order/confirm/goods": return confirmGoods(source, obj(body));
            default: return fail(2000, "接口不存在 " + req.path);
        }
    }

    static String shopAdd(String source, List<Object> list) {
        List<String> success = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (Object o : list) {
            Map<String, Object> shop = obj(o);
            String missing = firstBlank(shop, "station_name", "business", "city_name", "station_address", "lng", "lat", "phone");
            if (blank(shop.get("origin_shop_id"))) {
                shop.put("origin_shop_id", String.valueOf(seq.incrementAndGet()));
            }
            String key = source + "|" + shop.get("origin_shop_id");
            if (missing != null || shops.containsKey(key)) {
                shop.put("msg", missing != null ? "缺少 " + missing : "门店编号已存在");
                failed.add(CarrierStub.Json.write(shop));
            } else {
                shops.put(key, shop);
                success.add(CarrierStub.Json.write(shop));
            }
        }
        return ok("{\"success\":" + success.size() + ",\"successList\":" + success + ",\"failedList\":" + failed + "}");
    }

    static String shopUpdate(String source, Map<String, Object> req) {
        Map<String, Object> shop = shops.get(source + "|" + req.get("origin_shop_id"));
        if (shop == null) {
            return fail(2402, "门店不存在");
        }
        req.forEach((k, v) -> {
            if (v != null && !"origin_shop_id".equals(k)) {
                shop.put(k, v);
            }
        });
        return ok(null);
    }

    static String queryDeliverFee(String source, Map<String, Object> req) {
        Object err = checkOrder(source, req);
        if (err instanceof String) {
            return (String) err;
        }
        Map<String, Object> quote = price((Map<String, Object>) err, req, 0);
        quote.put("deliveryNo", "DQ" + seq.incrementAndGet());
        quotes.put(source + "|" + req.get("origin_id"), quote);
        return ok(CarrierStub.Json.write(quote));
    }

    static String addOrder(String source, Map<String, Object> req) {
        String key = source + "|" + req.get("origin_id");
        Map<String, Object> old = orders.get(key);
        if (old != null && !Integer.valueOf(5).equals(old.get("status"))) {
            return fail(2105, "订单已存在");
        }
        Object err = checkOrder(source, req);
        if (err instanceof String) {
            return (String) err;
        }
        Map<String, Object> order = price((Map<String, Object>) err, req, 0);
        Map<String, Object> quote = quotes.remove(key);
        order.put("deliveryNo", quote != null ? quote.get("deliveryNo") : "DD" + seq.incrementAndGet());
        order.put("status", 1);
        order.put("request", req);
        orders.put(key, order);
        return ok(CarrierStub.Json.write(view(order)));
    }

    static String addTip(String source, Map<String, Object> req) {
        Map<String, Object> order = orders.get(source + "|" + req.get("order_id"));
        if (order == null) {
            return fail(2004, "订单不存在");
        }
        if (!Integer.valueOf(1).equals(order.get("status"))) {
            return fail(2076, "订单状态为" + order.get("status") + "，只有待接单的订单可以加小费");
        }
        double tips = req.get("tips") == null ? 0 : num(req.get("tips")).doubleValue();
        if (tips <= 0) {
            return fail(2077, "小费金额须大于0");
        }
        Map<String, Object> priced = price(shops.get(source + "|" + obj(order.get("request")).get("shop_no")),
                obj(order.get("request")), num(order.get("tips")).doubleValue() + tips);
        order.putAll(priced);
        return ok(null);
    }

    static String cancel(String source, Map<String, Object> req) {
        Map<String, Object> order = orders.get(source + "|" + req.get("order_id"));
        if (order == null) {
            return fail(2004, "订单不存在");
        }
        int reason = req.get("cancel_reason_id") == null ? -1 : num(req.get("cancel_reason_id")).intValue();
        if (!List.of(1, 2, 3, 4, 5, 34, 35, 36, 37, 10000).contains(reason)) {
            return fail(2071, "取消原因id无效");
        }
        if (reason == 10000 && blank(req.get("cancel_reason"))) {
            return fail(2072, "取消原因为其他时须填写原因");
        }
        int status = (Integer) order.get("status");
        if (status != 1 && status != 2 && status != 8 && status != 100) {
            return fail(2073, "订单状态为" + status + "，不能取消");
        }
        // 骑手已接单（待取货、到店）取消扣违约金 2 元
        String deduct = status == 2 || status == 100 ? "2.00" : "0.00";
        order.put("status", 5);
        return ok("{\"deduct_fee\":" + CarrierStub.quote(deduct) + "}");
    }

    static String confirmGoods(String source, Map<String, Object> req) {
        Map<String, Object> order = orders.get(source + "|" + req.get("order_id"));
        if (order == null) {
            return fail(2004, "订单不存在");
        }
        if (!Integer.valueOf(9).equals(order.get("status"))) {
            return fail(2081, "订单状态为" + order.get("status") + "，不是妥投异常之物品返回中");
        }
        order.put("status", 10);
        return ok(null);
    }

    /** 询价与发单共同的校验：门店存在、城市编码、收件坐标；成功时返回门店 */
    static Object checkOrder(String source, Map<String, Object> req) {
        String missing = firstBlank(req, "shop_no", "origin_id", "city_code", "receiver_name", "receiver_address",
                "receiver_lat", "receiver_lng", "cargo_price", "callback");
        if (missing != null) {
            return fail(2003, "缺少参数 " + missing);
        }
        Map<String, Object> shop = shops.get(source + "|" + req.get("shop_no"));
        if (shop == null) {
            return fail(2402, "门店不存在");
        }
        return shop;
    }

    /** 运费：3 公里内 6 元，超出每公里（不足 1 公里按 1 公里）加 2 元；重量超出 5 公斤每公斤加 0.5 元；另加小费 */
    static Map<String, Object> price(Map<String, Object> shop, Map<String, Object> req, double tips) {
        double km = distanceKm(num(shop.get("lat")).doubleValue(), num(shop.get("lng")).doubleValue(),
                num(req.get("receiver_lat")).doubleValue(), num(req.get("receiver_lng")).doubleValue());
        double weight = blank(req.get("cargo_weight")) ? 0 : num(req.get("cargo_weight")).doubleValue();
        double deliverFee = 6 + 2 * Math.max(0, Math.ceil(km - 3)) + 0.5 * Math.max(0, Math.ceil(weight - 5));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("distance", String.valueOf(Math.round(km * 1000)));
        m.put("fee", money(deliverFee + tips));
        m.put("deliverFee", money(deliverFee));
        m.put("couponFee", "0.00");
        m.put("tips", money(tips));
        m.put("insuranceFee", "0.00");
        return m;
    }

    static Map<String, Object> view(Map<String, Object> order) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"distance", "deliveryNo", "fee", "deliverFee", "couponFee", "tips", "insuranceFee"}) {
            m.put(k, order.get(k));
        }
        return m;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String ok(String result) {
        return "{\"status\":\"success\",\"code\":0,\"msg\":\"成功\",\"result\":" + (result == null ? "null" : result) + "}";
    }

    static String fail(int code, String msg) {
        return "{\"status\":\"fail\",\"code\":" + code + ",\"msg\":" + CarrierStub.quote(msg) + ",\"result\":null}";
    }

    static String firstBlank(Map<String, Object> m, String... keys) {
        for (String k : keys) {
            if (blank(m.get(k))) {
                return k;
            }
        }
        return null;
    }

    static boolean blank(Object o) {
        return o == null || o.toString().trim().isEmpty();
    }

    static Number num(Object o) {
        return o instanceof Number ? (Number) o : Double.valueOf(o.toString());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }
}
