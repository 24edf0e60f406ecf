/*
 * Answers Shansong's merchant API from in-memory maps that start empty on each restart, with a
 * fixed list of open cities and a fixed price formula in place of the live service's data.
 */
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 闪送替身：http://127.0.0.1:18105/openapi/merchants/v5/<接口>（logistics-api.shansong.host）。
 * 按 business/shansong/service/ShansongApiImpl 的发送方式应答：表单 POST，clientId、shopId、timestamp、
 * data（业务 JSON）、sign；应答 {status:200 为成功, msg, data}。
 * 门店与订单存在内存里：门店新增时分配 storeId；计价按距离、重量、加价算费用（分）并给计价单号，
 * 提交订单时另给闪送订单号（状态 20 派单中）；加价、取消、确认送回按订单状态应答。
 */
public class Shansong {

    /** 一个门店 */
    static class Store {
        long id;
        String shopId;
        String name;
        String city;
    }

    /** 一张订单：计价后 status 0，提交后 20 派单中，取消后 60 */
    static class Order {
        String calcNo;
        String issOrderNo;
        String shopId;
        String orderNo;
        int status;
        long distance;
        int weight;
        int totalAmount;
        int addition;
    }

    /** 开通城市 */
    static final String[] CITIES = {"北京市", "上海市", "广州市", "深圳市", "杭州市", "南京市", "成都市", "武汉市",
            "西安市", "郑州市", "天津市", "重庆市"};

    static final Map<Long, Store> STORES = new ConcurrentHashMap<>();
    static final Map<String, Order> CALCULATED = new ConcurrentHashMap<>();
    static final Map<String, Order> PLACED = new ConcurrentHashMap<>();
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() / 1000 % 100000000L * 100);

    public static void start() throws Exception {
        CarrierStub.route(CarrierStub.http(18105), "/openapi/merchants/v5/", Shansong::answer);
    }

    static String answer(CarrierStub.Req req) {
        Map<String, String> f = req.form;
        for (String k : new String[]{"clientId", "shopId", "timestamp", "sign"}) {
            if (empty(f.get(k))) {
                return error(400, "缺少参数 " + k);
            }
        }
        // The sign is only checked to be 32 uppercase hex digits and is never recomputed from the
        // app secret, so any such string passes here, while Shansong rejects a sign that does not
        // match.
        if (!f.get("sign").matches("[0-9A-F]{32}")) {
            return error(1099, "签名错误，请检查");
        }
        String api = req.path.substring("/openapi/merchants/v5/".length());
        if ("openCitiesLists".equals(api)) {
            return cities();
        }
        if (empty(f.get("data"))) {
            return error(400, "缺少参数 data");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> d = (Map<String, Object>) json(f.get("data"));
        String shopId = f.get("shopId");
        switch (api) {
            case "storeOperation":
                return store(shopId, d);
            case "orderCalculate":
                return calculate(shopId, d);
            case "orderPlace":
                return place(shopId, str(d, "issOrderNo"));
            case "addition":
                return addition(shopId, d);
            case "abortOrder":
                return abort(shopId, str(d, "issOrderNo"));
            case "confirmGoodsReturn":
                return confirm(shopId, str(d, "issOrderNo"));
            default:
                return error(404, "接口不存在 " + api);
        }
    }

    static String cities() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < CITIES.length; i++) {
            b.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"name\":\"").append(CITIES[i]).append("\"}");
        }
        return ok(b.append("]").toString());
    }

    /** 门店：operationType 1 新增（分配 storeId），2 修改（storeId 须是本商户的门店） */
    static String store(String shopId, Map<String, Object> d) {
        for (String k : new String[]{"storeName", "cityName", "address", "latitude", "longitude", "phone"}) {
            if (empty(str(d, k))) {
                return error(400, k + "不能为空");
            }
        }
        Double.parseDouble(str(d, "latitude"));
        Double.parseDouble(str(d, "longitude"));
        if (!served(str(d, "cityName"))) {
            return error(1025, "该地区目前地理围栏限制，暂不提供服务");
        }
        Store s;
        if ("1".equals(str(d, "operationType"))) {
            s = new Store();
            s.id = SEQ.incrementAndGet();
            s.shopId = shopId;
            STORES.put(s.id, s);
        } else if ("2".equals(str(d, "operationType"))) {
            s = store(shopId, str(d, "storeId"));
            if (s == null) {
                return error(400, "门店不存在");
            }
        } else {
            return error(400, "operationType 只能为 1 或 2");
        }
        s.name = str(d, "storeName");
        s.city = str(d, "cityName");
        return ok(String.valueOf(s.id));
    }

    /**
     * 计价（单位分）：每个收件人起步 3 公里 1200，超出每公里（不足 1 公里按 1 公里）200；重量超 5 公斤每公斤 200；
     * 加上加价 additionFee（须为 100 的整倍数）。任一收件人距离超过 150 公里不接单。
     */
    @SuppressWarnings("unchecked")
    static String calculate(String shopId, Map<String, Object> d) {
        if (!served(str(d, "cityName"))) {
            return error(1025, "该地区目前地理围栏限制，暂不提供服务");
        }
        if (!empty(str(d, "storeId")) && store(shopId, str(d, "storeId")) == null) {
            return error(400, "门店不存在");
        }
        if ("1".equals(str(d, "appointType"))) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                fmt.setLenient(false);
                if (fmt.parse(str(d, "appointmentDate")).getTime() < System.currentTimeMillis()) {
                    return error(1022, "预约时间非法");
                }
            } catch (ParseException | NullPointerException e) {
                return error(1022, "预约时间非法");
            }
        }
        Map<String, Object> sender = (Map<String, Object>) d.get("sender");
        List<Object> receivers = (List<Object>) d.get("receiverList");
        if (sender == null || empty(str(sender, "fromLatitude")) || empty(str(sender, "fromLongitude"))
                || empty(str(sender, "fromMobile"))) {
            return error(400, "寄件人信息不完整");
        }
        if (receivers == null || receivers.isEmpty()) {
            return error(400, "收件人列表不能为空");
        }
        Order o = new Order();
        for (Object r : receivers) {
            Map<String, Object> rc = (Map<String, Object>) r;
            if (empty(str(rc, "toLatitude")) || empty(str(rc, "toLongitude")) || empty(str(rc, "toMobile"))) {
                return error(400, "收件人信息不完整");
            }
            long dist = Math.round(distance(Double.parseDouble(str(sender, "fromLatitude")),
                    Double.parseDouble(str(sender, "fromLongitude")), Double.parseDouble(str(rc, "toLatitude")),
                    Double.parseDouble(str(rc, "toLongitude"))));
            if (dist > 150000) {
                return error(1200, "订单距离不能超过150公里");
            }
            int addition = empty(str(rc, "additionFee")) ? 0 : Integer.parseInt(str(rc, "additionFee"));
            if (addition < 0 || addition % 100 != 0) {
                return error(1023, "加价金额非法");
            }
            int weight = empty(str(rc, "weight")) ? 1 : (int) Math.ceil(Double.parseDouble(str(rc, "weight")));
            // Fees follow this fixed formula rather than Shansong's own quote. For example, 4.2
            // km, 3 kg and no extra fee gives 1200 + 200 × ceil(1.2) = 1600.
            o.totalAmount += 1200 + 200 * (int) Math.max(0, Math.ceil((dist - 3000) / 1000.0))
                    + 200 * Math.max(0, weight - 5) + addition;
            o.distance += dist;
            o.weight += weight;
            o.addition += addition;
            o.orderNo = str(rc, "orderNo");
        }
        o.calcNo = "TDH" + SEQ.incrementAndGet();
        o.shopId = shopId;
        CALCULATED.put(o.calcNo, o);
        return ok(feeJson(o, o.calcNo));
    }

    /** 提交订单：计价单号须是本商户未提交过的，另给闪送订单号 */
    static String place(String shopId, String calcNo) {
        Order o = calcNo == null ? null : CALCULATED.get(calcNo);
        if (o == null || !o.shopId.equals(shopId)) {
            return error(400, "订单不存在，请先计价");
        }
        synchronized (o) {
            if (o.issOrderNo != null) {
                return error(400, "订单已提交");
            }
            o.issOrderNo = "SS" + SEQ.incrementAndGet();
            // Nothing in this stub moves an order past 20. It stays there until canceled, with no
            // courier progress advancing the status as it does on the real service.
            o.status = 20;
        }
        PLACED.put(o.issOrderNo, o);
        return ok(feeJson(o, o.issOrderNo));
    }

    /** 加价：派单中的订单，金额为正且为 100 分的整倍数 */
    static String addition(String shopId, Map<String, Object> d) {
        Order o = placed(shopId, str(d, "issOrderNo"));
        if (o == null) {
            return error(400, "订单不存在");
        }
        int amount = empty(str(d, "additionAmount")) ? 0 : Integer.parseInt(str(d, "additionAmount"));
        synchronized (o) {
            if (o.status != 20) {
                return error(400, "订单当前状态不能加价");
            }
            if (amount <= 0 || amount % 100 != 0) {
                return error(1023, "加价金额非法");
            }
            o.addition += amount;
            o.totalAmount += amount;
        }
        return ok("null");
    }

    /** 取消：派单中不扣费，取货中扣 200 分；已取件（40、50）须去客户端取消，已取消不能再取消 */
    static String abort(String shopId, String issOrderNo) {
        Order o = placed(shopId, issOrderNo);
        if (o == null) {
            return error(400, "订单不存在");
        }
        int deduct;
        synchronized (o) {
            if (o.status == 60) {
                return error(400, "订单已取消");
            }
            if (o.status >= 40) {
                return error(1005, "已取件的订单请去闪送客户端取消");
            }
            deduct = o.status == 30 ? 200 : 0;
            o.status = 60;
        }
        return ok("{\"deductAmount\":" + deduct + ",\"abortType\":1,\"abortReason\":\"因客户取消\"}");
    }

    /** 确认物品送回：已取消的订单不能确认 */
    static String confirm(String shopId, String issOrderNo) {
        Order o = placed(shopId, issOrderNo);
        if (o == null) {
            return error(400, "订单不存在");
        }
        if (o.status == 60) {
            return error(400, "订单已取消");
        }
        return ok("null");
    }

    static String feeJson(Order o, String number) {
        int base = o.totalAmount - o.addition;
        return "{\"totalDistance\":" + o.distance + ",\"totalWeight\":" + o.weight + ",\"orderNumber\":\"" + number
                + "\",\"totalAmount\":" + o.totalAmount + ",\"couponSaveFee\":0,\"totalFeeAfterSave\":" + o.totalAmount
                + ",\"feeInfoList\":[{\"fee\":" + base + ",\"des\":\"闪送费\",\"type\":1}"
                + (o.addition > 0 ? ",{\"fee\":" + o.addition + ",\"des\":\"加价\",\"type\":100}" : "") + "]}";
    }

    /** 两点球面距离（米） */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static Store store(String shopId, String storeId) {
        try {
            Store s = STORES.get(Long.parseLong(storeId));
            return s != null && s.shopId.equals(shopId) ? s : null;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    static Order placed(String shopId, String issOrderNo) {
        Order o = issOrderNo == null ? null : PLACED.get(issOrderNo);
        return o != null && o.shopId.equals(shopId) ? o : null;
    }

    static boolean served(String city) {
        for (String c : CITIES) {
            if (c.equals(city)) {
                return true;
            }
        }
        return false;
    }

    static String ok(String data) {
        return "{\"status\":200,\"msg\":\"success\",\"data\":" + data + "}";
    }

    static String error(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":" + CarrierStub.quote(msg) + ",\"data\":null}";
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? null : v.toString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** 解析 JSON：对象为 Map，数组为 List，其余为字符串（null 为 null） */
    static Object json(String s) {
        return value(s, new int[]{0});
    }

    static Object value(String s, int[] i) {
        skip(s, i);
        char c = s.charAt(i[0]);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            i[0]++;
            skip(s, i);
            while (s.charAt(i[0]) != '}') {
                String key = (String) value(s, i);
                skip(s, i);
                i[0]++; // ':'
                map.put(key, value(s, i));
                skip(s, i);
                if (s.charAt(i[0]) == ',') {
                    i[0]++;
                    skip(s, i);
                }
            }
            i[0]++;
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            i[0]++;
            skip(s, i);
            while (s.charAt(i[0]) != ']') {
                list.add(value(s, i));
                skip(s, i);
                if (s.charAt(i[0]) == ',') {
                    i[0]++;
                }
            }
            i[0]++;
            return list;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (i[0]++; s.charAt(i[0]) != '"'; i[0]++) {
                char ch = s.charAt(i[0]);
                if (ch == '\\') {
                    char e = s.charAt(++i[0]);
                    if (e == 'u') {
                        b.append((char) Integer.parseInt(s.substring(i[0] + 1, i[0] + 5), 16));
                        i[0] += 4;
                    } else {
                        b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    }
                } else {
                    b.append(ch);
                }
            }
            i[0]++;
            return b.toString();
        }
        int start = i[0];
        while (i[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(i[0])) < 0) {
            i[0]++;
        }
        String literal = s.substring(start, i[0]);
        return "null".equals(literal) ? null : literal;
    }

    static void skip(String s, int[] i) {
        while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) {
            i[0]++;
        }
    }
}
