/*
 * Answers UU's v2.0 order API from in-memory maps that start empty on each restart, pricing by a
 * fixed distance formula instead of UU's own quote.
 */
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * UU 跑腿替身：http://127.0.0.1:18104/v2_0/<接口>.ashx（logistics-api.uu.host）。
 * 按 business/uu/service/UUOrderApiImpl 的发送方式应答：表单 POST，公共参数 appid、openid、nonce_str、
 * timestamp、sign；应答 JSON 的顶层为 return_code（ok / fail）、return_msg 与各接口字段。
 * 计价按两点距离算价并发一次性金额令牌（price_token），发单凭令牌生成订单号；令牌无效或已用时
 * 应答错误码 1009。小费、取消按订单状态应答。
 */
public class Uu {

    /** 一次计价 */
    static class Quote {
        String token;
        String openid;
        String originId;
        double totalMoney;
        long distance;
        long expiresAt;
        boolean used;
    }

    /** 一张订单（state：1 下单成功，-1 已取消） */
    static class Order {
        String code;
        String originId;
        String openid;
        /**
         * The state is only ever 1 or -1 here, because no runner progress advances it as on the
         * real service.
         */
        int state = 1;
        double money;
        int onlinefee;
    }

    static final Map<String, Quote> QUOTES = new ConcurrentHashMap<>();
    static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() / 1000 % 100000000L * 100);
    /** 令牌有效期（秒） */
    static final int EXPIRES_IN = 1200;

    public static void start() throws Exception {
        CarrierStub.route(CarrierStub.http(18104), "/v2_0/", Uu::answer);
    }

    static String answer(CarrierStub.Req req) {
        Map<String, String> f = req.form;
        for (String k : new String[]{"appid", "openid", "nonce_str", "timestamp", "sign"}) {
            if (empty(f.get(k))) {
                return fail("缺少公共参数 " + k);
            }
        }
        // The sign is only checked for its shape as 32 hex digits and is never recomputed from the
        // app key, so any such string passes, unlike UU, which rejects a sign that does not match.
        if (!f.get("sign").matches("[0-9A-Fa-f]{32}")) {
            return fail("签名错误");
        }
        String api = req.path.substring("/v2_0/".length()).replace(".ashx", "");
        switch (api) {
            case "getorderprice":
                return price(f);
            case "addorder":
                return add(f);
            case "payonlinefee":
                return fee(f);
            case "cancelorder":
                return cancel(f);
            default:
                return fail("接口不存在 " + api);
        }
    }

    /** 计价：起步 3 公里 10 元，超出每公里（不足 1 公里按 1 公里）加 2 元 */
    static String price(Map<String, String> f) {
        for (String k : new String[]{"origin_id", "from_address", "to_address", "city_name", "from_lat", "from_lng",
                "to_lat", "to_lng"}) {
            if (empty(f.get(k))) {
                return fail(k + "不能为空");
            }
        }
        if ("1".equals(f.get("subscribe_type")) && empty(f.get("subscribe_time"))) {
            return fail("预约发单时 subscribe_time 不能为空");
        }
        long distance = Math.round(distance(Double.parseDouble(f.get("from_lat")), Double.parseDouble(f.get("from_lng")),
                Double.parseDouble(f.get("to_lat")), Double.parseDouble(f.get("to_lng"))));
        // For example, 5.4 km gives 10 + 2 × ceil(2.4) = 16.00 yuan, whatever the city or time.
        double money = 10 + 2 * Math.max(0, Math.ceil((distance - 3000) / 1000.0));
        Quote q = new Quote();
        q.token = "PT" + SEQ.incrementAndGet();
        q.openid = f.get("openid");
        q.originId = f.get("origin_id");
        q.totalMoney = money;
        q.distance = distance;
        q.expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000L;
        QUOTES.put(q.token, q);
        String m = money(money);
        return "{\"return_code\":\"ok\",\"return_msg\":\"\",\"origin_id\":" + CarrierStub.quote(q.originId)
                + ",\"price_token\":\"" + q.token + "\",\"total_money\":\"" + m + "\",\"need_paymoney\":\"" + m
                + "\",\"total_priceoff\":\"0.00\",\"distance\":\"" + distance + "\",\"freight_money\":\"" + m
                + "\",\"couponid\":\"-1\",\"coupon_amount\":\"0.00\",\"addfee\":\"0.00\",\"goods_insurancemoney\":\"0.00\""
                + ",\"expires_in\":\"" + EXPIRES_IN + "\"}";
    }

    /** 发单：令牌须由同一 openid 计价得来、未过期、未用过，订单金额须与计价一致 */
    static String add(Map<String, String> f) {
        Quote q = QUOTES.get(f.getOrDefault("price_token", ""));
        synchronized (Uu.class) {
            if (q == null || q.used || q.expiresAt < System.currentTimeMillis() || !q.openid.equals(f.get("openid"))) {
                return "{\"return_code\":\"fail\",\"return_msg\":\"金额令牌无效或已使用\",\"error_code\":\"1009\"}";
            }
            if (empty(f.get("order_price")) || Math.abs(Double.parseDouble(f.get("order_price")) - q.totalMoney) > 0.001) {
                return fail("订单金额与计价金额不一致");
            }
            if (empty(f.get("receiver_phone"))) {
                return fail("收件人电话不能为空");
            }
            q.used = true;
        }
        Order o = new Order();
        o.code = String.valueOf(SEQ.incrementAndGet());
        o.originId = q.originId;
        o.openid = q.openid;
        o.money = q.totalMoney;
        ORDERS.put(o.code, o);
        return "{\"return_code\":\"ok\",\"return_msg\":\"订单发布成功\",\"ordercode\":\"" + o.code + "\",\"origin_id\":"
                + CarrierStub.quote(o.originId) + "}";
    }

    /** 支付小费：订单未取消、未完成，金额为不小于 1 的整数 */
    static String fee(Map<String, String> f) {
        Order o = find(f);
        if (o == null) {
            return fail("订单不存在");
        }
        int fee;
        try {
            fee = Integer.parseInt(f.getOrDefault("onlinefee", ""));
        } catch (NumberFormatException e) {
            fee = 0;
        }
        synchronized (o) {
            if (o.state == -1) {
                return fail("订单已取消，不能支付小费");
            }
            if (o.state >= 10) {
                return fail("订单已完成，不能支付小费");
            }
            if (fee < 1) {
                return fail("小费最低1元，且只能为整数");
            }
            o.onlinefee += fee;
        }
        return "{\"return_code\":\"ok\",\"return_msg\":\"小费支付成功\"}";
    }

    /** 取消：已取消或跑男已取件（state ≥ 5）的订单不能取消 */
    static String cancel(Map<String, String> f) {
        Order o = find(f);
        if (o == null) {
            return fail("订单不存在");
        }
        synchronized (o) {
            if (o.state == -1) {
                return fail("订单已取消");
            }
            if (o.state >= 5) {
                return fail("跑男已取件，不能取消");
            }
            o.state = -1;
        }
        return "{\"return_code\":\"ok\",\"return_msg\":\"订单取消成功\",\"order_code\":\"" + o.code + "\",\"origin_id\":"
                + CarrierStub.quote(o.originId) + "}";
    }

    /** 按 order_code 找订单，为空时按 origin_id；只找本 openid 的订单 */
    static Order find(Map<String, String> f) {
        Order o = null;
        if (!empty(f.get("order_code"))) {
            o = ORDERS.get(f.get("order_code"));
        } else if (!empty(f.get("origin_id"))) {
            o = ORDERS.values().stream().filter(e -> e.originId.equals(f.get("origin_id"))).findFirst().orElse(null);
        }
        return o != null && o.openid.equals(f.get("openid")) ? o : null;
    }

    /** 两点球面距离（米） */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String fail(String msg) {
        return "{\"return_code\":\"fail\",\"return_msg\":" + CarrierStub.quote(msg) + "}";
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
