import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 顺丰同城（openic）替身，端口 18102，路径 /open/api/external/*（logistics-api.sf-local.host 与 sf-local.interface-prefix 指向这里）；
 * 代码里写死的 https://commit-openic.sf-express.com 经 hosts 指到 127.0.0.24:443，同样应答。
 * 请求：POST 路径?sign=...，JSON 请求体；sign = base64(md5 小写十六进制(请求体 + "&" + dev_id + "&" + 密钥))，dev_id 取请求体。
 * 应答信封 {error_code, error_msg, error_data, result}，error_code 0 为成功。
 * 开发者（dev_id → 密钥）：1000001 / sf-local-secret-test（与 application.yml 的 sf-local.* 一致），-Dsflocal.devs=id:secret,... 可另加。
 * 运费（分）：起步 800（3 公里内），超出每公里 200，超过 5000 克每千克 200，加小费，保价另收声明价值的 1%；
 * 距离按门店与收件人坐标计算，门店坐标取下单时的 shop 信息（未知门店按 0 米）。
 * 订单存于内存，order_type 1 按顺丰订单号、2 按商家订单号查找。状态：1 创建，10 接单，12 到店，15 配送中，17 完成，2 取消，91 异常。
 * POST /stub/sflocal/status {sf_order_id, order_status, ex_id?, ex_content?, cancel_reason?} 推进订单状态（模拟骑士），
 * 返回顺丰此时会推送的回调消息体（测试把它交给项目的回调接口）。
 */
public class SfLocal {

    static final Map<String, String> DEVS = new ConcurrentHashMap<>();
    /** sf_order_id → 订单 */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** dev_id + "/" + shop_order_id → sf_order_id */
    static final Map<String, String> SHOP_ORDERS = new ConcurrentHashMap<>();
    /** shop_id → {lng, lat} */
    static final Map<String, String[]> SHOPS = new ConcurrentHashMap<>();
    static final AtomicLong SEQ = new AtomicLong(3_000_000_000_000L + System.currentTimeMillis() % 1_000_000_000L * 100);

    public static void start() throws Exception {
        DEVS.put("1000001", "sf-local-secret-test");
        for (String pair : System.getProperty("sflocal.devs", "").split(",")) {
            if (pair.contains(":")) {
                DEVS.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
            }
        }
        HttpServer server = CarrierStub.http(18102);
        CarrierStub.route(server, "/open/api/external/", SfLocal::api);
        CarrierStub.route(server, "/stub/sflocal/status", SfLocal::status);
        CarrierStub.route(CarrierStub.https("127.0.0.24"), "/open/api/external/", SfLocal::api);
    }

    static String api(CarrierStub.Req req) throws Exception {
        Map<String, Object> b = obj(CarrierStub.Json.parse(req.body));
        String dev = str(b.get("dev_id"));
        String secret = dev == null ? null : DEVS.get(dev);
        if (secret == null) {
            return fail(1001, "开发者不存在");
        }
        String sign = Base64.getEncoder().encodeToString(md5(req.body + "&" + dev + "&" + secret).getBytes(StandardCharsets.UTF_8));
        if (!sign.equals(req.query.get("sign"))) {
            return fail(1002, "签名错误");
        }
        String method = req.path.substring("/open/api/external/".length());
        switch (method) {
            case "precreateorder": return precreate(b);
            case "createorder": return create(dev, b);
            default: break;
        }
        Map<String, Object> order = find(dev, b);
        if (order == null) {
            return fail(1004, "订单不存在");
        }
        synchronized (order) {
            switch (method) {
                case "addordergratuityfee": return tip(order, b);
                case "cancelorder": return cancel(order, b);
                case "listorderfeed": return ok("{\"sf_order_id\":" + CarrierStub.quote(str(order.get("sf_order_id")))
                        + ",\"shop_order_id\":" + CarrierStub.quote(str(order.get("shop_order_id"))) + ",\"feed\":" + order.get("feed") + "}");
                case "getcallbackinfo": return ok(order.get("callbacks").toString());
                case "getorderstatus": return ok("{\"sf_order_id\":" + CarrierStub.quote(str(order.get("sf_order_id")))
                        + ",\"order_status\":" + order.get("order_status") + "}");
                default: return fail(1003, "接口不存在");
            }
        }
    }

    /** 询价：只算钱，不建单 */
    static String precreate(Map<String, Object> b) {
        long distance = distance(SHOPS.get(str(b.get("shop_id"))), str(b.get("user_lng")), str(b.get("user_lat")));
        long fee = fee(distance, num(b.get("weight")), num(b.get("gratuity_fee")), num(b.get("is_insured")), num(b.get("declared_value")));
        long now = System.currentTimeMillis() / 1000;
        return ok("{\"order_token\":\"T" + SEQ.incrementAndGet() + "\",\"delivery_type\":0,\"start_time\":" + now
                + ",\"expect_time\":" + (now + 1800 + distance / 5) + ",\"delivery_distance_meter\":" + distance
                + ",\"gratuity_fee\":" + num(b.get("gratuity_fee")) + ",\"push_time\":" + now + ",\"total_price\":" + num(b.get("total_price"))
                + ",\"weight_gram\":" + num(b.get("weight")) + ",\"total_pay_money\":" + fee + ",\"real_pay_money\":" + fee + "}");
    }

    static String create(String dev, Map<String, Object> b) {
        String shopOrderId = str(b.get("shop_order_id"));
        String shopId = str(b.get("shop_id"));
        Map<String, Object> receive = obj(b.get("receive"));
        if (blank(shopOrderId) || blank(shopId) || receive.isEmpty()) {
            return fail(1005, "参数错误：shop_order_id、shop_id、receive 必填");
        }
        Map<String, Object> shop = obj(b.get("shop"));
        if (shop.get("shop_lng") != null && shop.get("shop_lat") != null) {
            SHOPS.put(shopId, new String[]{str(shop.get("shop_lng")), str(shop.get("shop_lat"))});
        }
        Map<String, Object> detail = obj(b.get("order_detail"));
        long distance = distance(SHOPS.get(shopId), str(receive.get("user_lng")), str(receive.get("user_lat")));
        long fee = fee(distance, num(detail.get("weight_gram")), num(b.get("gratuity_fee")), num(b.get("is_insured")), num(b.get("declared_value")));
        String sfOrderId = String.valueOf(SEQ.incrementAndGet());
        if (SHOP_ORDERS.putIfAbsent(dev + "/" + shopOrderId, sfOrderId) != null) {
            return fail(1006, "商家订单号重复");
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("sf_order_id", sfOrderId);
        order.put("shop_order_id", shopOrderId);
        order.put("dev_id", dev);
        order.put("order_status", 1L);
        order.put("gratuity_fee", num(b.get("gratuity_fee")));
        order.put("feed", new ArrayList<String>());
        order.put("callbacks", new ArrayList<String>());
        feed(order, 1, "订单创建", now);
        ORDERS.put(sfOrderId, order);
        return ok("{\"sf_order_id\":" + CarrierStub.quote(sfOrderId) + ",\"sf_bill_id\":\"JS" + sfOrderId + "\",\"shop_order_id\":"
                + CarrierStub.quote(shopOrderId) + ",\"push_time\":" + now + ",\"total_price\":" + num(detail.get("total_price"))
                + ",\"delivery_distance_meter\":" + distance + ",\"weight_gram\":" + num(detail.get("weight_gram"))
                + ",\"start_time\":" + now + ",\"expect_time\":" + (now + 1800 + distance / 5)
                + ",\"total_pay_money\":" + fee + ",\"real_pay_money\":" + fee + ",\"coupons_total_fee\":0,\"settlement_type\":1}");
    }

    static String tip(Map<String, Object> order, Map<String, Object> b) {
        long status = num(order.get("order_status"));
        if (status == 2 || status == 17) {
            return fail(1007, "订单已结束，不能加小费");
        }
        long tip = num(b.get("gratuity_fee"));
        if (tip < 100) {
            return fail(1005, "加小费最低不能少于100分");
        }
        long total = num(order.get("gratuity_fee")) + tip;
        order.put("gratuity_fee", total);
        return ok("{\"sf_order_id\":" + CarrierStub.quote(str(order.get("sf_order_id"))) + ",\"shop_order_id\":"
                + CarrierStub.quote(str(order.get("shop_order_id"))) + ",\"gratuity_fee\":" + tip + ",\"total_gratuity_fee\":" + total
                + ",\"push_time\":" + System.currentTimeMillis() / 1000 + "}");
    }

    /** 骑士接单后（10 起）取消扣 200 分，完成或已取消的单不能取消 */
    static String cancel(Map<String, Object> order, Map<String, Object> b) {
        long status = num(order.get("order_status"));
        if (status == 2 || status == 17) {
            return fail(1007, "订单已结束，不能取消");
        }
        long deduction = status >= 10 ? 200 : 0;
        long now = System.currentTimeMillis() / 1000;
        order.put("order_status", 2L);
        feed(order, 2, "订单取消：" + (b.get("cancel_reason") == null ? "" : b.get("cancel_reason")), now);
        return ok("{\"sf_order_id\":" + CarrierStub.quote(str(order.get("sf_order_id"))) + ",\"shop_order_id\":"
                + CarrierStub.quote(str(order.get("shop_order_id"))) + ",\"push_time\":" + now
                + ",\"deduction_detail\":{\"deduction_fee\":" + deduction + ",\"shop_cancel_times\":1,\"free_cancel_times\":3}}");
    }

    /** 推进订单状态，返回顺丰会推送的回调消息体 */
    static String status(CarrierStub.Req req) {
        Map<String, Object> b = obj(CarrierStub.Json.parse(req.body));
        Map<String, Object> order = ORDERS.get(str(b.get("sf_order_id")));
        if (order == null) {
            return fail(1004, "订单不存在");
        }
        synchronized (order) {
            int status = (int) num(b.get("order_status"));
            long now = System.currentTimeMillis() / 1000;
            String desc;
            String index;
            switch (status) {
                case 10: desc = "配送员接单"; index = "rider_status"; break;
                case 12: desc = "配送员到店"; index = "rider_status"; break;
                case 15: desc = "配送中"; index = "rider_status"; break;
                case 17: desc = "配送完成"; index = "order_complete"; break;
                case 2: desc = "订单取消"; index = "sf_cancel"; break;
                case 91: desc = "骑士上报异常"; index = "rider_exception"; break;
                default: return fail(1005, "不支持的状态 " + status);
            }
            if (status != 91) {
                order.put("order_status", (long) status);
            }
            feed(order, status, desc, now);
            String msg = "{\"sf_order_id\":" + order.get("sf_order_id") + ",\"shop_order_id\":" + CarrierStub.quote(str(order.get("shop_order_id")))
                    + ",\"url_index\":\"" + index + "\",\"operator_name\":\"顺丰骑士\",\"operator_phone\":\"13700000017\""
                    + ",\"rider_lng\":\"121.4737\",\"rider_lat\":\"31.2304\",\"order_status\":" + status
                    + ",\"status_desc\":" + CarrierStub.quote(desc) + ",\"push_time\":" + now
                    + (status == 2 ? ",\"cancel_reason\":" + CarrierStub.quote(b.get("cancel_reason") == null ? "顺丰原因取消" : str(b.get("cancel_reason"))) : "")
                    + (status == 91 ? ",\"ex_id\":" + num(b.get("ex_id")) + ",\"ex_content\":" + CarrierStub.quote(str(b.get("ex_content"))) : "")
                    + "}";
            list(order, "callbacks").add(msg);
            return msg;
        }
    }

    static Map<String, Object> find(String dev, Map<String, Object> b) {
        String id = str(b.get("order_id"));
        if (id == null) {
            return null;
        }
        Map<String, Object> order = num(b.get("order_type")) == 2 ? ORDERS.get(String.valueOf(SHOP_ORDERS.get(dev + "/" + id))) : ORDERS.get(id);
        return order != null && dev.equals(order.get("dev_id")) ? order : null;
    }

    static void feed(Map<String, Object> order, int status, String desc, long time) {
        list(order, "feed").add("{\"order_status\":" + status + ",\"status_desc\":" + CarrierStub.quote(desc)
                + (status >= 10 && status != 17 ? ",\"operator_name\":\"顺丰骑士\",\"operator_phone\":\"13700000017\"" : "")
                + ",\"push_time\":" + time + "}");
    }

    @SuppressWarnings("unchecked")
    static List<String> list(Map<String, Object> order, String key) {
        return (List<String>) order.get(key);
    }

    static long fee(long distance, long weight, long gratuity, long insured, long declared) {
        long fee = 800;
        if (distance > 3000) {
            fee += (distance - 3000 + 999) / 1000 * 200;
        }
        if (weight > 5000) {
            fee += (weight - 5000 + 999) / 1000 * 200;
        }
        return fee + gratuity + (insured == 1 ? declared / 100 : 0);
    }

    /** 门店到收件人的球面距离（米），门店未知为 0 */
    static long distance(String[] shop, String lng, String lat) {
        if (shop == null || blank(lng) || blank(lat)) {
            return 0;
        }
        double la1 = Math.toRadians(Double.parseDouble(shop[1]));
        double la2 = Math.toRadians(Double.parseDouble(lat));
        double dLng = Math.toRadians(Double.parseDouble(lng) - Double.parseDouble(shop[0]));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    static String ok(String result) {
        return "{\"error_code\":0,\"error_msg\":\"success\",\"error_data\":null,\"result\":" + result + "}";
    }

    static String fail(int code, String msg) {
        return "{\"error_code\":" + code + ",\"error_msg\":" + CarrierStub.quote(msg) + ",\"error_data\":null,\"result\":null}";
    }

    static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    static long num(Object o) {
        return o == null || blank(o.toString()) ? 0 : new BigDecimal(o.toString()).longValue();
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }
}
