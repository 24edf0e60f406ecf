import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 京东物流替身：https://api.jd.com/routerjson（hosts 文件把 api.jd.com 指到 127.0.0.23，端口 443）。
 * 按项目里 JD SDK 替身（stubs/jd-sdk）的发送方式应答：表单 POST，method 指接口，param_json 为业务参数；
 * 应答 JSON 的顶层字段即响应类的字段。运单存在内存里：接单生成运单号与运费，取消、拦截改变状态，
 * 每一步记一条跟踪。
 */
public class Jd {

    /** 一张运单 */
    static class Waybill {
        String code;
        String customerCode;
        String orderId;
        /** 已接单、已取消、已拦截 */
        String state = "已接单";
        double freight;
        List<String[]> traces = new ArrayList<>();
    }

    static final Map<String, Waybill> WAYBILLS = new ConcurrentHashMap<>();
    /** customerCode + "/" + orderId -> 运单号 */
    static final Map<String, String> ORDERS = new ConcurrentHashMap<>();
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() / 1000 % 100000000L * 1000);

    public static void start() throws Exception {
        CarrierStub.route(CarrierStub.https("127.0.0.23"), "/routerjson", Jd::answer);
    }

    static String answer(CarrierStub.Req req) {
        Map<String, String> f = req.form;
        // The sign and access_token values are only required to be non-empty here and are never
        // verified, whereas the JD open platform rejects a request whose sign does not match the
        // app secret or whose access_token is invalid.
        for (String k : new String[]{"method", "app_key", "access_token", "timestamp", "sign", "param_json"}) {
            if (f.get(k) == null || f.get(k).isEmpty()) {
                throw new IllegalArgumentException("缺少系统参数 " + k);
            }
        }
        Map<String, String> p = flatJson(f.get("param_json"));
        switch (f.get("method")) {
            case "ldop.waybill.receive":
                return "{\"receiveorderinfoResult\":" + receive(p) + "}";
            case "ldop.delivery.provider.cancel.way.bill":
                return "{\"responseDTO\":" + cancel(p) + "}";
            case "ldop.receive.order.intercept":
                return "{\"resultInfo\":" + intercept(p) + "}";
            case "ldop.receive.trace.get":
                return "{\"querytraceResult\":" + trace(p) + "}";
            case "eclp.b2c.promise.info.api.query.waybill.freights":
                return "{\"responseDTO\":" + freights(p) + "}";
            default:
                throw new IllegalArgumentException("未知接口 " + f.get("method"));
        }
    }

    static String receive(Map<String, String> p) {
        for (String k : new String[]{"customerCode", "orderId", "senderName", "senderAddress", "receiveName",
                "receiveAddress", "packageCount", "weight"}) {
            if (empty(p.get(k))) {
                return receiveResult(101, k + "不能为空", p.get("orderId"), null);
            }
        }
        if (empty(p.get("senderTel")) && empty(p.get("senderMobile"))) {
            return receiveResult(101, "寄件人电话、手机至少有一个不为空", p.get("orderId"), null);
        }
        if (empty(p.get("receiveTel")) && empty(p.get("receiveMobile"))) {
            return receiveResult(101, "收件人电话、手机至少有一个不为空", p.get("orderId"), null);
        }
        int packages = Integer.parseInt(p.get("packageCount"));
        if (packages <= 0 || packages >= 1000) {
            return receiveResult(101, "包裹数需大于0小于1000", p.get("orderId"), null);
        }
        String orderKey = p.get("customerCode") + "/" + p.get("orderId");
        String existing = ORDERS.get(orderKey);
        if (existing != null && !"已取消".equals(WAYBILLS.get(existing).state)) {
            return receiveResult(102, "订单已下单，运单号 " + existing, p.get("orderId"), existing);
        }
        Waybill w = new Waybill();
        w.code = "JDV" + String.format("%012d", SEQ.incrementAndGet());
        w.customerCode = p.get("customerCode");
        w.orderId = p.get("orderId");
        // 计费重量取实重与体积重（cm3/8000）的大者：首重 1kg 12 元，续重每 kg 2 元；保价收保价金额的 1%
        double weight = Math.max(Double.parseDouble(p.get("weight")), num(p.get("vloumn")) / 8000);
        double fee = 12 + 2 * Math.max(0, Math.ceil(weight) - 1);
        if ("1".equals(p.get("guaranteeValue"))) {
            fee += num(p.get("guaranteeValueAmount")) * 0.01;
        }
        w.freight = Math.round(fee * 100) / 100.0;
        trace(w, "已下单", "商家订单 " + w.orderId + " 已生成运单，等待揽收");
        WAYBILLS.put(w.code, w);
        ORDERS.put(orderKey, w.code);
        return receiveResult(100, "成功", w.orderId, w.code);
    }

    static String cancel(Map<String, String> p) {
        Waybill w = find(p.get("waybillCode"), p.get("customerCode"));
        if (w == null) {
            return "{\"statusCode\":\"101\",\"statusMessage\":\"运单不存在\"}";
        }
        if (!"已接单".equals(w.state)) {
            return "{\"statusCode\":\"102\",\"statusMessage\":" + CarrierStub.quote("运单" + w.state + "，不能取消") + "}";
        }
        w.state = "已取消";
        trace(w, "已取消", "取消原因：" + p.get("cancelReason") + "，操作人：" + p.get("operatorName"));
        return "{\"statusCode\":\"0\",\"statusMessage\":\"取消成功\"}";
    }

    static String intercept(Map<String, String> p) {
        Waybill w = find(p.get("deliveryId"), p.get("vendorCode"));
        if (w == null) {
            return "{\"stateCode\":101,\"stateMessage\":\"运单不存在\"}";
        }
        if (empty(p.get("interceptReason"))) {
            return "{\"stateCode\":103,\"stateMessage\":\"拦截原因不能为空\"}";
        }
        if (!"已接单".equals(w.state)) {
            return "{\"stateCode\":102,\"stateMessage\":" + CarrierStub.quote("运单" + w.state + "，不能拦截") + "}";
        }
        w.state = "已拦截";
        trace(w, "已拦截", "拦截原因：" + p.get("interceptReason"));
        return "{\"stateCode\":100,\"stateMessage\":\"拦截成功\"}";
    }

    static String trace(Map<String, String> p) {
        Waybill w = find(p.get("waybillCode"), p.get("customerCode"));
        if (w == null) {
            return "{\"code\":101,\"message\":\"运单不存在\",\"waybillCode\":" + CarrierStub.quote(p.get("waybillCode"))
                    + ",\"traces\":[]}";
        }
        StringBuilder b = new StringBuilder();
        synchronized (w) {
            for (String[] t : w.traces) {
                b.append(b.length() == 0 ? "" : ",").append("{\"operateTime\":").append(CarrierStub.quote(t[0]))
                        .append(",\"title\":").append(CarrierStub.quote(t[1]))
                        .append(",\"remark\":").append(CarrierStub.quote(t[2])).append('}');
            }
        }
        return "{\"code\":100,\"message\":\"成功\",\"waybillCode\":" + CarrierStub.quote(w.code) + ",\"traces\":[" + b + "]}";
    }

    static String freights(Map<String, String> p) {
        Waybill w = find(p.get("waybillCode"), p.get("vendorCode"));
        if (w == null) {
            return "{\"statusCode\":101,\"statusMessage\":\"运单不存在\"}";
        }
        return "{\"statusCode\":0,\"statusMessage\":\"成功\",\"waybillCode\":" + CarrierStub.quote(w.code)
                + ",\"freight\":" + w.freight + "}";
    }

    /** 运单号对应的运单，且属于该商家编码 */
    static Waybill find(String code, String customerCode) {
        Waybill w = code == null ? null : WAYBILLS.get(code);
        return w != null && w.customerCode.equals(customerCode) ? w : null;
    }

    static void trace(Waybill w, String title, String remark) {
        synchronized (w) {
            w.traces.add(new String[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), title, remark});
        }
    }

    static String receiveResult(int code, String message, String orderId, String deliveryId) {
        return "{\"resultCode\":" + code + ",\"resultMessage\":" + CarrierStub.quote(message)
                + ",\"orderId\":" + CarrierStub.quote(orderId) + ",\"deliveryId\":" + CarrierStub.quote(deliveryId) + "}";
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static double num(String s) {
        return empty(s) ? 0 : Double.parseDouble(s);
    }

    /** 解析一层的 JSON 对象（值为字符串、数字、布尔或 null），值一律转成字符串，null 不放入 */
    static Map<String, String> flatJson(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        int[] i = {s.indexOf('{') + 1};
        while (true) {
            skip(s, i);
            if (s.charAt(i[0]) == '}') {
                return map;
            }
            String key = string(s, i);
            skip(s, i);
            i[0]++; // ':'
            skip(s, i);
            String value;
            if (s.charAt(i[0]) == '"') {
                value = string(s, i);
            } else {
                int start = i[0];
                while (",}".indexOf(s.charAt(i[0])) < 0) {
                    i[0]++;
                }
                value = s.substring(start, i[0]).trim();
                if ("null".equals(value)) {
                    value = null;
                } else if (value.startsWith("{") || value.startsWith("[")) {
                    throw new IllegalArgumentException("param_json 只支持一层：" + key);
                }
            }
            if (value != null) {
                map.put(key, value);
            }
            skip(s, i);
            if (s.charAt(i[0]) == ',') {
                i[0]++;
            }
        }
    }

    private static void skip(String s, int[] i) {
        while (Character.isWhitespace(s.charAt(i[0]))) {
            i[0]++;
        }
    }

    private static String string(String s, int[] i) {
        StringBuilder b = new StringBuilder();
        i[0]++; // '"'
        while (s.charAt(i[0]) != '"') {
            char c = s.charAt(i[0]++);
            if (c == '\\') {
                char e = s.charAt(i[0]++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; break;
                    default: b.append(e);
                }
            } else {
                b.append(c);
            }
        }
        i[0]++;
        return b.toString();
    }
}
