import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 顺丰速运替身（端口 18106，POST /std/service，表单 partnerID, requestID, serviceCode, timestamp, msgData, msgDigest）。
 * 应答信封 {apiResultCode:"A1000", apiErrorMsg, apiResponseID, apiResultData:"{success, errorCode:"S0000", errorMsg, msgData}"}。
 * 筛单按地址判断能否收派；运费按重量（msgData.weight，缺省 1 公斤）与寄收地址计算；下单分配运单号；取消改订单状态。
 */
public class SfExpress {

    /** 可收派的省份（其余地址不可收派） */
    static final List<String> PROVINCES = Arrays.asList("北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省",
            "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省",
            "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省",
            "宁夏回族自治区", "新疆维吾尔自治区");

    /** 客户订单号 -> 订单 {orderId, waybillNo, state} */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    static final AtomicLong WAYBILL = new AtomicLong(100000000000L);

    public static void start() throws Exception {
        HttpServer server = CarrierStub.http(18106);
        CarrierStub.route(server, "/std/service", SfExpress::service);
    }

    static String service(CarrierStub.Req req) {
        Map<String, String> f = req.form;
        for (String k : new String[]{"partnerID", "requestID", "serviceCode", "timestamp", "msgData", "msgDigest"}) {
            if (f.get(k) == null || f.get(k).isEmpty()) {
                return envelope("A1001", "缺少必填参数 " + k, null);
            }
        }
        Object msg = CarrierStub.Json.parse(f.get("msgData"));
        switch (f.get("serviceCode")) {
            case "EXP_RECE_FILTER_ORDER_BSP": return filter((List<Object>) msg);
            case "EXP_RECE_QUERY_DELIVERTM": return deliverTm((Map<String, Object>) msg);
            case "EXP_RECE_CREATE_ORDER": return create((Map<String, Object>) msg);
            case "EXP_RECE_UPDATE_ORDER": return update((Map<String, Object>) msg);
            default: return envelope("A1004", "无对应服务权限 " + f.get("serviceCode"), null);
        }
    }

    /** 筛单：每个请求给一个结果，地址不在收派范围则 filterResult=3 */
    static String filter(List<Object> reqs) {
        List<Object> results = new ArrayList<>();
        for (Object o : reqs) {
            List<Object> contacts = (List<Object>) ((Map<String, Object>) o).get("contactInfos");
            results.add(sieve(contacts, null));
        }
        return ok(results);
    }

    /** 运费时效：同城首重 12 元续重 2 元，同省 14/4，跨省 20/8（元/公斤） */
    static String deliverTm(Map<String, Object> m) {
        Map<String, Object> src = (Map<String, Object>) m.get("srcAddress");
        Map<String, Object> dest = (Map<String, Object>) m.get("destAddress");
        String refused = refusal(src) != null ? refusal(src) : refusal(dest);
        if (refused != null) {
            return fail("8114", refused);
        }
        double weight = m.get("weight") == null ? 1 : Double.parseDouble(m.get("weight").toString());
        int extraKg = (int) Math.max(0, Math.ceil(weight) - 1);
        boolean sameProvince = src.get("province").equals(dest.get("province"));
        boolean sameCity = sameProvince && src.get("city").equals(dest.get("city"));
        double fee = sameCity ? 12 + 2 * extraKg : sameProvince ? 14 + 4 * extraKg : 20 + 8 * extraKg;
        Map<String, Object> tm = new LinkedHashMap<>();
        tm.put("businessType", m.get("businessType"));
        tm.put("businessTypeDesc", "顺丰标快");
        tm.put("deliverTime", sameCity ? "次日12:00" : sameProvince ? "次日18:00" : "隔日18:00");
        tm.put("fee", fee);
        tm.put("searchPrice", m.get("searchPrice"));
        tm.put("closeTime", "18:00");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deliverTmDto", List.of(tm));
        return ok(data);
    }

    /** 下单：订单号不能重复；可收派时分配运单号 */
    static String create(Map<String, Object> m) {
        String orderId = (String) m.get("orderId");
        if (orderId == null || orderId.isEmpty()) {
            return fail("8013", "未传入订单号");
        }
        if (ORDERS.containsKey(orderId)) {
            return fail("8016", "重复下单");
        }
        Map<String, Object> result = sieve((List<Object>) m.get("contactInfoList"), orderId);
        List<Object> waybills = new ArrayList<>();
        if (Integer.valueOf(2).equals(result.get("filterResult"))) {
            String waybillNo = "SF" + WAYBILL.incrementAndGet();
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", orderId);
            order.put("waybillNo", waybillNo);
            order.put("state", "CREATED");
            ORDERS.put(orderId, order);
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("waybillType", 1);
            w.put("waybillNo", waybillNo);
            waybills.add(w);
        }
        result.put("waybillNoInfoList", waybills);
        return ok(result);
    }

    /** 订单确认(dealType=1)/取消(dealType=2) */
    static String update(Map<String, Object> m) {
        Map<String, Object> order = ORDERS.get(String.valueOf(m.get("orderId")));
        if (order == null) {
            return fail("8024", "订单不存在");
        }
        if ("CANCELED".equals(order.get("state"))) {
            return fail("8037", "订单已取消");
        }
        if (Long.valueOf(2).equals(m.get("dealType"))) {
            order.put("state", "CANCELED");
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("waybillType", 1);
        w.put("waybillNo", order.get("waybillNo"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.get("orderId"));
        data.put("waybillNoInfoList", List.of(w));
        data.put("resStatus", 2);
        return ok(data);
    }

    /** 按寄件人(contactType=1)、收件人(contactType=2)地址筛单 */
    static Map<String, Object> sieve(List<Object> contacts, String orderId) {
        Map<String, Object> src = null;
        Map<String, Object> dest = null;
        for (Object o : contacts == null ? List.of() : contacts) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (Long.valueOf(1).equals(c.get("contactType"))) {
                src = c;
            } else if (Long.valueOf(2).equals(c.get("contactType"))) {
                dest = c;
            }
        }
        String refused = src == null ? "缺少寄件人地址" : dest == null ? "缺少收件人地址" : refusal(src) != null ? refusal(src) : refusal(dest);
        Map<String, Object> r = new LinkedHashMap<>();
        if (orderId != null) {
            r.put("orderId", orderId);
        }
        r.put("filterResult", refused == null ? 2 : 3);
        r.put("originCode", src == null ? null : areaCode(src));
        r.put("destCode", dest == null ? null : areaCode(dest));
        r.put("remark", refused == null ? "" : refused);
        return r;
    }

    /** 地址不可收派的原因；可收派返回 null */
    static String refusal(Map<String, Object> a) {
        if (a == null) {
            return "缺少地址";
        }
        Object country = a.get("country");
        if (country != null && !"CN".equals(country)) {
            return "不支持的国家 " + country;
        }
        if (!PROVINCES.contains(a.get("province"))) {
            return "地址不在收派范围：" + a.get("province");
        }
        if (a.get("city") == null || a.get("address") == null || a.get("address").toString().isEmpty()) {
            return "地址不完整";
        }
        return null;
    }

    static String areaCode(Map<String, Object> a) {
        int p = PROVINCES.indexOf(a.get("province"));
        return p < 0 ? null : String.format("%03d", (p + 1) * 10);
    }

    static String ok(Object msgData) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", true);
        r.put("errorCode", "S0000");
        r.put("errorMsg", null);
        r.put("msgData", msgData);
        return envelope("A1000", "", CarrierStub.Json.write(r));
    }

    static String fail(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", false);
        r.put("errorCode", code);
        r.put("errorMsg", msg);
        r.put("msgData", null);
        return envelope("A1000", "", CarrierStub.Json.write(r));
    }

    static String envelope(String code, String errorMsg, String resultData) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("apiResultCode", code);
        e.put("apiErrorMsg", errorMsg);
        e.put("apiResponseID", UUID.randomUUID().toString().replace("-", ""));
        e.put("apiResultData", resultData);
        return CarrierStub.Json.write(e);
    }
}
