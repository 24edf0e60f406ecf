/*
 * Imitates an EMSX-style logistics service on port 18110, keeping waybills only in memory. The two
 * XML endpoints go through signed, which checks the partner and its MD5 digest before handing the
 * parsed root to select or receive. select validates the product code and the addresses. receive
 * rejects an order number already used under the same ecommerce_no, takes the next waybill number
 * from a counter and records the first trace. allFee hands pricing to NewEms. trace checks its own
 * hex-MD5 digest before returning one waybill's traces. signed, allFee and trace are synchronized
 * static methods that share the waybill maps.
 */
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.net.URLDecoder;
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
 * EMSX（全国邮政电商接口）替身，端口 18110，按 business/emsx/service/EmsxApiImpl 的调用写成（emsx.* 配置指向这里）。
 * /select、/receive：表单 logistics_interface=&lt;XML&gt;、data_digest=Base64(MD5 原始字节(xml + parentId))、msg_type、ecCompanyId，应答 XML。
 * /allFee：JSON {productCode, weight(克), senderInfo, receiveInfo, duty, insuranceMoney}，应答 {status:"T"|"F", message}，运费算法同 NewEms。
 * /trace：表单 sendID..msgBody(URL 编码的 {traceNo})，dataDigest=Base64(十六进制 MD5(msgBody + appKey))，应答 JSON。
 * 电商企业（ecCompanyId → parentId）见 PARTNERS；运单存在内存里，每单一串轨迹，下单时记第一条。
 */
public class Emsx {

    /** ecCompanyId → parentId（签名密钥），测试商户的 merchant_third_channel.app_secret 用同样的值 */
    static final Map<String, String> PARTNERS = Map.of("EMSX_EC_TEST", "emsx-parent-test");
    /** 与 application.yml 的 emsx.trace.app-key 相同 */
    static final String TRACE_APP_KEY = "emsx-trace-key-test";
    static final List<String> PROVINCES = List.of("北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省",
            "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省",
            "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省",
            "宁夏回族自治区", "新疆维吾尔自治区");
    static final List<String> BASE_PRODUCTS = List.of("1", "2", "3");

    static final Map<String, Map<String, Object>> WAYBILLS = new ConcurrentHashMap<>();
    /** 电商企业编号 + 物流订单号 → 运单号 */
    static final Map<String, String> BY_ORDER_NO = new ConcurrentHashMap<>();
    static final AtomicLong WAYBILL = new AtomicLong(1180000000000L + System.currentTimeMillis() % 10000000000L);

    public static void start() throws Exception {
        var server = CarrierStub.http(18110);
        CarrierStub.route(server, "/select", req -> signed(req, Emsx::select));
        CarrierStub.route(server, "/receive", req -> signed(req, Emsx::receive));
        CarrierStub.route(server, "/allFee", Emsx::allFee);
        CarrierStub.route(server, "/trace", Emsx::trace);
    }

    interface XmlCall {
        String answer(Element root, String ecCompanyId) throws Exception;
    }

    /** 校验 ecCompanyId 与 data_digest 后交给 call；应答 XML */
    static synchronized String signed(CarrierStub.Req req, XmlCall call) throws Exception {
        req.contentType = "text/xml;charset=UTF-8";
        String xml = req.form.get("logistics_interface");
        String parentId = PARTNERS.get(req.form.get("ecCompanyId"));
        if (xml == null || xml.isEmpty()) {
            return error(req.path, "S01", "缺少 logistics_interface");
        }
        if (parentId == null) {
            return error(req.path, "S02", "电商企业不存在：" + req.form.get("ecCompanyId"));
        }
        String digest = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5")
                .digest((xml + parentId).getBytes(StandardCharsets.UTF_8)));
        if (!digest.equals(req.form.get("data_digest"))) {
            return error(req.path, "S03", "签名错误");
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        return call.answer(root, req.form.get("ecCompanyId"));
    }

    /** 订单可用性筛选：产品代码 1/2/3，寄收地址齐全，收件省在收寄范围内 */
    static String select(Element root, String ecCompanyId) {
        if (!BASE_PRODUCTS.contains(text(root, "baseProductNo"))) {
            return control(false, "B01", "基础产品代码不正确");
        }
        for (String f : new String[]{"senderProvinceName", "senderCityName", "senderAddr", "receiverProvinceName", "receiverCityName", "receiverAddr"}) {
            if (text(root, f).isEmpty()) {
                return control(false, "B02", "地址不完整：" + f);
            }
        }
        if (!PROVINCES.contains(text(root, "receiverProvinceName"))) {
            return control(false, "B03", "收件地址不在收寄范围：" + text(root, "receiverProvinceName"));
        }
        return control(true, "", "");
    }

    /** 订单接收：物流订单号在同一电商企业下不可重复；分配运单号，分拣码与集包地由寄收城市算出，记第一条轨迹 */
    static String receive(Element root, String ecCompanyId) {
        String orderNo = text(root, "logistics_order_no");
        Element sender = child(root, "sender");
        Element receiver = child(root, "receiver");
        if (orderNo.isEmpty()) {
            return created(false, "物流订单号为空", null);
        }
        for (Element who : new Element[]{sender, receiver}) {
            for (String f : new String[]{"name", "mobile", "prov", "city", "address"}) {
                if (who == null || text(who, f).isEmpty()) {
                    return created(false, (who == sender ? "寄件人" : "收件人") + "信息不完整：" + f, null);
                }
            }
        }
        String key = text(root, "ecommerce_no") + "/" + orderNo;
        if (BY_ORDER_NO.containsKey(key)) {
            return created(false, "物流订单号已存在：" + orderNo, null);
        }
        String waybillNo = String.valueOf(WAYBILL.incrementAndGet());
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("waybill_no", waybillNo);
        w.put("routeCode", NewEms.code(text(sender, "city")) + "-" + NewEms.code(text(receiver, "city")));
        w.put("packageCode", NewEms.code(text(receiver, "prov")));
        w.put("packageCodeName", text(receiver, "prov") + "集包");
        w.put("markDestinationCode", NewEms.code(text(receiver, "city")));
        w.put("markDestinationName", text(receiver, "city") + text(receiver, "county"));
        Map<String, Object> state = new LinkedHashMap<>(w);
        state.put("traces", new ArrayList<Map<String, Object>>());
        WAYBILLS.put(waybillNo, state);
        BY_ORDER_NO.put(key, waybillNo);
        trace(state, "203", "收寄", "已收寄，寄件人" + text(sender, "name"), text(sender, "prov"), text(sender, "city"));
        return created(true, "", w);
    }

    /** 运费估算，算法同 NewEms.freight；失败时 status F，message 带 errorcode、errorname */
    static synchronized String allFee(CarrierStub.Req req) {
        Map<String, Object> in = NewEms.map(CarrierStub.Json.parse(req.body));
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            out.put("status", "T");
            out.put("message", CarrierStub.Json.parse(NewEms.freight(in)));
        } catch (NewEms.Fail f) {
            out.put("status", "F");
            out.put("message", Map.of("errorcode", f.code, "errorname", f.getMessage()));
        }
        return CarrierStub.Json.write(out);
    }

    /** 轨迹查询：按运单号给全部轨迹 */
    static synchronized String trace(CarrierStub.Req req) throws Exception {
        Map<String, String> form = req.form;
        String receiveID = form.getOrDefault("sendID", "");
        for (String f : new String[]{"sendID", "msgKind", "receiveID", "dataType", "dataDigest", "msgBody"}) {
            if (form.get(f) == null || form.get(f).isEmpty()) {
                return traced(receiveID, false, "缺少参数 " + f, null);
            }
        }
        String msgBody = URLDecoder.decode(form.get("msgBody"), StandardCharsets.UTF_8);
        byte[] md5 = MessageDigest.getInstance("MD5").digest((msgBody + TRACE_APP_KEY).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) {
            hex.append(String.format("%02x", b));
        }
        if (!Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8)).equals(form.get("dataDigest"))) {
            return traced(receiveID, false, "签名错误", null);
        }
        String traceNo = NewEms.str(NewEms.map(CarrierStub.Json.parse(msgBody)).get("traceNo"));
        Map<String, Object> w = WAYBILLS.get(String.valueOf(traceNo));
        if (w == null) {
            return traced(receiveID, false, "运单不存在：" + traceNo, null);
        }
        return traced(receiveID, true, "", w.get("traces"));
    }

    @SuppressWarnings("unchecked")
    static void trace(Map<String, Object> w, String opCode, String opName, String opDesc, String prov, String city) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("traceNo", w.get("waybill_no"));
        t.put("opTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        t.put("opCode", opCode);
        t.put("opName", opName);
        t.put("opDesc", opDesc);
        t.put("opOrgProvName", prov);
        t.put("opOrgCity", city);
        t.put("opOrgCode", NewEms.code(city));
        t.put("opOrgName", city + "揽投部");
        ((List<Map<String, Object>>) w.get("traces")).add(t);
    }

    static String traced(String receiveID, boolean ok, String errorDesc, Object items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("receiveID", receiveID);
        m.put("responseState", ok);
        m.put("errorDesc", errorDesc);
        m.put("responseItems", items == null ? new ArrayList<>() : items);
        return CarrierStub.Json.write(m);
    }

    static String control(boolean ok, String code, String msg) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><success>" + ok + "</success><errorCode>" + code
                + "</errorCode><errorMsg>" + esc(msg) + "</errorMsg></response>";
    }

    static String created(boolean ok, String reason, Map<String, Object> w) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><responses><responseItems><response><success>")
                .append(ok).append("</success><reason>").append(esc(reason)).append("</reason>");
        if (w != null) {
            w.forEach((k, v) -> b.append('<').append(k).append('>').append(esc(String.valueOf(v))).append("</").append(k).append('>'));
        }
        return b.append("</response></responseItems></responses>").toString();
    }

    /** 签名等公共校验失败：两种接口各按自己的应答格式给错误 */
    static String error(String path, String code, String msg) {
        return path.startsWith("/receive") ? created(false, msg, null) : control(false, code, msg);
    }

    static Element child(Element e, String name) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                return (Element) n;
            }
        }
        return null;
    }

    static String text(Element e, String name) {
        Element c = e == null ? null : child(e, name);
        return c == null ? "" : c.getTextContent().trim();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
