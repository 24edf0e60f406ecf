/*
 * Builds signed form requests for a delivery platform's order and shop endpoints and turns their
 * JSON replies into MtBaseResp objects. Each outbound method follows the same order.
 * getSysParamMap supplies the shared system fields, and the method packs its business fields into
 * a map that is serialized as JSON under "biz". SignUtil then signs the whole map, checkSign
 * rejects a blank signature, and only after that is "sign" added and the map posted with
 * HttpClient.postCex. Inbound pushes go the other way: callback recomputes the signature through
 * validatedSign and passes the message to a caller-supplied consumer only when the signatures
 * match.
 */
package com.eltavel.business.mt.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.mt.req.MtAddTipReq;
import com.eltavel.business.mt.req.MtCallbackReq;
import com.eltavel.business.mt.req.MtCancelOrderReq;
import com.eltavel.business.mt.req.MtOrderAddByShopReq;
import com.eltavel.business.mt.req.MtPreCreateReq;
import com.eltavel.business.mt.req.MtShopCreateReq;
import com.eltavel.business.mt.req.MtShopUpdateReq;
import com.eltavel.business.mt.resp.MtBaseResp;
import com.eltavel.business.mt.resp.MtCallbackResp;
import com.eltavel.business.mt.resp.MtCancelOrderResp;
import com.eltavel.business.mt.resp.MtOrderAddByShopResp;
import com.eltavel.business.mt.resp.MtOrderStatusResp;
import com.eltavel.business.mt.resp.MtPreOrderResp;
import com.eltavel.business.mt.resp.MtShopCreateResp;
import com.eltavel.business.mt.resp.MtShopQueryResp;
import com.eltavel.business.mt.util.HttpClient;
import com.eltavel.business.mt.util.PropUtil;
import com.eltavel.business.mt.util.SignUtil;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.exception.AuthException;
import com.eltavel.util.RequestHolder;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class MtServiceApiImpl  implements MtServiceApi {

    /**
     * 获取系统参数，放到paramsMap里
     *
     * @return
     */
    public static Map<String, String> getSysParamMap() {
        // A new map is built on every call, so requests share no parameter state. The timestamp is
        // in Unix seconds with the milliseconds dropped by integer division, e.g. 12345678 ms
        // becomes "12345".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appAuthToken", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        paramsMap.put("timestamp", timestamp);
        paramsMap.put("charset", "utf-8");
        paramsMap.put("version", "2");
        // The developer id comes from the channel config that RequestHolder holds for the mt_local
        // name, so this must run in a context where that entry exists. If getMtc returns null, the
        // next line throws before any request is built.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.mt_local.name());
        paramsMap.put("developerId", mtc.getAppId());
        paramsMap.put("businessId", "19");
        return paramsMap;
    }

    /**
     * Every outbound method calls this before posting, so a null, empty or whitespace-only
     * signature stops the request with a RuntimeException and nothing is sent.
     */
    public static void checkSign(String sign) {
        if (StringUtils.isBlank(sign)) {
            throw new RuntimeException("获取签名异常！");
        }
    }

    /**
     * 坐标转换 int
     *
     * @param value
     * @return
     */
    private BigInteger coordinateToInt(String value) {
        // Scales degrees by 1,000,000 into an integer, e.g. "116.397128" becomes 116397128.
        // Any further decimals are rounded half up, e.g. "116.3971285" becomes 116397129.
        // A null or non-numeric value throws, because the BigDecimal
        // constructor rejects it.
        BigDecimal res = (new BigDecimal(value)).multiply(new BigDecimal("1000000"));
        return res.setScale(0, RoundingMode.HALF_UP).toBigInteger();
    }

    /**
     * 接口主体代码
     * 预发布配送订单
     *
     * @param req
     * @return
     */
    @Override
    public MtBaseResp<MtPreOrderResp> preCreateOrder(MtPreCreateReq req) {
        // Most numeric fields are converted to text with String.valueOf or + "", so the biz JSON
        // carries them as strings.
        Map<String, String> paramsMap = this.getSysParamMap();
        HashMap<String, Object> bizMap = new HashMap<>();
        bizMap.put("delivery_id", String.valueOf(req.getDelivery_id()));
        bizMap.put("order_id", req.getOrder_id());
        bizMap.put("outer_order_source_desc", req.getOuter_order_source_desc());
        bizMap.put("outer_order_source_no", req.getOuter_order_source_no());
        bizMap.put("shop_id", req.getShop_id());
        bizMap.put("delivery_service_code", req.getDelivery_service_code());
        bizMap.put("receiver_name", req.getReceiver_name());
        bizMap.put("receiver_address", req.getReceiver_address());
        bizMap.put("receiver_phone", req.getReceiver_phone());
        bizMap.put("coordinate_type", String.valueOf(req.getCoordinate_type()));
        bizMap.put("pay_type_code", String.valueOf(req.getPay_type_code()));
        //订单货物价值
        bizMap.put("goods_value", req.getGoods_value());
        bizMap.put("goods_height", String.valueOf(req.getGoods_height()));
        bizMap.put("goods_width", String.valueOf(req.getGoods_width()));
        bizMap.put("goods_length", String.valueOf(req.getGoods_length()));
        bizMap.put("goods_weight", String.valueOf(req.getGoods_weight()));
        // 订单商品详情
        bizMap.put("goods_detail", req.getGoods_detail());
        // 订单商品取货任务
        bizMap.put("goods_pickup_info", req.getGoods_pickup_info());
        // 订单商品送货信息
        bizMap.put("goods_delivery_info", req.getGoods_delivery_info());
        // 预期取货时间
        bizMap.put("expected_pickup_time", req.getExpected_pickup_time() + "");
        // 预期送达时间
        bizMap.put("expected_delivery_time", req.getExpected_delivery_time() + "");
        // Coordinates are sent as integer millionths of a degree, e.g. "39.908823" becomes
        // "39908823". A null or non-numeric coordinate throws here, before anything is signed or
        // posted.
        bizMap.put("receiver_lng", String.valueOf(coordinateToInt(req.getReceiver_lng())));
        bizMap.put("receiver_lat", String.valueOf(coordinateToInt(req.getReceiver_lat())));
        //订单类型
        bizMap.put("order_type", String.valueOf(req.getOrder_type()));
        bizMap.put("note", req.getNote());
        // "biz" must be in paramsMap before signing, so that the signature covers the business
        // fields as well as the system fields.
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        // "sign" is added only after it has been computed, so the signature is taken over every
        // other parameter and not over itself.
        paramsMap.put("sign", sign);
        log.info("美团生活服务配送 预发布订单接口入参：{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/order/preCreateByShop", paramsMap);
        log.info("美团生活服务配送 预发布订单接口返回：{}", post);
        // The raw reply body is parsed into MtBaseResp. Callers such as MtShopService check isOk
        // on the result and do not expect an exception when the remote side rejects a request.
        return MtBaseResp.jsonStrToObj(post);
    }

    @Override
    public MtBaseResp<MtOrderAddByShopResp> createOrder(MtOrderAddByShopReq req) {
        Map<String, String> paramsMap = this.getSysParamMap();
        HashMap<String, Object> bizMap = new HashMap<>();
        // PropUtil.backupProp receives the request and bizMap. The two coordinate keys are put
        // afterwards, so these integer values replace anything already stored under them. Because
        // they are put as BigInteger, the JSON holds them as numbers, whereas preCreateOrder sends
        // them as strings.
        PropUtil.backupProp(req, bizMap);
        bizMap.put("receiver_lng", coordinateToInt(req.getReceiver_lng()));
        bizMap.put("receiver_lat", coordinateToInt(req.getReceiver_lat()));
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        paramsMap.put("sign", sign);
        log.info("美团生活服务配送 创建订单（根据门店）接口入参：{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/order/createByShop", paramsMap);
        log.info("美团生活服务配送 创建订单（根据门店）接口调用返回json数据：{}", post);
        return MtBaseResp.jsonStrToObj(post);
    }

    @Override
    public MtBaseResp<Object> addTip(MtAddTipReq req) {
        Map<String, String> paramsMap = this.getSysParamMap();
        // 业务参数
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("delivery_id", req.getDelivery_id());
        bizMap.put("mt_peisong_id", req.getMt_peisong_id());
        bizMap.put("tip_amount", String.valueOf(req.getTip_amount()));
        bizMap.put("serial_number", req.getSerial_number());
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        paramsMap.put("sign", sign);
        log.info("美团配送订单增加小费接口入参:{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/order/addTip", paramsMap);
        log.info("美团配送订单增加小费接口调用返回 json:{}", post);
        return MtBaseResp.jsonStrToObj(post);
    }

    @Override
    public MtBaseResp<MtOrderStatusResp> getOrderStatus(Long delivery_id, String mt_peisong_id) {
        Map<String, String> paramsMap = this.getSysParamMap();
        Map<String, String> bizMap = new HashMap<>();
        // Both the delivery_id and the mt_peisong_id are sent to identify the order, with the Long
        // id turned into text.
        bizMap.put("delivery_id", delivery_id + "");
        bizMap.put("mt_peisong_id", mt_peisong_id);
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        paramsMap.put("sign", sign);
        log.info("美团配送订单状态查询接口入参:{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/order/queryStatus", paramsMap);
        log.info("美团配送订单状态查询接口返回json:{}", post);
        return MtBaseResp.jsonStrToObj(post);
    }

    @Override
    public MtBaseResp<MtCancelOrderResp> cancelOrder(MtCancelOrderReq req) {
        Map<String, String> paramsMap = this.getSysParamMap();
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("delivery_id", req.getDelivery_id());
        bizMap.put("mt_peisong_id", req.getMt_peisong_id());
        bizMap.put("cancel_reason_id", req.getCancel_reason_id() + "");
        bizMap.put("cancel_reason", req.getCancel_reason());
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        paramsMap.put("sign", sign);
        log.info("美团配送订单取消接口入参:{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/order/cancel", paramsMap);
        log.info("美团配送订单取消接口调用返回 json:{}", post);
        return MtBaseResp.jsonStrToObj(post);
    }

    /**
     * 美团生活服务回调签名验证
     *
     * @param mtCallbackReq
     */
    public void validatedSign(MtCallbackReq mtCallbackReq) {
        // Rebuilds the signed field set from the push. Exactly these seven fields are signed, and
        // sign itself is left out. The result is compared with the received sign using
        // String.equals, so any difference, including a null received sign, throws AuthException.
        log.info("美团配送订单回调推送数据:{}", mtCallbackReq);
        String mtSign = mtCallbackReq.getSign();
        Map<String, String> map = new HashMap<>();
        // toString is called on timestamp, developerId, businessId and msgType, so a push that
        // lacks any of them throws NullPointerException before the comparison.
        map.put("timestamp", mtCallbackReq.getTimestamp().toString());
        map.put("developerId", mtCallbackReq.getDeveloperId().toString());
        map.put("businessId", mtCallbackReq.getBusinessId().toString());
        map.put("opBizCode", mtCallbackReq.getOpBizCode());
        map.put("msgId", mtCallbackReq.getMsgId());
        map.put("msgType", mtCallbackReq.getMsgType().toString());
        map.put("message", mtCallbackReq.getMessage());
        String sign = SignUtil.getSign(map);
        if (!sign.equals(mtSign)) {
            log.error("美团回调签名校验不通过！");
            throw new AuthException("美团回调签名校验不通过！");
        }
    }

    /**
     * Order matters here. The signature is checked before the consumer sees the message, so a push
     * that fails the check raises AuthException and the consumer is never called. The success
     * reply with code 0 is returned only after the consumer finishes without throwing.
     */
    @Override
    public MtCallbackResp callback(MtCallbackReq mtCallbackReq, Consumer<String> consumer) {
        // 校验签名
        validatedSign(mtCallbackReq);
        // 执行消息处理
        consumer.accept(mtCallbackReq.getMessage());
        //返回
        return new MtCallbackResp(0, "success");
    }

    @Override
    public MtBaseResp<MtShopCreateResp> shopCreate(MtShopCreateReq req) {
        Map<String, String> paramsMap = this.getSysParamMap();
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("shop_id", req.getShop_id());
        bizMap.put("shop_name", req.getShop_name());
        bizMap.put("category", req.getCategory() + "");
        bizMap.put("second_category", req.getSecond_category() + "");
        bizMap.put("contact_name", req.getContact_name());
        bizMap.put("contact_phone", req.getContact_phone());
        bizMap.put("contact_email", req.getContact_email());
        bizMap.put("shop_address", req.getShop_address());
        bizMap.put("shop_address_detail", req.getShop_address_detail());
        bizMap.put("shop_lng", coordinateToInt(req.getShop_lng()) + "");
        bizMap.put("shop_lat", coordinateToInt(req.getShop_lat()) + "");
        bizMap.put("coordinate_type", req.getCoordinate_type() + "");
        // 送货方式代码
        bizMap.put("delivery_service_codes", Arrays.asList(req.getDelivery_service_codes().split(",")));
        bizMap.put("business_hours", req.getBusiness_hours());
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        paramsMap.put("sign", sign);
        log.info("美团配送-配送门店创建接口入参:{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/shop/create", paramsMap);
        log.info("美团配送-配送门店创建接口调用返回 json:{}", post);
        return MtBaseResp.jsonStrToObj(post);
    }

    @Override
    public MtBaseResp<MtShopQueryResp> shopQuery(String shop_id) {
        Map<String, String> paramsMap = this.getSysParamMap();
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("shop_id", shop_id);
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        paramsMap.put("sign", sign);
        log.info("美团配送-门店信息查询接口入参:{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/shop/query", paramsMap);
        log.info("美团配送-门店信息查询接口调用返回 json:{}", post);
        return MtBaseResp.jsonStrToObj(post);
    }

    @Override
    public MtBaseResp<MtShopCreateResp> shopUpdate(MtShopUpdateReq req) {
        Map<String, String> paramsMap = this.getSysParamMap();
        // 业务参数
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("shop_id", req.getShop_id());
        bizMap.put("shop_name", req.getShop_name());
        bizMap.put("contact_name", req.getContact_name());
        bizMap.put("contact_phone", req.getContact_phone());
        bizMap.put("contact_email", req.getContact_email());
        bizMap.put("shop_address", req.getShop_address());
        bizMap.put("shop_address_detail", req.getShop_address_detail());
        bizMap.put("shop_lng", coordinateToInt(req.getShop_lng()) + "");
        bizMap.put("shop_lat", coordinateToInt(req.getShop_lat()) + "");
        bizMap.put("coordinate_type", req.getCoordinate_type() + "");
        bizMap.put("delivery_service_codes", req.getDelivery_service_codes());
        paramsMap.put("biz", JSON.toJSONString(bizMap));// 对应文档中的其他业务参数
        String sign = SignUtil.getSign(paramsMap);
        checkSign(sign);
        paramsMap.put("sign", sign);
        log.info("美团配送-配送门店创建接口入参:{}", paramsMap);
        String post = HttpClient.postCex("https://api-open-cater.meituan.com/peisong/shop/update", paramsMap);
        log.info("美团配送-配送门店创建接口调用返回 json:{}", post);
        return MtBaseResp.jsonStrToObj(post);
    }
}
