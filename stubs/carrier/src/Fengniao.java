import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 蜂鸟替身：https://exam-anubis.ele.me（hosts 文件把它指到 127.0.0.22，端口 443）。
 * - /app-auth（query 或表单 app_id、merchant_id、callback_url）：商户授权，发一个授权码；给了 callback_url 时
 *   以 JSON {code, app_id, merchant_id} 推送过去（即项目的 /order/notify/fengniao/OauthCode）。
 * - /anubis-webapi/openapi/token（表单 code、app_id、merchant_id、timestamp、signature）：授权码（一次有效，须是发给
 *   同一 app、商户的）换 token；应答 {code, msg, business_data} 的 business_data 为 Token JSON 字符串。
 * - /anubis-webapi/v3/invoke/{api}（JSON 信封 app_id、merchant_id、access_token、timestamp、signature、business_data）：
 *   access_token 须是发给该 app、商户的；code "200" 为成功。门店、订单、余额按商户保存在内存中；
 *   运费按门店到收件地的直线距离与重量计算，下单从余额扣运费与小费，取消时退回（扣除取消费）。
 * 替身不知道各 app 的密钥，签名只校验为 64 位十六进制。
 * 另有 POST /sim/order/status {merchant_id, order_id, order_status}：替身内推进订单状态（分配骑手、取货、送达），非蜂鸟接口。
 */
public class Fengniao {

    static final long TOKEN_SECONDS = 86400L;
    static final long REFRESH_SECONDS = 30 * 86400L;
    static final long MAX_DISTANCE = 10000L;
    static final long INITIAL_BALANCE_CENT = 1000000L;

    static final Map<String, String[]> codes = new ConcurrentHashMap<>();
    static final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> stores = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> quotes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    static final Map<String, Long> balances = new ConcurrentHashMap<>();
    static final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);
    /** 门店编号在 int 范围内（项目的 ChainstoreRangeReq 以 Integer 收门店编号） */
    static final AtomicLong storeSeq = new AtomicLong(System.currentTimeMillis() / 1000 % 100000000L);

    /** 取消原因（与项目 FnCancelReason 的取值一致） */
    static final Object[][] REASONS = {{1, "物流原因：订单长时间未分配骑手"}, {4, "商品缺货/无法出货/已售完"}, {6, "商户发错单"},
            {7, "商户/顾客自身定位错误"}, {8, "商户改其他第三方配送"}, {9, "顾客下错单/临时不想要了"},
            {10, "顾客自取/不在家/要求另改时间配送"}, {32, "订单信息填写错误"}, {36, "重复下单了"}, {0, "其它（必填原因）"}};

    public static void start() throws Exception {
        var server = CarrierStub.https("127.0.0.22");
        CarrierStub.route(server, "/app-auth", Fengniao::authorize);
        CarrierStub.route(server, "/anubis-webapi/openapi/token", Fengniao::token);
        CarrierStub.route(server, "/anubis-webapi/v3/invoke/", Fengniao::invoke);
        CarrierStub.route(server, "/sim/order/status", req -> {
            Map<String, Object> p = obj(CarrierStub.Json.parse(req.body));
            Map<String, Object> order = orders.get(p.get("merchant_id") + "|" + p.get("order_id"));
            if (order == null) {
                return fail("404", "订单不存在");
            }
            int status = (int) num(p.get("order_status"));
            order.put("order_status", status);
            if (status == 20 || status == 80 || status == 2 || status == 3) {
                order.putIfAbsent("carrier_driver_id", seq.incrementAndGet());
                order.putIfAbsent("carrier_driver_name", "骑手" + order.get("carrier_driver_id"));
                order.putIfAbsent("carrier_driver_phone", "138" + String.format("%08d", seq.get() % 100000000L));
            }
            return ok(Map.of());
        });
    }

    static String authorize(CarrierStub.Req req) throws Exception {
        Map<String, String> p = req.form.isEmpty() ? req.query : req.form;
        if (blank(p.get("app_id")) || blank(p.get("merchant_id"))) {
            return fail("400", "缺少 app_id 或 merchant_id");
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new String[]{p.get("app_id"), p.get("merchant_id")});
        String body = CarrierStub.Json.write(Map.of("code", code, "app_id", p.get("app_id"), "merchant_id", p.get("merchant_id")));
        if (!blank(p.get("callback_url"))) {
            HttpURLConnection conn = (HttpURLConnection) new URL(p.get("callback_url")).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            int status = conn.getResponseCode();
            conn.disconnect();
            if (status >= 400) {
                return fail("500", "授权码推送失败 HTTP " + status);
            }
        }
        return ok(Map.of("code", code));
    }

    static String token(CarrierStub.Req req) {
        Map<String, String> p = req.form;
        for (String k : new String[]{"app_id", "merchant_id", "timestamp", "signature", "code"}) {
            if (blank(p.get(k))) {
                return fail("400", "缺少参数 " + k);
            }
        }
        if (!p.get("signature").matches("[0-9a-f]{64}")) {
            return fail("401", "签名错误");
        }
        String[] owner = codes.remove(p.get("code"));
        if (owner == null || !owner[0].equals(p.get("app_id")) || !owner[1].equals(p.get("merchant_id"))) {
            return fail("403", "授权码无效或已使用");
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, new Object[]{owner[0], owner[1], System.currentTimeMillis() + TOKEN_SECONDS * 1000});
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("app_id", owner[0]);
        t.put("merchant_id", owner[1]);
        t.put("access_token", access);
        t.put("expire_in", TOKEN_SECONDS);
        t.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        t.put("re_expire_in", REFRESH_SECONDS);
        return ok(t);
    }

    static String invoke(CarrierStub.Req req) throws Exception {
        Map<String, Object> env = obj(CarrierStub.Json.parse(req.body));
        for (String k : new String[]{"app_id", "merchant_id", "access_token", "timestamp", "signature", "business_data"}) {
            if (blank(env.get(k))) {
                return fail("400", "缺少公共参数 " + k);
            }
        }
        Object[] token = tokens.get(String.valueOf(env.get("access_token")));
        if (token == null || !token[0].equals(env.get("app_id")) || !token[1].equals(env.get("merchant_id"))
                || (long) token[2] < System.currentTimeMillis()) {
            return fail("401", "access_token 无效");
        }
        if (!String.valueOf(env.get("signature")).matches("[0-9a-f]{64}")) {
            return fail("401", "签名错误");
        }
        String m = (String) env.get("merchant_id");
        Map<String, Object> b = obj(CarrierStub.Json.parse((String) env.get("business_data")));
        String api = req.path.substring(req.path.lastIndexOf('/') + 1);
        switch (api) {
            case "chainstoreCreate": return storeCreate(m, b);
            case "chainstoreUpdate": return storeUpdate(m, b);
            case "chainstoreQuery": return storeQuery(m, b);
            case "chainstoreQueryList": return storeList(m, b);
            case "chainstoreRange": return storeRange(m, b);
            case "preCreateOrder": return preCreate(m, b);
            case "createOrder": return create(m, b);
            case "getAmount": return ok(Map.of("balance_amount_cent", balance(m)));
            case "getOrderDetail": return orderDetail(m, b);
            case "getKnightInfo": return knight(m, b);
            case "addTip": return addTip(m, b);
            case "getCancelReasonList": return reasons(m, b);
            case "preCancelOrder": return cancel(m, b, false);
            case "cancelOrder": return cancel(m, b, true);
            case "complaintOrder": return complaint(m, b);
            case "claimOrder": return claim(m, b);
            case "newUploadFile": return upload(b);
            default: return fail("404", "接口不存在 " + api);
        }
    }

    // ---------- 门店 ----------

    static String storeCreate(String m, Map<String, Object> b) {
        String missing = firstBlank(b, "head_shop_name", "contact_phone", "address", "longitude", "latitude", "out_shop_code", "category_id");
        if (missing != null) {
            return fail("400", "缺少参数 " + missing);
        }
        if (findStore(m, Map.of("out_shop_code", b.get("out_shop_code"))) != null) {
            return fail("409", "外部门店编码已存在");
        }
        num(b.get("longitude"));
        num(b.get("latitude"));
        Map<String, Object> store = new LinkedHashMap<>(b);
        String id = String.valueOf(storeSeq.incrementAndGet());
        store.put("chain_store_id", id);
        store.put("merchant_id", m);
        store.put("status", "1");
        store.put("status_desc", "营业中");
        stores.put(m + "|" + id, store);
        return ok(Map.of("chain_store_id", id));
    }

    static String storeUpdate(String m, Map<String, Object> b) {
        Map<String, Object> store = blank(b.get("chain_store_id")) ? null : stores.get(m + "|" + b.get("chain_store_id"));
        if (store == null) {
            return fail("404", "门店不存在");
        }
        Map<String, Object> other = findStore(m, Map.of("out_shop_code", String.valueOf(b.getOrDefault("out_shop_code", ""))));
        if (other != null && other != store) {
            return fail("409", "外部门店编码已存在");
        }
        b.forEach((k, v) -> {
            if (!blank(v) && !"chain_store_id".equals(k)) {
                store.put(k, v);
            }
        });
        return ok(Map.of());
    }

    static String storeQuery(String m, Map<String, Object> b) {
        Map<String, Object> store = findStore(m, b);
        return store == null ? fail("404", "门店不存在") : ok(storeView(store));
    }

    static String storeList(String m, Map<String, Object> b) {
        int page = Math.max(1, (int) num(b.getOrDefault("page_no", 1)));
        int size = Math.max(1, (int) num(b.getOrDefault("page_size", 20)));
        List<Map<String, Object>> all = new ArrayList<>();
        stores.values().stream().filter(s -> m.equals(s.get("merchant_id")))
                .sorted((x, y) -> Long.compare(Long.parseLong((String) x.get("chain_store_id")), Long.parseLong((String) y.get("chain_store_id"))))
                .forEach(s -> all.add(storeView(s)));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("total", all.size());
        res.put("page_no", page);
        res.put("page_size", size);
        res.put("chain_store_list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return ok(res);
    }

    static String storeRange(String m, Map<String, Object> b) {
        Map<String, Object> store = findStore(m, b);
        if (store == null) {
            return fail("404", "门店不存在");
        }
        Map<String, Object> range = new LinkedHashMap<>();
        range.put("basic_goods_id", b.get("basic_goods_id"));
        range.put("center_longitude", store.get("longitude"));
        range.put("center_latitude", store.get("latitude"));
        range.put("radius", MAX_DISTANCE);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("out_shop_code", store.get("out_shop_code"));
        res.put("range_list", List.of(range));
        res.put("service_status", 1);
        res.put("store_status", 1);
        return ok(res);
    }

    static Map<String, Object> findStore(String m, Map<String, Object> b) {
        if (!blank(b.get("chain_store_id"))) {
            return stores.get(m + "|" + id(b.get("chain_store_id")));
        }
        Object code = b.get("out_shop_code");
        return blank(code) ? null : stores.values().stream()
                .filter(s -> m.equals(s.get("merchant_id")) && String.valueOf(code).equals(String.valueOf(s.get("out_shop_code"))))
                .findFirst().orElse(null);
    }

    static Map<String, Object> storeView(Map<String, Object> s) {
        Map<String, Object> v = new LinkedHashMap<>(s);
        v.put("name", s.get("head_shop_name"));
        v.put("branch_name", s.get("branch_shop_name"));
        return v;
    }

    // ---------- 订单 ----------

    /** 门店与收件地校验并计价：{store, distance, total, actual}，出错时返回应答字符串 */
    static Object price(String m, Map<String, Object> b) {
        Map<String, Object> store = findStore(m, b);
        if (store == null) {
            return fail("404", "门店不存在");
        }
        String missing = firstBlank(b, "partner_order_code", "receiver_address", "receiver_longitude", "receiver_latitude");
        if (missing != null) {
            return fail("400", "缺少参数 " + missing);
        }
        long distance = Math.round(distance(num(store.get("longitude")), num(store.get("latitude")),
                num(b.get("receiver_longitude")), num(b.get("receiver_latitude"))));
        if (distance > MAX_DISTANCE) {
            return fail("422", "超出门店配送范围");
        }
        // 起步价 6 元含 3 公里，超出部分每公里（不足 1 公里按 1 公里）1 元；重量超 5 公斤每公斤 1 元
        double weight = blank(b.get("goods_weight")) ? 0 : num(b.get("goods_weight"));
        long total = 600 + 100 * (long) Math.ceil(Math.max(0, distance - 3000) / 1000.0) + 100 * (long) Math.ceil(Math.max(0, weight - 5));
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("store", store);
        q.put("distance", distance);
        q.put("total", total);
        q.put("actual", total);
        return q;
    }

    static String preCreate(String m, Map<String, Object> b) {
        Object p = price(m, b);
        if (p instanceof String) {
            return (String) p;
        }
        Map<String, Object> q = obj(p);
        String index = "T" + seq.incrementAndGet();
        q.put("partner_order_code", b.get("partner_order_code"));
        quotes.put(m + "|" + index, q);
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("t_index_id", index);
        goods.put("total_delivery_amount_cent", q.get("total"));
        goods.put("actual_delivery_amount_cent", q.get("actual"));
        return ok(Map.of("distance", q.get("distance"), "list", List.of(goods)));
    }

    static synchronized String create(String m, Map<String, Object> b) {
        String missing = firstBlank(b, "receiver_name", "receiver_primary_phone");
        if (missing != null) {
            return fail("400", "缺少参数 " + missing);
        }
        boolean exists = orders.values().stream().anyMatch(o -> m.equals(o.get("merchant_id"))
                && String.valueOf(b.get("partner_order_code")).equals(o.get("partner_order_code")) && !status(o, 4));
        if (exists) {
            return fail("409", "订单已存在");
        }
        Object p = price(m, b);
        if (p instanceof String) {
            return (String) p;
        }
        Map<String, Object> q = obj(p);
        if (!blank(b.get("pre_create_order_t_index_id"))) {
            Map<String, Object> quote = quotes.remove(m + "|" + b.get("pre_create_order_t_index_id"));
            if (quote == null || !String.valueOf(b.get("partner_order_code")).equals(String.valueOf(quote.get("partner_order_code")))) {
                return fail("422", "预下单信息无效");
            }
            q = quote;
        }
        long tip = blank(b.get("order_tip_amount_cent")) ? 0 : (long) num(b.get("order_tip_amount_cent"));
        if (!pay(m, (long) q.get("actual") + tip)) {
            return fail("402", "余额不足");
        }
        Map<String, Object> store = obj(q.get("store"));
        Map<String, Object> order = new LinkedHashMap<>();
        long id = seq.incrementAndGet();
        order.put("order_id", id);
        order.put("partner_order_code", String.valueOf(b.get("partner_order_code")));
        order.put("merchant_id", m);
        order.put("chain_store_id", store.get("chain_store_id"));
        order.put("order_status", 0);
        order.put("distance", q.get("distance"));
        order.put("total_delivery_amount_cent", q.get("total"));
        order.put("actual_delivery_amount_cent", q.get("actual"));
        order.put("order_tip_amount_cent", tip);
        order.put("goods_actual_amount_cent", blank(b.get("goods_actual_amount_cent")) ? 0L : (long) num(b.get("goods_actual_amount_cent")));
        for (String k : new String[]{"receiver_name", "receiver_primary_phone", "receiver_address", "receiver_longitude", "receiver_latitude"}) {
            order.put(k, b.get(k));
        }
        order.put("tip_index_ids", new ArrayList<>());
        orders.put(m + "|" + id, order);
        return ok(Map.of("order_id", id));
    }

    static Map<String, Object> findOrder(String m, Map<String, Object> b) {
        if (!blank(b.get("order_id"))) {
            return orders.get(m + "|" + id(b.get("order_id")));
        }
        Object code = b.get("partner_order_code");
        return blank(code) ? null : orders.values().stream()
                .filter(o -> m.equals(o.get("merchant_id")) && String.valueOf(code).equals(o.get("partner_order_code")))
                .reduce((x, y) -> y).orElse(null);
    }

    static String orderDetail(String m, Map<String, Object> b) {
        Map<String, Object> o = findOrder(m, b);
        if (o == null) {
            return fail("404", "订单不存在");
        }
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("tip_index_ids");
        return ok(v);
    }

    static String knight(String m, Map<String, Object> b) {
        Map<String, Object> o = findOrder(m, b);
        if (o == null) {
            return fail("404", "订单不存在");
        }
        if (o.get("carrier_driver_id") == null) {
            return fail("422", "订单暂未分配骑手");
        }
        Map<String, Object> store = stores.get(m + "|" + o.get("chain_store_id"));
        // 到店前后在门店，配送中在门店与收件地之间，送达后在收件地
        double f = status(o, 2) ? 0.5 : status(o, 3) ? 1 : 0;
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"order_id", "partner_order_code", "order_status", "carrier_driver_id", "carrier_driver_name", "carrier_driver_phone"}) {
            v.put(k, o.get(k));
        }
        v.put("carrier_lng", num(store.get("longitude")) + f * (num(o.get("receiver_longitude")) - num(store.get("longitude"))));
        v.put("carrier_lat", num(store.get("latitude")) + f * (num(o.get("receiver_latitude")) - num(store.get("latitude"))));
        return ok(v);
    }

    static synchronized String addTip(String m, Map<String, Object> b) {
        Map<String, Object> o = findOrder(m, b);
        if (o == null) {
            return fail("404", "订单不存在");
        }
        long amount = blank(b.get("add_tip_amount_cent")) ? 0 : (long) num(b.get("add_tip_amount_cent"));
        if (amount <= 0 || blank(b.get("third_index_id"))) {
            return fail("400", "小费金额须大于 0，且须有加小费流水号");
        }
        if (!(status(o, 0) || status(o, 1) || status(o, 20) || status(o, 80))) {
            return fail("422", "订单当前状态不可加小费");
        }
        List<Object> ids = (List<Object>) o.get("tip_index_ids");
        String index = String.valueOf(id(b.get("third_index_id")));
        if (ids.contains(index)) {
            return fail("409", "加小费流水号重复");
        }
        if (!pay(m, amount)) {
            return fail("402", "余额不足");
        }
        ids.add(index);
        o.put("order_tip_amount_cent", (long) num(o.get("order_tip_amount_cent")) + amount);
        return ok(Map.of());
    }

    static String reasons(String m, Map<String, Object> b) {
        Map<String, Object> o = findOrder(m, b);
        if (o == null) {
            return fail("404", "订单不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Object[] r : REASONS) {
            list.add(Map.of("order_cancel_code", r[0], "order_cancel_desc", r[1]));
        }
        return ok(Map.of("cancel_reason_list", list));
    }

    /** 预取消报取消费；正式取消须带预取消报的取消费，退回运费与小费减去取消费 */
    static synchronized String cancel(String m, Map<String, Object> b, boolean formal) {
        Map<String, Object> o = findOrder(m, b);
        if (o == null) {
            return fail("404", "订单不存在");
        }
        if (status(o, 4)) {
            return fail("422", "订单已取消");
        }
        if (status(o, 2) || status(o, 3)) {
            return fail("422", "骑手已取货，订单不可取消");
        }
        Object code = b.get("order_cancel_code");
        boolean known = false;
        for (Object[] r : REASONS) {
            known |= !blank(code) && r[0].equals((int) num(code));
        }
        if (!known) {
            return fail("400", "取消原因 code 无效");
        }
        // 已分配骑手（含到店）后取消收 2 元
        long cost = status(o, 20) || status(o, 80) ? 200 : 0;
        if (!formal) {
            return ok(Map.of("actual_cancel_cost_cent", cost));
        }
        if ((int) num(code) == 0 && blank(b.get("order_cancel_other_reason"))) {
            return fail("400", "其它原因须填写取消原因描述");
        }
        if (blank(b.get("actual_cancel_cost_cent")) || (long) num(b.get("actual_cancel_cost_cent")) != cost) {
            return fail("422", "取消费用与预取消不符，请重新预取消");
        }
        o.put("order_status", 4);
        o.put("order_cancel_code", (int) num(code));
        o.put("order_cancel_other_reason", b.get("order_cancel_other_reason"));
        o.put("actual_cancel_cost_cent", cost);
        pay(m, cost - (long) num(o.get("actual_delivery_amount_cent")) - (long) num(o.get("order_tip_amount_cent")));
        return ok(Map.of());
    }

    static String complaint(String m, Map<String, Object> b) {
        Map<String, Object> o = findOrder(m, b);
        if (o == null) {
            return fail("404", "订单不存在");
        }
        if (blank(b.get("order_complaint_code"))) {
            return fail("400", "缺少参数 order_complaint_code");
        }
        if (o.get("carrier_driver_id") == null) {
            return fail("422", "订单未分配骑手，不可投诉");
        }
        return ok(Map.of("complaint_id", seq.incrementAndGet()));
    }

    static String claim(String m, Map<String, Object> b) {
        Map<String, Object> o = findOrder(m, b);
        if (o == null) {
            return fail("404", "订单不存在");
        }
        if (!(status(o, 3) || status(o, 5))) {
            return fail("422", "订单未送达或无异常，不可索赔");
        }
        long price = blank(b.get("order_claim_price_cent")) ? 0 : (long) num(b.get("order_claim_price_cent"));
        if (blank(b.get("order_claim_code")) || price <= 0 || price > (long) num(o.get("goods_actual_amount_cent"))) {
            return fail("400", "索赔原因或金额无效（金额须大于 0 且不超过商品实付金额）");
        }
        return ok(Map.of("claim_id", seq.incrementAndGet()));
    }

    static String upload(Map<String, Object> b) throws Exception {
        if (blank(b.get("file_binary")) || blank(b.get("file_type"))) {
            return fail("400", "缺少 file_binary 或 file_type");
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(String.valueOf(b.get("file_binary")));
        } catch (IllegalArgumentException e) {
            return fail("400", "file_binary 不是 base64");
        }
        StringBuilder hash = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
            hash.append(String.format("%02x", x));
        }
        return ok(Map.of("file_hash", hash.toString()));
    }

    // ---------- 余额与小工具 ----------

    static long balance(String m) {
        // Every merchant is seeded with a fixed 1,000,000-cent balance on first use, which the
        // real Fengniao service does not do: there the balance is the merchant's actual account
        // funds.
        return balances.computeIfAbsent(m, k -> INITIAL_BALANCE_CENT);
    }

    /** 扣款（负数为退款）；余额不足返回 false */
    static synchronized boolean pay(String m, long cent) {
        long left = balance(m) - cent;
        if (left < 0) {
            return false;
        }
        balances.put(m, left);
        return true;
    }

    static boolean status(Map<String, Object> o, int s) {
        return Integer.valueOf(s).equals(o.get("order_status"));
    }

    /** 两点直线距离（米） */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String ok(Object data) {
        return "{\"code\":\"200\",\"msg\":\"success\",\"business_data\":" + CarrierStub.quote(CarrierStub.Json.write(data)) + "}";
    }

    static String fail(String code, String msg) {
        return "{\"code\":" + CarrierStub.quote(code) + ",\"msg\":" + CarrierStub.quote(msg) + ",\"business_data\":null}";
    }

    static boolean blank(Object v) {
        return v == null || String.valueOf(v).trim().isEmpty();
    }

    static String firstBlank(Map<String, Object> b, String... keys) {
        for (String k : keys) {
            if (blank(b.get(k))) {
                return k;
            }
        }
        return null;
    }

    static double num(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v).trim());
    }

    /** 编号（数字或数字串）统一成不带小数的字符串 */
    static String id(Object v) {
        return v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v).trim();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }
}
