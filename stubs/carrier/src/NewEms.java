/*
 * Imitates the EMS apiCode form interface for local tests. Orders, waybill numbers and trace lists
 * live only in process memory, and waybill numbers come from a local counter. Route, package and
 * destination codes are hashes of place names, not EMS network codes. Nothing moves a parcel, so a
 * trace list holds only the acceptance entry written at creation and, after a cancel, a cancel
 * entry.
 */
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新 EMS（apiCode 表单接口）替身，端口 18109，任意路径（ems_config.api_url 指向这里），按 util/newEms/NewEMSApiProxy 的调用写成。
 * 请求：POST 表单正文原样拼接、未做 URL 编码：apiCode=..&senderNo=..&authorization=..&timeStamp=..&logitcsInterface=&lt;JSON&gt;&lt;signatureKey&gt;。
 * 应答：{serialNo, retCode, retMsg, retBody(JSON 字符串), retDate, success}，成功时 retCode 为 00000。
 * apiCode：020003 下单（JSON 数组）、050005 运费（按重量与寄收省份计）、020006 取消、040001 轨迹、010004 面单。
 * 订单按运单号存在内存里，每单记一串轨迹；GET /label/运单号 取面单内容。应答中的非 ASCII 字符写成 \\uXXXX。
 */
public class NewEms {

    static final String OK = "00000";
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** 协议客户号 + 物流订单号 → 运单号 */
    static final Map<String, String> BY_LOGISTICS_NO = new ConcurrentHashMap<>();
    static final AtomicLong WAYBILL = new AtomicLong(1100000000000L + System.currentTimeMillis() % 10000000000L);
    static final Pattern PROVINCE = Pattern.compile("^\\s*(.+?(省|自治区|特别行政区|市))");

    /** 业务错误：retCode 与 retMsg */
    static class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void start() throws Exception {
        CarrierStub.route(CarrierStub.http(18109), "/", NewEms::answer);
    }

    static synchronized String answer(CarrierStub.Req req) throws Exception {
        if ("GET".equals(req.method) && req.path.startsWith("/label/")) {
            req.contentType = "text/plain;charset=UTF-8";
            Map<String, Object> order = ORDERS.get(req.path.substring("/label/".length()));
            return order == null ? "" : label(order);
        }
        String body = req.body;
        int at = body.indexOf("&logitcsInterface=");
        if (at < 0) {
            return envelope("S0001", "缺少参数 logitcsInterface", null);
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.substring(0, at).split("&")) {
            int eq = pair.indexOf('=');
            form.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        CarrierStub.Json json = new CarrierStub.Json(body.substring(at + "&logitcsInterface=".length()));
        Object in;
        try {
            in = json.value();
        } catch (RuntimeException e) {
            return envelope("S0002", "logitcsInterface 不是 JSON", null);
        }
        String signatureKey = json.s.substring(json.i).trim();
        String senderNo = form.get("senderNo");
        // authorization and signatureKey are only checked for being non-blank and not "null". No
        // signature is verified, unlike the live interface.
        if (blank(senderNo) || "null".equals(senderNo) || blank(form.get("authorization")) || "null".equals(form.get("authorization"))
                || blank(signatureKey) || "null".equals(signatureKey)) {
            return envelope("S0003", "协议客户号、授权码或签名密钥为空", null);
        }
        try {
            switch (String.valueOf(form.get("apiCode"))) {
                case "020003": return envelope(OK, "成功", create(senderNo, list(in)));
                case "050005": return envelope(OK, "成功", freight(map(in)));
                case "020006": return envelope(OK, "成功", cancel(find(map(in)), map(in)));
                case "040001": return envelope(OK, "成功", route(find(map(in))));
                case "010004": return envelope(OK, "成功", print(find(map(in)), map(in), req.headers.get("host")));
                default: return envelope("S0004", "未知接口 " + form.get("apiCode"), null);
            }
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    /** 下单：每单分配运单号，物流订单号在同一协议客户下不可重复（已取消的除外）；应答第一单的结果 */
    static String create(String senderNo, List<Object> orders) throws Fail {
        if (orders == null || orders.isEmpty()) {
            throw new Fail("B0001", "订单列表为空");
        }
        List<Map<String, Object>> results = new ArrayList<>();
        for (Object o : orders) {
            Map<String, Object> in = map(o);
            String logisticsOrderNo = str(in.get("logisticsOrderNo"));
            Map<String, Object> sender = map(in.get("sender"));
            Map<String, Object> receiver = map(in.get("receiver"));
            if (blank(logisticsOrderNo)) {
                throw new Fail("B0002", "物流订单号为空");
            }
            for (String f : new String[]{"name", "prov", "city", "address"}) {
                if (blank(str(sender.get(f))) || blank(str(receiver.get(f)))) {
                    throw new Fail("B0003", "寄件人或收件人信息不完整：" + f);
                }
            }
            if (blank(str(receiver.get("mobile"))) && blank(str(receiver.get("phone")))) {
                throw new Fail("B0003", "收件人电话为空");
            }
            String old = BY_LOGISTICS_NO.get(senderNo + "/" + logisticsOrderNo);
            if (old != null && !"CANCELED".equals(ORDERS.get(old).get("status"))) {
                throw new Fail("B0004", "物流订单号已存在：" + logisticsOrderNo);
            }
            String waybillNo = String.valueOf(WAYBILL.incrementAndGet());
            String prov = str(receiver.get("prov"));
            String city = str(receiver.get("city"));
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("logisticsOrderNo", logisticsOrderNo);
            order.put("waybillNo", waybillNo);
            order.put("routeCode", code(str(sender.get("city"))) + "-" + code(city));
            order.put("packageCode", code(prov));
            order.put("packageCodeName", prov + "包");
            order.put("markDestinationCode", code(city));
            order.put("markDestinationName", city);
            Map<String, Object> state = new LinkedHashMap<>(order);
            state.put("status", "CREATED");
            state.put("sender", sender);
            state.put("receiver", receiver);
            state.put("weight", str(in.get("weight")));
            state.put("traces", new ArrayList<Map<String, Object>>());
            ORDERS.put(waybillNo, state);
            BY_LOGISTICS_NO.put(senderNo + "/" + logisticsOrderNo, waybillNo);
            trace(state, "203", "收寄", "已接收寄件人" + sender.get("name") + "的订单", sender);
            results.add(order);
        }
        return CarrierStub.Json.write(results.get(0));
    }

    /** 运费：首重 1000 克同省 8 元、跨省 12 元，续重每 1000 克同省 2 元、跨省 5 元；有保价(duty=2)另收保额 0.5%，最低 1 元 */
    static String freight(Map<String, Object> in) throws Fail {
        long grams;
        try {
            grams = (long) Math.ceil(Double.parseDouble(str(in.get("weight"))));
        } catch (RuntimeException e) {
            grams = 0;
        }
        if (grams <= 0) {
            throw new Fail("B0005", "重量必须大于 0");
        }
        String from = province(str(in.get("senderInfo")));
        String to = province(str(in.get("receiveInfo")));
        if (from == null || to == null) {
            throw new Fail("B0006", "寄件或收件地址无法识别省份");
        }
        boolean same = from.equals(to);
        long extra = (grams - 1) / 1000;
        double standard = (same ? 8 : 12) + extra * (same ? 2 : 5);
        double bjf = 0;
        if ("2".equals(str(in.get("duty"))) && in.get("insuranceMoney") != null) {
            bjf = Math.max(1, Math.round(Double.parseDouble(str(in.get("insuranceMoney"))) * 0.5) / 100.0);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalFee", money(standard + bjf));
        out.put("weight", String.valueOf(grams));
        out.put("standardFee", money(standard));
        out.put("realFee", money(standard + bjf));
        out.put("discRate", "100");
        if (bjf > 0) {
            out.put("BJF", money(bjf));
        }
        return CarrierStub.Json.write(out);
    }

    static String cancel(Map<String, Object> order, Map<String, Object> in) throws Fail {
        if ("CANCELED".equals(order.get("status"))) {
            throw new Fail("B0008", "订单已取消");
        }
        order.put("status", "CANCELED");
        trace(order, "CANCEL", "取消", "订单已取消：" + in.getOrDefault("cancelReason", ""), map(order.get("sender")));
        return CarrierStub.Json.write(Map.of("waybillNo", order.get("waybillNo")));
    }

    static String route(Map<String, Object> order) {
        return CarrierStub.Json.write(Map.of("responseItems", order.get("traces")));
    }

    /** 面单：模板 129/149/179；getURL=1 时给取面单的地址，否则给面单内容的 Base64 */
    static String print(Map<String, Object> order, Map<String, Object> in, String host) throws Fail {
        String type = str(in.get("type"));
        if (!List.of("129", "149", "179").contains(type)) {
            throw new Fail("B0009", "面单类型不支持：" + type);
        }
        if ("CANCELED".equals(order.get("status"))) {
            throw new Fail("B0008", "订单已取消，不能打印面单");
        }
        if ("1".equals(str(in.get("getURL")))) {
            return "http://" + host + "/label/" + order.get("waybillNo");
        }
        // The label is a few lines of plain text, not a printable label file. Base64 or the
        // /label/ address only wraps that text.
        return Base64.getEncoder().encodeToString(label(order).getBytes(StandardCharsets.UTF_8));
    }

    static String label(Map<String, Object> order) {
        Map<String, Object> s = map(order.get("sender"));
        Map<String, Object> r = map(order.get("receiver"));
        return "EMS " + order.get("waybillNo") + "\n寄：" + s.get("name") + " " + s.get("prov") + s.get("city") + s.get("address")
                + "\n收：" + r.get("name") + " " + r.get("prov") + r.get("city") + r.get("address") + "\n" + order.get("markDestinationName");
    }

    /** 按运单号（或物流订单号）找订单 */
    static Map<String, Object> find(Map<String, Object> in) throws Fail {
        Map<String, Object> order = ORDERS.get(str(in.get("waybillNo")));
        if (order == null) {
            for (Map<String, Object> o : ORDERS.values()) {
                if (o.get("logisticsOrderNo").equals(in.get("logisticsOrderNo"))) {
                    order = o;
                }
            }
        }
        if (order == null) {
            throw new Fail("B0007", "运单不存在：" + in.get("waybillNo"));
        }
        return order;
    }

    @SuppressWarnings("unchecked")
    static void trace(Map<String, Object> order, String opCode, String opName, String opDesc, Map<String, Object> where) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("waybillNo", order.get("waybillNo"));
        // opTime is the stub's local clock at the moment the trace is written.
        t.put("opTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        t.put("opCode", opCode);
        t.put("opName", opName);
        t.put("opDesc", opDesc);
        t.put("opOrgProvName", where.get("prov"));
        t.put("opOrgCity", where.get("city"));
        t.put("opOrgCode", code(str(where.get("city"))));
        t.put("opOrgName", where.get("city") + "营业部");
        ((List<Map<String, Object>>) order.get("traces")).add(t);
    }

    static String envelope(String retCode, String retMsg, String retBody) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("serialNo", String.valueOf(System.nanoTime()));
        m.put("retCode", retCode);
        m.put("retMsg", retMsg);
        m.put("retBody", retBody);
        m.put("retDate", System.currentTimeMillis());
        m.put("success", OK.equals(retCode));
        return ascii(CarrierStub.Json.write(m));
    }

    static String province(String address) {
        Matcher m = PROVINCE.matcher(address == null ? "" : address);
        return m.find() ? m.group(1) : null;
    }

    static String code(String name) {
        return String.format("%06d", Math.abs((name == null ? "" : name).hashCode()) % 1000000);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** 非 ASCII 字符写成 \\uXXXX（项目按平台默认字符集读应答） */
    static String ascii(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            b.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return b.toString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : null;
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
