/*
 * Imitates an EMS order API on port 18108, keeping customers and orders only in memory. An API
 * call must name a customer registered earlier through /stub/customer, because both api and
 * mailPush look up that customer's private key and reject the call without it. api decrypts the
 * body with that key, picks a handler by path suffix and encrypts the handler's result with the
 * same key. Orders start at status 4 with one event. bind and mailPush give mail numbers and set
 * status 6, cancel sets status 5, and detail and logistics read the same shared order maps.
 */
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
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
 * EMS 政务接口（/govForeignApi/...）替身，端口 18108（ems.* 与 logistics-api.ems.host）。
 * 请求体 {customerId, encryptMsg}：encryptMsg 是客户用 EMS 公钥加密的业务 JSON，这里用该客户的私钥解密；
 * 应答 {code:200, msg, errorInfo, data}，data 用私钥加密（客户用公钥解密）。RSA/PKCS#1，按密钥长度分段，Base64。
 * 客户（customerId 与私钥）由测试经 POST /stub/customer {customerId, privateKey(PKCS#8 Base64)} 登记。
 * POST /stub/mailPush {customerId, orderId}：订单收寄（分配邮件号、待收货），返回 EMS 推给合作商的回调报文 {customerId, encryptMsg}。
 */
public class Ems {

    private static final Map<String, PrivateKey> CUSTOMERS = new ConcurrentHashMap<>();
    /** orderId -> 订单 */
    private static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private static final String[] STATUS = {"未提交", "待支付", "已取消（超时未支付）", "已支付", "处理中", "已关闭", "待收货",
            "已完成", "待退款", "已出证", "申请退款", "待审核", "审核通过"};

    public static void start() throws Exception {
        HttpServer server = CarrierStub.http(18108);
        CarrierStub.route(server, "/govForeignApi/", Ems::api);
        CarrierStub.route(server, "/stub/", Ems::admin);
    }

    /** 失败应答 */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static String api(CarrierStub.Req req) throws Exception {
        Map<String, Object> env = obj(CarrierStub.Json.parse(req.body));
        String customerId = str(env.get("customerId"));
        PrivateKey key = CUSTOMERS.get(customerId == null ? "" : customerId);
        if (key == null) {
            return fail(401, "客户不存在", "customerId=" + customerId);
        }
        Map<String, Object> in;
        try {
            in = obj(CarrierStub.Json.parse(rsa(Cipher.DECRYPT_MODE, key, str(env.get("encryptMsg")))));
        } catch (Exception e) {
            return fail(400, "报文解密失败", String.valueOf(e));
        }
        try {
            Object data;
            String p = req.path;
            if (p.endsWith("/createOrder/createMultipleOrder")) {
                data = create(customerId, in);
            } else if (p.endsWith("/postage/calculatePrice")) {
                data = price(in);
            } else if (p.endsWith("/orderOperation/queryOrderDetail")) {
                data = detail(find(customerId, in));
            } else if (p.endsWith("/orderOperation/cancelOrder")) {
                data = cancel(find(customerId, in), in);
            } else if (p.endsWith("/orderOperation/orderLogistics")) {
                data = logistics(find(customerId, in), in);
            } else if (p.endsWith("/orderOperation/bindMailCode")) {
                data = bind(find(customerId, in), in);
            } else {
                return fail(404, "接口不存在", p);
            }
            return "{\"code\":200,\"msg\":\"成功\",\"errorInfo\":\"\",\"data\":"
                    + CarrierStub.quote(rsa(Cipher.ENCRYPT_MODE, key, CarrierStub.Json.write(data))) + "}";
        } catch (Fail f) {
            return fail(f.code, f.getMessage(), f.getMessage());
        }
    }

    private static String admin(CarrierStub.Req req) throws Exception {
        Map<String, Object> in = obj(CarrierStub.Json.parse(req.body));
        String customerId = str(in.get("customerId"));
        if (req.path.endsWith("/customer")) {
            byte[] der = Base64.getMimeDecoder().decode(str(in.get("privateKey")));
            CUSTOMERS.put(customerId, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
            return "{\"code\":200}";
        }
        if (req.path.endsWith("/mailPush")) {
            PrivateKey key = CUSTOMERS.get(customerId);
            Map<String, Object> order = ORDERS.get(str(in.get("orderId")));
            if (key == null || order == null || !customerId.equals(order.get("customerId"))) {
                return fail(404, "订单不存在", "");
            }
            List<Object> mails = new ArrayList<>();
            for (Object o : list(order.get("mails"))) {
                Map<String, Object> mail = obj(o);
                if (mail.get("mailNo") == null) {
                    mail.put("mailNo", "E" + SEQ.incrementAndGet() + "CN");
                    mail.put("mailNoTime", now());
                }
                mails.add(map("mailNo", mail.get("mailNo"), "serialNo", mail.get("serialNo"), "mailNoDate", mail.get("mailNoTime")));
            }
            order.put("status", 6);
            event(order, "已收寄");
            String msg = CarrierStub.Json.write(map("orderId", order.get("orderId"), "thirdOrderId", order.get("thirdOrderId"), "mailNoList", mails));
            return CarrierStub.Json.write(map("customerId", customerId, "encryptMsg", rsa(Cipher.ENCRYPT_MODE, key, msg)));
        }
        return fail(404, "接口不存在", req.path);
    }

    private static Object create(String customerId, Map<String, Object> in) throws Fail {
        String thirdOrderId = str(in.get("thirdOrderId"));
        List<Object> infos = list(in.get("mailInfos"));
        if (blank(thirdOrderId) || infos.isEmpty()) {
            throw new Fail(400, "合作商订单号与邮件对象不能为空");
        }
        if (blank(str(in.get("productId"))) || blank(str(in.get("networkId"))) || blank(str(in.get("serviceId")))) {
            throw new Fail(400, "产品编号、服务店编号、业务编号不能为空");
        }
        for (Map<String, Object> o : ORDERS.values()) {
            if (customerId.equals(o.get("customerId")) && thirdOrderId.equals(o.get("thirdOrderId")) && !Integer.valueOf(5).equals(o.get("status"))) {
                throw new Fail(400, "合作商订单号已存在：" + thirdOrderId);
            }
        }
        List<Object> mails = new ArrayList<>();
        for (Object o : infos) {
            Map<String, Object> info = obj(o);
            for (String k : new String[]{"receiveProvince", "receiveCity", "receiveDistrict", "sendProvince", "sendCity", "sendDistrict"}) {
                if (blank(str(info.get(k)))) {
                    throw new Fail(400, "地区编号不能为空：" + k);
                }
            }
            Map<String, Object> mail = new LinkedHashMap<>(info);
            mail.put("serialNo", blank(str(info.get("serialNo"))) ? String.valueOf(mails.size() + 1) : str(info.get("serialNo")));
            mail.put("mailNo", null);
            mails.add(mail);
        }
        Map<String, Object> order = new ConcurrentHashMap<>();
        String orderId = "EMS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + SEQ.incrementAndGet();
        order.put("orderId", orderId);
        order.put("thirdOrderId", thirdOrderId);
        order.put("customerId", customerId);
        order.put("networkId", str(in.get("networkId")));
        order.put("status", 4);
        order.put("reason", "");
        order.put("createDate", System.currentTimeMillis());
        order.put("mails", mails);
        order.put("events", new ArrayList<>());
        event(order, "已下单，等待揽收");
        ORDERS.put(orderId, order);
        return map("orderId", orderId, "thirdOrderId", thirdOrderId);
    }

    /** 运费：首重 1 公斤，续重每公斤；同省 8 元 + 2 元，跨省 12 元 + 5 元；按件数累计。保价费为保额的 0.5%，至少 1 元 */
    private static Object price(Map<String, Object> in) throws Fail {
        String from = str(in.get("sendProvinceAreaCode"));
        String to = str(in.get("provinceAreaCode"));
        if (blank(from) || blank(to) || blank(str(in.get("cityAreaCode"))) || blank(str(in.get("distAreaCode")))) {
            throw new Fail(400, "地区编号不能为空");
        }
        long weight = num(in.get("weight"));
        long kg = Math.max(1, (weight + 999) / 1000);
        long pieces = Math.max(1, num(in.get("mailNum")));
        boolean same = from.equals(to);
        double postage = ((same ? 8 : 12) + (kg - 1) * (same ? 2 : 5)) * pieces;
        Map<String, Object> out = map("postage", postage, "totalPrice", postage);
        if (num(in.get("insuranceFlag")) == 1) {
            double val = num(in.get("insuranceValue")) / 100.0;
            double insurance = Math.max(1.0, Math.round(val * 0.5) / 100.0);
            out.put("insurance", insurance);
            out.put("insuranceVal", val);
            out.put("totalPrice", postage + insurance);
        }
        return out;
    }

    private static Map<String, Object> find(String customerId, Map<String, Object> in) throws Fail {
        Map<String, Object> order = ORDERS.get(String.valueOf(in.get("orderId")));
        String third = str(in.get("thirdOrderId"));
        if (order == null || !customerId.equals(order.get("customerId")) || (!blank(third) && !third.equals(order.get("thirdOrderId")))) {
            throw new Fail(404, "订单不存在：" + in.get("orderId"));
        }
        return order;
    }

    private static Object detail(Map<String, Object> order) {
        int status = (Integer) order.get("status");
        List<Object> mailNoInfos = new ArrayList<>();
        for (Object o : list(order.get("mails"))) {
            Map<String, Object> mail = obj(o);
            if (mail.get("mailNo") != null) {
                mailNoInfos.add(map("mailNo", mail.get("mailNo"), "mailNoTime", mail.get("mailNoTime")));
            }
        }
        long created = (Long) order.get("createDate");
        return map("orderId", order.get("orderId"), "thirdOrderId", order.get("thirdOrderId"), "status", status,
                "statusStr", STATUS[status], "reason", order.get("reason"), "createDate", String.valueOf(created),
                "createDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created)),
                "mailNoInfos", mailNoInfos, "tradeNo", "");
    }

    private static Object cancel(Map<String, Object> order, Map<String, Object> in) throws Fail {
        int status = (Integer) order.get("status");
        if (status == 5) {
            throw new Fail(400, "订单已关闭");
        }
        if (status == 6 || status == 7) {
            throw new Fail(400, "邮件已收寄，不能取消");
        }
        order.put("status", 5);
        order.put("reason", blank(str(in.get("cancelReason"))) ? "" : str(in.get("cancelReason")));
        event(order, "订单已取消");
        return map("orderId", order.get("orderId"), "thirdOrderId", order.get("thirdOrderId"), "status", 5, "statusStr", STATUS[5]);
    }

    private static Object bind(Map<String, Object> order, Map<String, Object> in) throws Fail {
        String mailNo = str(in.get("mailNo"));
        if (blank(mailNo)) {
            throw new Fail(400, "邮件号不能为空");
        }
        String serialNo = blank(str(in.get("serialNo"))) ? "1" : str(in.get("serialNo"));
        Map<String, Object> mail = null;
        for (Object o : list(order.get("mails"))) {
            if (serialNo.equals(obj(o).get("serialNo"))) {
                mail = obj(o);
            }
        }
        if (mail == null) {
            throw new Fail(400, "包裹不存在：" + serialNo);
        }
        mail.put("mailNo", mailNo);
        mail.put("mailNoTime", now());
        order.put("status", 6);
        event(order, "已收寄");
        return detail(order);
    }

    private static Object logistics(Map<String, Object> order, Map<String, Object> in) {
        String mailNo = str(in.get("mailNo"));
        if (blank(mailNo)) {
            for (Object o : list(order.get("mails"))) {
                mailNo = blank(mailNo) ? str(obj(o).get("mailNo")) : mailNo;
            }
        }
        Map<String, Object> out = map("orderId", order.get("orderId"), "thirdOrderId", order.get("thirdOrderId"), "mailNo", mailNo);
        if ("2".equals(str(in.get("queryType")))) {
            out.put("logisticsUrl", "http://127.0.0.1:18108/track/" + order.get("orderId"));
            return out;
        }
        List<Object> events = new ArrayList<>(list(order.get("events")));
        java.util.Collections.reverse(events);
        List<Object> shown = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Object o : events) {
            Map<String, Object> e = new LinkedHashMap<>(obj(o));
            long minutes = (now - (Long) e.remove("at")) / 60000;
            e.put("dateDiff", String.valueOf(minutes));
            e.put("dateDiffStr", minutes == 0 ? "刚刚" : minutes + "分钟前");
            shown.add(e);
        }
        out.put("logistics", map("mailNo", mailNo, "mailInfoCount", String.valueOf(shown.size()),
                "lastMailInfo", shown.subList(0, 1), "mailInfos", shown, "mapInfos", new ArrayList<>()));
        return out;
    }

    private static void event(Map<String, Object> order, String operation) {
        String network = str(order.get("networkId"));
        list(order.get("events")).add(map("at", System.currentTimeMillis(), "time", now(), "operation", operation,
                "orgCode", network, "orgName", "EMS营业部" + network, "orgLat", "30.0", "orgLng", "120.0"));
    }

    // ---- RSA：私钥解密客户请求，私钥加密应答与回调 ----

    private static String rsa(int mode, Key key, String text) throws Exception {
        int size = ((RSAKey) key).getModulus().bitLength() / 8;
        byte[] data = mode == Cipher.ENCRYPT_MODE ? text.getBytes(StandardCharsets.UTF_8) : Base64.getMimeDecoder().decode(text);
        int block = mode == Cipher.ENCRYPT_MODE ? size - 11 : size;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(out.toByteArray())
                : new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- 小工具 ----

    private static String fail(int code, String msg, String errorInfo) {
        return CarrierStub.Json.write(map("code", code, "msg", msg, "errorInfo", errorInfo));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : o == null || blank(o.toString()) ? 0 : Long.parseLong(o.toString());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
