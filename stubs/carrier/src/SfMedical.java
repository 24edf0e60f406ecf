import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 顺丰医药（医院编码接口）替身，端口 18107，路径 /api/open/api/*。
 * 应答信封 {success, code, message, result}；签名为 SHA-512 小写十六进制：
 * sieveOrder 签 srcAddress+destAddress+密钥，freightQuery/addOrder 签 请求体+密钥，
 * listOrderRoute/cancelThirdOrder 签 orderNo+密钥（均为查询参数）；
 * queryRoutes/printWaybills 签 请求体+密钥+timestamp（请求头 sign、hospitalCode、timestamp）。时间戳不检查。
 * 订单、运单号与路由存于内存。POST /stub/sfmedical/route {mailNo, opcode, remark, acceptAddress} 给运单追加一个路由节点（模拟收派员扫描）。
 */
public class SfMedical {

    /** 医院编码 → 密钥（与 application.yml 的 sfMedicalHospitalCode / sfMedicalSecretKey 一致；-Dsfmedical.hospitals=code:key,... 可另加） */
    static final Map<String, String> HOSPITALS = new ConcurrentHashMap<>();
    /** bspOrderNo → 订单 */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** mailNo → bspOrderNo */
    static final Map<String, String> MAIL = new ConcurrentHashMap<>();
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);

    public static void start() throws Exception {
        HOSPITALS.put("H0001", "sf-medical-key-test");
        for (String pair : System.getProperty("sfmedical.hospitals", "").split(",")) {
            if (pair.contains(":")) {
                HOSPITALS.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
            }
        }
        HttpServer server = CarrierStub.http(18107);
        CarrierStub.route(server, "/api/open/api/", SfMedical::api);
        CarrierStub.route(server, "/stub/sfmedical/route", req -> {
            Map<String, Object> b = obj(CarrierStub.Json.parse(req.body));
            String bsp = MAIL.get(str(b.get("mailNo")));
            if (bsp == null) {
                return fail("ORDER_NOT_FOUND", "运单不存在");
            }
            addRoute(ORDERS.get(bsp), str(b.get("opcode")), str(b.get("remark")), str(b.get("acceptAddress")));
            return ok("true");
        });
    }

    static String api(CarrierStub.Req req) throws Exception {
        String method = req.path.substring("/api/open/api/".length());
        boolean headerSigned = method.equals("queryRoutes") || method.equals("printWaybills");
        String hospital = headerSigned ? req.headers.get("hospitalcode") : req.query.get("hospitalCode");
        String key = hospital == null ? null : HOSPITALS.get(hospital);
        if (key == null) {
            return fail("HOSPITAL_NOT_EXIST", "医院编码不存在");
        }
        String q = req.query.get("orderNo");
        String signed;
        switch (method) {
            case "sieveOrder": signed = req.query.get("srcAddress") + req.query.get("destAddress") + key; break;
            case "freightQuery": case "addOrder": signed = req.body + key; break;
            case "listOrderRoute": case "cancelThirdOrder": signed = q + key; break;
            case "queryRoutes": case "printWaybills": signed = req.body + key + req.headers.get("timestamp"); break;
            default: return fail("METHOD_NOT_EXIST", "接口不存在");
        }
        String sign = headerSigned ? req.headers.get("sign") : req.query.get("sign");
        if (!sha512(signed).equals(sign)) {
            return fail("SIGN_ERROR", "签名错误");
        }
        switch (method) {
            case "sieveOrder": return sieve(req.query.get("srcAddress"), req.query.get("destAddress"));
            case "freightQuery": {
                Map<String, Object> a = obj(CarrierStub.Json.parse(req.body));
                return ok("[{\"expressType\":" + CarrierStub.quote(str(a.get("expressType"))) + ",\"price\":" + freight(a) + "}]");
            }
            case "addOrder": return addOrder(hospital, obj(CarrierStub.Json.parse(req.body)));
            case "listOrderRoute": return routes(find(q));
            case "cancelThirdOrder": return cancel(find(q));
            case "queryRoutes": {
                Map<String, Object> b = obj(CarrierStub.Json.parse(req.body));
                String no = str(b.get("trackingNumber"));
                return routes("1".equals(str(b.get("trackingType"))) ? (MAIL.containsKey(no) ? ORDERS.get(MAIL.get(no)) : null) : ORDERS.get(no));
            }
            default: return print(obj(CarrierStub.Json.parse(req.body)));
        }
    }

    /** 能识别出城市（含“市/州/盟/地区”）的地址才可收派 */
    static String sieve(String src, String dest) {
        for (String a : new String[]{src, dest}) {
            if (a == null || !a.matches(".*(市|州|盟|地区).*")) {
                return fail("SIEVE_FAIL", "地址无法识别，不在收派范围：" + a);
            }
        }
        return ok(CarrierStub.quote("可收派"));
    }

    /** 首重 1kg：同城 10 元、同省 12 元、跨省 18 元；续重每 kg 2/3/5 元；不足 1kg 按 1kg */
    static BigDecimal freight(Map<String, Object> a) {
        BigDecimal kg = new BigDecimal(blank(str(a.get("parcelWeighs"))) ? "1" : str(a.get("parcelWeighs"))).setScale(0, RoundingMode.CEILING).max(BigDecimal.ONE);
        boolean sameProvince = String.valueOf(a.get("srcProvince")).equals(String.valueOf(a.get("destProvince")));
        boolean sameCity = sameProvince && String.valueOf(a.get("srcCity")).equals(String.valueOf(a.get("destCity")));
        int first = sameCity ? 10 : sameProvince ? 12 : 18;
        int extra = sameCity ? 2 : sameProvince ? 3 : 5;
        return BigDecimal.valueOf(first).add(kg.subtract(BigDecimal.ONE).multiply(BigDecimal.valueOf(extra))).setScale(2, RoundingMode.HALF_UP);
    }

    static String addOrder(String hospital, Map<String, Object> body) {
        StringBuilder ok = new StringBuilder();
        StringBuilder bad = new StringBuilder();
        for (Object o : (List<?>) body.getOrDefault("orderThirds", new ArrayList<>())) {
            Map<String, Object> order = obj(o);
            String bsp = str(order.get("bspOrderNo"));
            String missing = null;
            for (String f : new String[]{"bspOrderNo", "srcName", "srcPhone", "srcAddress", "destName", "destPhone", "destAddress"}) {
                if (missing == null && blank(str(order.get(f)))) {
                    missing = f;
                }
            }
            String message = missing != null ? "缺少参数 " + missing
                    : ORDERS.containsKey(bsp) && !"cancelled".equals(ORDERS.get(bsp).get("state")) ? "订单已存在" : null;
            if (message != null) {
                bad.append(bad.length() == 0 ? "" : ",").append("{\"bspOrderNo\":").append(CarrierStub.quote(bsp)).append(",\"message\":").append(CarrierStub.quote(message)).append("}");
                continue;
            }
            String mailNo = "SF" + SEQ.incrementAndGet();
            order.put("mailNo", mailNo);
            order.put("hospitalCode", hospital);
            order.put("state", "created");
            order.put("price", freight(order));
            order.put("routes", new ArrayList<Map<String, String>>());
            ORDERS.put(bsp, order);
            MAIL.put(mailNo, bsp);
            addRoute(order, "50", "顺丰速运 已收取快件", str(order.get("srcCity")));
            ok.append(ok.length() == 0 ? "" : ",").append("{\"mailNo\":").append(CarrierStub.quote(mailNo)).append(",\"bspOrderNo\":").append(CarrierStub.quote(bsp)).append("}");
        }
        return ok("{\"successResult\":[" + ok + "],\"failResult\":[" + bad + "]}");
    }

    /** 订单号可为业务订单号或运单号 */
    static Map<String, Object> find(String no) {
        if (no == null) {
            return null;
        }
        return ORDERS.containsKey(no) ? ORDERS.get(no) : MAIL.containsKey(no) ? ORDERS.get(MAIL.get(no)) : null;
    }

    static void addRoute(Map<String, Object> order, String opcode, String remark, String address) {
        Date now = new Date();
        Map<String, String> r = new LinkedHashMap<>();
        r.put("mailno", str(order.get("mailNo")));
        r.put("accept_date", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.put("accept_time", new SimpleDateFormat("HH:mm:ss").format(now));
        r.put("accept_totaltime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        r.put("accept_address", address);
        r.put("remark", remark);
        r.put("opcode", opcode);
        @SuppressWarnings("unchecked") List<Map<String, String>> routes = (List<Map<String, String>>) order.get("routes");
        routes.add(0, r);
        if ("80".equals(opcode) || "8000".equals(opcode)) {
            order.put("state", "signed");
        }
    }

    /** 路由列表，最新节点在前 */
    static String routes(Map<String, Object> order) {
        if (order == null) {
            return fail("ORDER_NOT_FOUND", "订单不存在");
        }
        StringBuilder b = new StringBuilder("[");
        for (Object o : (List<?>) order.get("routes")) {
            b.append(b.length() == 1 ? "" : ",").append("{");
            String sep = "";
            for (Map.Entry<String, String> e : ((Map<String, String>) o).entrySet()) {
                b.append(sep).append(CarrierStub.quote(e.getKey())).append(":").append(CarrierStub.quote(e.getValue()));
                sep = ",";
            }
            b.append("}");
        }
        return ok(b.append("]").toString());
    }

    static String cancel(Map<String, Object> order) {
        if (order == null) {
            return fail("ORDER_NOT_FOUND", "订单不存在");
        }
        if ("cancelled".equals(order.get("state"))) {
            return fail("ORDER_CANCELLED", "订单已取消");
        }
        if ("signed".equals(order.get("state"))) {
            return fail("ORDER_SIGNED", "订单已签收，不能取消");
        }
        order.put("state", "cancelled");
        return ok("true");
    }

    /** 面单：按订单内容生成文本面单（Base64），maskFlag 非空时隐去收件人电话中间四位 */
    static String print(Map<String, Object> body) {
        Map<String, Object> order = ORDERS.get(str(body.get("merchantOrderNo")));
        if (order == null) {
            return fail("ORDER_NOT_FOUND", "订单不存在");
        }
        String phone = str(order.get("destPhone"));
        if (body.get("maskFlag") != null && phone.length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        String text = "运单号:" + order.get("mailNo") + "\n寄件人:" + order.get("srcName") + " " + order.get("srcAddress")
                + "\n收件人:" + order.get("destName") + " " + phone + " " + order.get("destAddress")
                + (Boolean.TRUE.equals(body.get("isPrintLogo")) ? "\n[顺丰速运]" : "");
        return ok("{\"mailNo\":" + CarrierStub.quote(str(order.get("mailNo"))) + ",\"templateCode\":" + CarrierStub.quote(str(body.get("templateCode")))
                + ",\"content\":" + CarrierStub.quote(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))) + "}");
    }

    static String ok(String resultJson) {
        return "{\"success\":true,\"code\":\"SUCCESS\",\"message\":\"success\",\"result\":" + resultJson + "}";
    }

    static String fail(String code, String message) {
        return "{\"success\":false,\"code\":\"" + code + "\",\"message\":" + CarrierStub.quote(message) + ",\"result\":null}";
    }

    static String sha512(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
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
