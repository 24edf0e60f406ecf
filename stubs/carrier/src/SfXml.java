/*
 * Answers SF's XML order services from in-memory maps that start empty on every restart, so orders
 * placed before a restart are unknown to this stub, unlike SF, which keeps them.
 */
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顺丰 XML 接口替身（端口 18111，路径 /sf/xml/service），按 manage/SfOrderManage 的调用写成。
 * 请求：表单 xml=&lt;Request service=".." lang=".."&gt;&lt;Head&gt;客户编码&lt;/Head&gt;&lt;Body&gt;业务元素&lt;/Body&gt;&lt;/Request&gt;，
 * verifyCode=Base64(MD5(xml + 校验码密钥))。应答：&lt;Response service=".."&gt;&lt;Head&gt;OK&lt;/Head&gt;&lt;Body&gt;..&lt;/Body&gt;，
 * 出错时 &lt;Head&gt;ERR&lt;/Head&gt;&lt;ERROR code=".."&gt;信息&lt;/ERROR&gt;。
 * 订单存在内存里：下单分配运单号；确认后揽收（加一条 50 路由），取消后不可收派；查询、筛单、路由按订单当前状态应答。
 */
public class SfXml {

    /** 与 application.yml 的 sf-order.checkword 相同 */
    static final String CHECKWORD = "sf-order-checkword-test";

    /** 订单状态码（与 enums/SfOrderStateCodeEnum 相同）：下单已接收、已正常收件、客户已取消 */
    static final String ACCEPTED = "04-40037";
    static final String RECEIVED = "05-40003";
    static final String CANCELED = "00-2000";

    static class Order {
        String orderid, mailno, origincode, destcode, jTel, dTel, jCity, state;
        List<String> routes = new ArrayList<>();
    }

    static final Map<String, Order> BY_ORDER = new HashMap<>();
    static final Map<String, Order> BY_MAIL = new HashMap<>();
    /** 运单号、路由ID从当前时间起编，替身重启后也不与库里已存的重复 */
    static long mailSeq = System.currentTimeMillis() % 1_000_000_000_000L;
    static long routeSeq = System.currentTimeMillis() * 100;

    public static void start() throws Exception {
        CarrierStub.route(CarrierStub.http(18111), "/sf/xml/service", SfXml::answer);
    }

    static synchronized String answer(CarrierStub.Req req) throws Exception {
        req.contentType = "text/xml;charset=UTF-8";
        String xml = req.form.get("xml");
        if (xml == null) {
            return error("", "1001", "缺少报文 xml");
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        String service = root.getAttribute("service");
        String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5")
                .digest((xml + CHECKWORD).getBytes(StandardCharsets.UTF_8)));
        if (!sign.equals(req.form.get("verifyCode"))) {
            return error(service, "1002", "校验码错误");
        }
        if (text(root, "Head").isEmpty()) {
            return error(service, "1003", "客户编码为空");
        }
        Element body = (Element) root.getElementsByTagName("Body").item(0);
        switch (service) {
            case "OrderService": return order(service, first(body, "Order"));
            case "OrderSearchService": return search(service, first(body, "OrderSearch"));
            case "OrderConfirmService": return confirm(service, first(body, "OrderConfirm"));
            case "OrderFilterService": return filter(service, first(body, "OrderFilter"));
            case "RouteService": return route(service, first(body, "RouteRequest"));
            default: return error(service, "1004", "未知服务 " + service);
        }
    }

    /** 下单：同一订单号未取消时为重复下单；分配运单号，区域代码由寄收城市算出 */
    static String order(String service, Element e) {
        for (String name : new String[]{"orderid", "j_contact", "j_tel", "j_address", "d_contact", "d_tel", "d_address"}) {
            if (e == null || e.getAttribute(name).isEmpty()) {
                return error(service, "1001", "缺少必填字段 " + name);
            }
        }
        Order old = BY_ORDER.get(e.getAttribute("orderid"));
        if (old != null && !CANCELED.equals(old.state)) {
            return error(service, "2001", "重复下单");
        }
        Order o = new Order();
        o.orderid = e.getAttribute("orderid");
        o.mailno = String.format("%012d", ++mailSeq);
        o.jCity = or(e.getAttribute("j_city"), e.getAttribute("j_province"));
        o.origincode = zone(o.jCity);
        o.destcode = zone(or(e.getAttribute("d_city"), e.getAttribute("d_province")));
        o.jTel = e.getAttribute("j_tel") + e.getAttribute("j_mobile");
        o.dTel = e.getAttribute("d_tel") + e.getAttribute("d_mobile");
        o.state = ACCEPTED;
        BY_ORDER.put(o.orderid, o);
        BY_MAIL.put(o.mailno, o);
        return ok(service, "<OrderResponse orderid=\"" + esc(o.orderid) + "\" mailno=\"" + o.mailno
                + "\" origincode=\"" + o.origincode + "\" destcode=\"" + o.destcode + "\"/>");
    }

    static String search(String service, Element e) {
        Order o = e == null ? null : BY_ORDER.get(e.getAttribute("orderid"));
        if (o == null) {
            return error(service, "2002", "订单不存在");
        }
        return ok(service, "<OrderResponse orderid=\"" + esc(o.orderid) + "\" mailno=\"" + o.mailno + "\" origincode=\""
                + o.origincode + "\" destcode=\"" + o.destcode + "\" order_state=\"" + o.state + "\"/>");
    }

    /** 确认（dealtype 1）：已接收的订单揽收并加一条路由；取消（dealtype 2）：揽收前可取消 */
    static String confirm(String service, Element e) {
        Order o = e == null ? null : BY_ORDER.get(e.getAttribute("orderid"));
        if (o == null) {
            return error(service, "2002", "订单不存在");
        }
        String mailno = e.getAttribute("mailno");
        int res = mailno.isEmpty() || mailno.equals(o.mailno) ? 2 : 1;
        String dealtype = e.getAttribute("dealtype");
        if (res == 2 && "1".equals(dealtype)) {
            if (CANCELED.equals(o.state)) {
                return error(service, "2003", "订单已取消，不能确认");
            }
            if (ACCEPTED.equals(o.state)) {
                o.state = RECEIVED;
                // The pickup (opcode 50) is the only route this stub ever records, while real SF
                // shipments collect further scans as they move.
                o.routes.add("<Route id=\"" + (++routeSeq) + "\" accept_time=\""
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\" accept_address=\""
                        + esc(o.jCity) + "\" remark=\"顺丰速运 已收取快件\" opcode=\"50\"/>");
            }
        } else if (res == 2 && "2".equals(dealtype)) {
            if (RECEIVED.equals(o.state)) {
                return error(service, "2003", "快件已揽收，不能取消");
            }
            o.state = CANCELED;
        } else if (res == 2) {
            return error(service, "1001", "处理类型错误 " + dealtype);
        }
        return ok(service, "<OrderConfirmResponse orderid=\"" + esc(o.orderid) + "\" mailno=\"" + esc(mailno.isEmpty() ? o.mailno : mailno)
                + "\" res_status=\"" + res + "\"/>");
    }

    /** 筛单：已取消的订单不可收派（3），其余可收派（2）；区域代码取订单的，没有订单时由筛单城市算出 */
    static String filter(String service, Element e) {
        if (e == null || e.getAttribute("d_address").isEmpty()) {
            return error(service, "1001", "缺少必填字段 d_address");
        }
        Element option = first(e, "OrderFilterOption");
        Order o = BY_ORDER.get(e.getAttribute("orderid"));
        String origin = o != null ? o.origincode : option == null ? "" : zone(or(option.getAttribute("city"), option.getAttribute("province")));
        String dest = o != null ? o.destcode : option == null ? "" : zone(or(option.getAttribute("d_city"), option.getAttribute("d_province")));
        // The filter refuses only canceled orders and accepts every address otherwise, whereas
        // SF's filter service decides by whether the address lies in its service area.
        boolean refused = o != null && CANCELED.equals(o.state);
        return ok(service, "<OrderFilterResponse orderid=\"" + esc(e.getAttribute("orderid")) + "\" filter_result=\""
                + (refused ? 3 : 2) + "\" origincode=\"" + origin + "\" destcode=\"" + dest + "\" remark=\""
                + (refused ? "订单已取消" : "") + "\"/>");
    }

    /** 路由：tracking_type 1 按运单号、2 按订单号；给了 check_phoneNo 时须与寄件或收件电话后四位相符 */
    static String route(String service, Element e) {
        if (e == null || e.getAttribute("tracking_number").isEmpty()) {
            return error(service, "1001", "缺少必填字段 tracking_number");
        }
        Map<String, Order> index = "2".equals(e.getAttribute("tracking_type")) ? BY_ORDER : BY_MAIL;
        String phone = e.getAttribute("check_phoneNo");
        StringBuilder b = new StringBuilder();
        for (String number : e.getAttribute("tracking_number").split(",")) {
            Order o = index.get(number.trim());
            if (o == null || !phone.isEmpty() && !o.jTel.endsWith(phone) && !o.dTel.endsWith(phone)) {
                continue;
            }
            b.append("<RouteResponse mailno=\"").append(o.mailno).append("\" orderid=\"").append(esc(o.orderid)).append("\">");
            o.routes.forEach(b::append);
            b.append("</RouteResponse>");
        }
        return ok(service, b.toString());
    }

    static String ok(String service, String body) {
        return "<Response service=\"" + service + "\"><Head>OK</Head><Body>" + body + "</Body></Response>";
    }

    static String error(String service, String code, String msg) {
        return "<Response service=\"" + service + "\"><Head>ERR</Head><ERROR code=\"" + code + "\">" + esc(msg) + "</ERROR></Response>";
    }

    /** 区域代码：由城市名算出的三位数 */
    static String zone(String place) {
        // The area code is a number from 100 to 999 hashed from the place name, so a city always
        // gets the same code here, but it is not SF's real area code for that city.
        return place.isEmpty() ? "" : String.valueOf(100 + Math.floorMod(place.hashCode(), 900));
    }

    static Element first(Element parent, String name) {
        return parent == null ? null : (Element) parent.getElementsByTagName(name).item(0);
    }

    static String text(Element parent, String name) {
        Element e = first(parent, name);
        return e == null ? "" : e.getTextContent().trim();
    }

    static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
