/*
 * Imitates the Meituan delivery open API for local tests: both the old and the new route trees
 * feed one set of handlers and the same in-memory maps, so shops and orders are lost when the
 * process stops. No courier is ever dispatched here, unlike the live service; an order moves from
 * scheduling to received, picked up and arrived only when the matching test endpoint is called,
 * and a shop's review status changes only through the test callback endpoints.
 */
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 美团配送替身。
 * 旧接口（util/mt 的 MTRequestHelper，配置 mt.*）：127.0.0.1:18103 的 /api/shop/{create,query}、
 * /api/order/{createByShop,status/query,delete}。
 * 新接口（business/mt，代码里写死的 https://api-open-cater.meituan.com/peisong/...，hosts 指到 127.0.0.21:443）：
 * /peisong/order/{preCreateByShop,createByShop,addTip,queryStatus,cancel}、/peisong/shop/{create,query,update}，
 * 以及测试接口 /peisong/test/order/{arrange,pickup,deliver}（骑手接单、取货、送达）、/peisong/test/shopStatusCallback、
 * /peisong/test/shop/area/callback、/peisong/test/shop/deliveryRiskLevel/callback。
 * 表单参数 timestamp、charset、version、developerId、biz(JSON)、sign（新接口另有 appAuthToken、businessId），
 * sign 用 mt.sign-key（默认与 application.yml 相同）校验：秘钥 + 按参数名升序拼接的参数名参数值（跳过 sign 与空值）的 SHA1。
 * 应答 {code:"OP_SUCCESS"|错误码, msg, data}。门店、订单存在内存里：门店按 shop_id，订单按 mt_peisong_id；
 * 配送费按门店与收件地址的距离和重量计算；取消、查询按订单当前状态应答（订单按 mt_peisong_id 找，调用方的 delivery_id 不作核对）。
 */
public class Meituan {

    static final String SIGN_KEY = System.getProperty("mt.sign-key", "mt-sign-key-test");

    /** 门店状态：提交审核后为 10（审核中），审核由回调推送 */
    static final int SHOP_SUBMITTED = 10;

    /** 订单状态：0 待调度，20 已接单，30 已取货，50 已送达，99 已取消 */
    static final int SCHEDULING = 0;
    static final int RECEIVED = 20;
    static final int PICKED = 30;
    static final int ARRIVED = 50;
    static final int CANCELED = 99;

    static final Map<String, Map<String, String>> SHOPS = new ConcurrentHashMap<>();
    static final Map<String, Map<String, String>> ORDERS = new ConcurrentHashMap<>();
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);

    public static void start() throws Exception {
        HttpServer old = CarrierStub.http(18103);
        CarrierStub.route(old, "/api/", Meituan::oldApi);
        HttpServer peisong = CarrierStub.https("127.0.0.21");
        CarrierStub.route(peisong, "/peisong/", Meituan::peisong);
    }

    /** 新接口：验签后按路径分发 */
    static String peisong(CarrierStub.Req req) {
        Map<String, String> form = req.form;
        if (!"POST".equals(req.method) || form.get("biz") == null || blank(form.get("developerId"))) {
            return error("OP_SYSTEM_PARAM_ERROR", "缺少系统参数");
        }
        // Every caller is checked against the single SIGN_KEY, and any non-blank developerId is
        // accepted. The live service instead signs with the secret that belongs to each developer.
        if (!sign(SIGN_KEY, form).equals(form.get("sign"))) {
            return error("OP_UNIAUTH_FAILED", "签名验证失败");
        }
        // appAuthToken and businessId are never read in this stub, so any value, or none, passes.
        Map<String, String> biz = parseObject(form.get("biz"));
        switch (req.path) {
            case "/peisong/shop/create":
                return shopCreate(biz);
            case "/peisong/shop/update":
                return shopUpdate(biz);
            case "/peisong/shop/query":
                return shopQuery(biz);
            case "/peisong/order/preCreateByShop":
                return orderPreCreate(biz);
            case "/peisong/order/createByShop":
                return orderCreate(biz);
            case "/peisong/order/queryStatus":
                return orderQuery(biz);
            case "/peisong/order/cancel":
                return orderCancel(biz);
            case "/peisong/order/addTip":
                return orderTip(biz);
            case "/peisong/test/order/arrange":
                return orderMove(biz, RECEIVED, SCHEDULING);
            case "/peisong/test/order/pickup":
                return orderMove(biz, PICKED, RECEIVED);
            case "/peisong/test/order/deliver":
                return orderMove(biz, ARRIVED, PICKED);
            case "/peisong/test/shopStatusCallback":
                return shopSet(biz, "status");
            case "/peisong/test/shop/area/callback":
                return shopSet(biz, "delivery_service_code");
            case "/peisong/test/shop/deliveryRiskLevel/callback":
                return shopSet(biz, "delivery_risk_level");
            default:
                return error("OP_API_NOT_EXIST", "接口不存在");
        }
    }

    /** 更新门店：门店须存在，改写传入的字段 */
    static String shopUpdate(Map<String, String> biz) {
        Map<String, String> shop = SHOPS.get(String.valueOf(biz.get("shop_id")));
        if (shop == null) {
            return error("OP_BIZ_ERROR", "门店不存在");
        }
        biz.forEach((k, v) -> {
            if (v != null) {
                shop.put(k, v);
            }
        });
        return ok("{\"shop_id\":" + CarrierStub.quote(shop.get("shop_id")) + "}");
    }

    /** 测试接口：记下门店的状态、配送范围或风险等级 */
    static String shopSet(Map<String, String> biz, String key) {
        Map<String, String> shop = SHOPS.get(String.valueOf(biz.get("shop_id")));
        if (shop == null) {
            return error("OP_BIZ_ERROR", "门店不存在");
        }
        shop.put(key, biz.getOrDefault(key, "1"));
        return ok("{\"shop_id\":" + CarrierStub.quote(shop.get("shop_id")) + "}");
    }

    /** 预发单：只计价不下单 */
    static String orderPreCreate(Map<String, String> biz) {
        Map<String, String> shop = SHOPS.get(String.valueOf(biz.get("shop_id")));
        if (shop == null) {
            return error("OP_BIZ_ERROR", "门店不存在");
        }
        if (blank(biz.get("receiver_lng")) || blank(biz.get("receiver_lat"))) {
            return error("OP_BIZ_ERROR", "收件地址坐标缺失");
        }
        long distance = distance(shop, biz);
        String fee = fee(distance, biz.get("goods_weight"));
        return ok("{\"delivery_distance\":" + distance + ",\"devlivery_fee\":\"" + fee + "\",\"base_delivery_fee\":\"" + fee(0, null) + "\"}");
    }

    /** 加小费：已送达或已取消的订单不能加 */
    static String orderTip(Map<String, String> biz) {
        Map<String, String> order = ORDERS.get(String.valueOf(biz.get("mt_peisong_id")));
        if (order == null) {
            return error("OP_BIZ_ERROR", "订单不存在");
        }
        int status = Integer.parseInt(order.get("status"));
        if (status == ARRIVED || status == CANCELED) {
            return error("OP_BIZ_ERROR", "订单当前状态不可加小费");
        }
        order.put("tip_amount", biz.get("tip_amount"));
        return ok("{}");
    }

    /** 测试接口：订单从 from 状态推进到 to 状态（骑手接单时分配骑手） */
    static String orderMove(Map<String, String> biz, int to, int from) {
        Map<String, String> order = ORDERS.get(String.valueOf(biz.get("mt_peisong_id")));
        if (order == null) {
            return error("OP_BIZ_ERROR", "订单不存在");
        }
        if (Integer.parseInt(order.get("status")) != from) {
            return error("OP_BIZ_ERROR", "订单当前状态不能进行此操作");
        }
        order.put("status", String.valueOf(to));
        // Courier name and phone are made up from the last four digits of mt_peisong_id, not taken
        // from real rider data. putIfAbsent keeps the values set at arrange time for the later
        // pickup and deliver steps.
        order.putIfAbsent("courier_name", "骑手" + order.get("mt_peisong_id").substring(order.get("mt_peisong_id").length() - 4));
        order.putIfAbsent("courier_phone", "1390000" + order.get("mt_peisong_id").substring(order.get("mt_peisong_id").length() - 4));
        return ok(ids(order) + ",\"status\":" + to + "}");
    }

    /** 旧接口：验签后按路径分发 */
    static String oldApi(CarrierStub.Req req) {
        Map<String, String> form = req.form;
        if (!"POST".equals(req.method) || form.get("biz") == null) {
            return error("OP_SYSTEM_PARAM_ERROR", "缺少系统参数");
        }
        if (!sign(SIGN_KEY, form).equals(form.get("sign"))) {
            return error("OP_UNIAUTH_FAILED", "签名验证失败");
        }
        Map<String, String> biz = parseObject(form.get("biz"));
        switch (req.path) {
            case "/api/shop/create":
                return shopCreate(biz);
            case "/api/shop/query":
                return shopQuery(biz);
            case "/api/order/createByShop":
                return orderCreate(biz);
            case "/api/order/status/query":
                return orderQuery(biz);
            case "/api/order/delete":
                return orderCancel(biz);
            default:
                return error("OP_API_NOT_EXIST", "接口不存在");
        }
    }

    /** 创建/更新门店（按 shop_id），门店进入审核中 */
    static String shopCreate(Map<String, String> biz) {
        String shopId = biz.get("shop_id");
        if (blank(shopId) || blank(biz.get("shop_name")) || blank(biz.get("shop_lng")) || blank(biz.get("shop_lat"))) {
            return error("OP_BIZ_ERROR", "门店参数缺失");
        }
        Map<String, String> shop = new LinkedHashMap<>(biz);
        shop.put("status", String.valueOf(SHOP_SUBMITTED));
        SHOPS.put(shopId, shop);
        return ok("{\"shop_id\":" + CarrierStub.quote(shopId) + ",\"status\":" + SHOP_SUBMITTED + "}");
    }

    static String shopQuery(Map<String, String> biz) {
        Map<String, String> shop = SHOPS.get(String.valueOf(biz.get("shop_id")));
        if (shop == null) {
            return error("OP_BIZ_ERROR", "门店不存在");
        }
        return ok("{\"shop_id\":" + CarrierStub.quote(shop.get("shop_id"))
                + ",\"category\":" + shop.getOrDefault("category", "0")
                + ",\"second_category\":" + shop.getOrDefault("second_category", "0")
                + ",\"contact_name\":" + CarrierStub.quote(shop.get("contact_name"))
                + ",\"contact_phone\":" + CarrierStub.quote(shop.get("contact_phone"))
                + ",\"contact_email\":" + CarrierStub.quote(shop.get("contact_email"))
                + ",\"shop_address\":" + CarrierStub.quote(shop.get("shop_address"))
                + ",\"shop_address_detail\":" + CarrierStub.quote(shop.get("shop_address_detail"))
                + ",\"shop_lng\":" + shop.get("shop_lng") + ",\"shop_lat\":" + shop.get("shop_lat")
                + ",\"delivery_service_codes\":" + CarrierStub.quote(shop.get("delivery_service_codes"))
                + ",\"delivery_hours\":" + CarrierStub.quote(shop.get("business_hours")) + "}");
    }

    /** 按门店下单：门店须存在，分配美团配送单号，按距离与重量计算配送费 */
    static String orderCreate(Map<String, String> biz) {
        Map<String, String> shop = SHOPS.get(String.valueOf(biz.get("shop_id")));
        if (shop == null) {
            return error("OP_BIZ_ERROR", "门店不存在");
        }
        if (blank(biz.get("delivery_id")) || blank(biz.get("order_id")) || blank(biz.get("receiver_lng")) || blank(biz.get("receiver_lat"))) {
            return error("OP_BIZ_ERROR", "订单参数缺失");
        }
        Map<String, String> order = new LinkedHashMap<>(biz);
        // Order ids come from a local counter seeded from the clock, so ids from different stub
        // runs can repeat. They are not real Meituan delivery numbers.
        order.put("mt_peisong_id", String.valueOf(SEQ.incrementAndGet()));
        order.put("status", String.valueOf(SCHEDULING));
        long distance = distance(shop, biz);
        order.put("delivery_distance", String.valueOf(distance));
        // The fee is a fixed formula in this stub, not the pricing the live service applies. For
        // example, 4500 m and 2.3 kg give ceil(1.5)=2 extra km and ceil(1.3)=2 extra kg, so 5 + 2
        // + 2×2 = 11.00.
        order.put("delivery_fee", fee(distance, biz.get("goods_weight")));
        ORDERS.put(order.get("mt_peisong_id"), order);
        return ok(ids(order) + ",\"delivery_distance\":" + distance + ",\"devlivery_fee\":\"" + order.get("delivery_fee") + "\"}");
    }

    static String orderQuery(Map<String, String> biz) {
        Map<String, String> order = ORDERS.get(String.valueOf(biz.get("mt_peisong_id")));
        if (order == null) {
            return error("OP_BIZ_ERROR", "订单不存在");
        }
        // operate_time is always the moment of the query, not the time of the order's last status
        // change. cancel_reason_id is written unquoted, so it reads null until a cancel stores
        // one.
        return ok(ids(order) + ",\"status\":" + order.get("status") + ",\"operate_time\":" + System.currentTimeMillis() / 1000
                + ",\"courier_name\":" + CarrierStub.quote(order.get("courier_name")) + ",\"courier_phone\":" + CarrierStub.quote(order.get("courier_phone"))
                + ",\"cancel_reason_id\":" + order.get("cancel_reason_id") + ",\"cancel_reason\":" + CarrierStub.quote(order.get("cancel_reason")) + "}");
    }

    /** 取消：已送达或已取消的订单不能取消 */
    static String orderCancel(Map<String, String> biz) {
        Map<String, String> order = ORDERS.get(String.valueOf(biz.get("mt_peisong_id")));
        if (order == null) {
            return error("OP_BIZ_ERROR", "订单不存在");
        }
        int status = Integer.parseInt(order.get("status"));
        if (status == ARRIVED || status == CANCELED) {
            return error("OP_BIZ_ERROR", "订单当前状态不可取消");
        }
        order.put("status", String.valueOf(CANCELED));
        order.put("cancel_reason_id", biz.get("cancel_reason_id"));
        order.put("cancel_reason", biz.get("cancel_reason"));
        return ok(ids(order) + "}");
    }

    static String ids(Map<String, String> order) {
        return "{\"delivery_id\":" + order.get("delivery_id") + ",\"order_id\":" + CarrierStub.quote(order.get("order_id"))
                + ",\"mt_peisong_id\":" + CarrierStub.quote(order.get("mt_peisong_id"));
    }

    /** 门店与收件地址的直线距离（米），坐标单位为百万分之一度 */
    static long distance(Map<String, String> shop, Map<String, String> biz) {
        double lng1 = micro(shop.get("shop_lng")), lat1 = micro(shop.get("shop_lat"));
        double lng2 = micro(biz.get("receiver_lng")), lat2 = micro(biz.get("receiver_lat"));
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static double micro(String v) {
        double d = Double.parseDouble(v);
        return Math.abs(d) > 1000 ? d / 1000000 : d;
    }

    /** 配送费（元）：起步 5 元含 3 公里、1 公斤；超出每公里 1 元，每公斤 2 元 */
    static String fee(long distance, String weight) {
        double km = Math.max(0, Math.ceil((distance - 3000) / 1000.0));
        double kg = Math.max(0, Math.ceil((weight == null || weight.isEmpty() ? 0 : Double.parseDouble(weight)) - 1));
        return String.format("%.2f", 5 + km + kg * 2);
    }

    static String ok(String data) {
        return "{\"code\":\"OP_SUCCESS\",\"msg\":\"成功\",\"data\":" + data + "}";
    }

    static String error(String code, String msg) {
        return "{\"code\":" + CarrierStub.quote(code) + ",\"msg\":" + CarrierStub.quote(msg) + ",\"data\":null}";
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /** 秘钥 + 按参数名升序拼接的 参数名参数值（跳过 sign 与空值）做 SHA1，十六进制小写 */
    static String sign(String key, Map<String, String> params) {
        StringBuilder content = new StringBuilder(key);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null) {
                content.append(e.getKey()).append(e.getValue());
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 解析一层 JSON 对象：字符串取其值，数字、布尔原样，嵌套的对象与数组保留原文，null 为 null */
    static Map<String, String> parseObject(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            skip(json, pos);
            if (pos[0] >= json.length() || json.charAt(pos[0]) == '}') {
                return map;
            }
            String key = string(json, pos);
            skip(json, pos);
            pos[0]++; // :
            skip(json, pos);
            map.put(key, value(json, pos));
            skip(json, pos);
            if (pos[0] < json.length() && json.charAt(pos[0]) == ',') {
                pos[0]++;
            }
        }
    }

    static String value(String json, int[] pos) {
        char c = json.charAt(pos[0]);
        if (c == '"') {
            return string(json, pos);
        }
        int start = pos[0];
        if (c == '{' || c == '[') {
            int depth = 0;
            boolean inString = false;
            for (; pos[0] < json.length(); pos[0]++) {
                char ch = json.charAt(pos[0]);
                if (inString) {
                    if (ch == '\\') {
                        pos[0]++;
                    } else if (ch == '"') {
                        inString = false;
                    }
                } else if (ch == '"') {
                    inString = true;
                } else if (ch == '{' || ch == '[') {
                    depth++;
                } else if ((ch == '}' || ch == ']') && --depth == 0) {
                    pos[0]++;
                    break;
                }
            }
            return json.substring(start, pos[0]);
        }
        while (pos[0] < json.length() && ",}] \t\r\n".indexOf(json.charAt(pos[0])) < 0) {
            pos[0]++;
        }
        String raw = json.substring(start, pos[0]);
        return "null".equals(raw) ? null : raw;
    }

    static String string(String json, int[] pos) {
        StringBuilder b = new StringBuilder();
        for (pos[0]++; json.charAt(pos[0]) != '"'; pos[0]++) {
            char c = json.charAt(pos[0]);
            if (c == '\\') {
                char n = json.charAt(++pos[0]);
                switch (n) {
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(json.substring(pos[0] + 1, pos[0] + 5), 16)); pos[0] += 4; break;
                    default: b.append(n);
                }
            } else {
                b.append(c);
            }
        }
        pos[0]++;
        return b.toString();
    }

    static void skip(String json, int[] pos) {
        while (pos[0] < json.length() && Character.isWhitespace(json.charAt(pos[0]))) {
            pos[0]++;
        }
    }
}
