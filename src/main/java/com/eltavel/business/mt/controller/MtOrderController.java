/*
 * Exposes REST endpoints under /mt/order that either pass order and shop operations straight to
 * the injected MtServiceApi, or build, sign and post simulated callback requests to the delivery
 * platform's test host. Each test endpoint takes the same steps in the same order. It gets a fresh
 * system-parameter map from getSysParamMap, serializes its business fields to JSON under biz, and
 * signs the map with Config.SIGN_KEY. It then hands the signature to checkSign, adds it as sign,
 * and posts the form, returning the raw response body. Only the endpoint that takes a
 * caller-supplied address validates it, through isPeisongTestUrl; the others post to fixed
 * addresses.
 */
package com.eltavel.business.mt.controller;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.mt.constants.Config;
import com.eltavel.business.mt.req.MtCancelOrderReq;
import com.eltavel.business.mt.req.MtOrderAddByShopReq;
import com.eltavel.business.mt.req.MtShopCreateReq;
import com.eltavel.business.mt.resp.MtBaseResp;
import com.eltavel.business.mt.resp.MtCancelOrderResp;
import com.eltavel.business.mt.resp.MtOrderStatusResp;
import com.eltavel.business.mt.resp.MtShopCreateResp;
import com.eltavel.business.mt.resp.MtShopQueryResp;
import com.eltavel.business.mt.service.MtServiceApi;
import com.eltavel.business.mt.service.MtServiceApiImpl;
import com.eltavel.business.mt.util.HttpClient;
import com.eltavel.business.mt.util.SignUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 美团配送 Controller
 * </p>
 */
@RestController
@RequestMapping("/mt/order")
@Slf4j
public class MtOrderController {

    /**
     * Set only by the constructor; each delegating endpoint returns this service's result
     * unchanged.
     */
    private final MtServiceApi mtServiceApiImpl;

    /**
     * 外卖点 创建配送订单
     */
    @PostMapping("/add_order")
    public Object addOrder(@RequestBody MtOrderAddByShopReq mtOrderAddByShopReq){
        return this.mtServiceApiImpl.createOrder(mtOrderAddByShopReq);
    }

    /**
     * 取消配送单
     * @param mtOrderAddByShopReq
     * @return MtBaseResp<MtCancelOrderResp>
     */
    @PostMapping("/cancel_order")
    public MtBaseResp<MtCancelOrderResp> cancelOrder(@RequestBody MtCancelOrderReq mtOrderAddByShopReq){
        return this.mtServiceApiImpl.cancelOrder(mtOrderAddByShopReq);
    }

    /**
     * 查询配送单流水状态
     * @param delivery_id
     * @param mt_peisong_id
     * @return MtBaseResp<MtOrderStatusResp>
     */
    @PostMapping("/query_order")
    public MtBaseResp<MtOrderStatusResp> getOrderStatus(Long delivery_id,  String mt_peisong_id){
        // Neither parameter is annotated, so Spring binds them from same-named request parameters
        // as optional ones; a missing delivery_id arrives as null and is passed on as null.
        return this.mtServiceApiImpl.getOrderStatus(delivery_id, mt_peisong_id);
    }

    /**
     * 创建商家
     * @param mtShopCreateReq
     * @return MtBaseResp<MtShopCreateResp>
     */
    @PostMapping("/shop_create")
    public MtBaseResp<MtShopCreateResp> shopCreate(@RequestBody MtShopCreateReq mtShopCreateReq){
        return this.mtServiceApiImpl.shopCreate(mtShopCreateReq);
    }

    /**
     * 查询商家： 此接口可以用来查询自己创建的商家门店，并且此接口是对门店的创建情况，进行轮询查询验证
     * @param shop_id 门店id
     * @return MtBaseResp<MtShopQueryResp>
     */
    @PostMapping("/shop_query")
    public MtBaseResp<MtShopQueryResp> shopQuery(@RequestParam String shop_id){
        return this.mtServiceApiImpl.shopQuery(shop_id);
    }

    /**
     * 获取系统级参数
     * @return Map<String,String>
     */
    public Map<String,String> getSysParamMap(){
        // A new map is built on every call, so the biz and sign keys one endpoint adds never carry
        // over into another request.
        Map<String,String> paramsMap = new HashMap<>();
        // 【不是必传项】 接入授权码：由三方账号系统返回给接入方的token，调用接口的token值，如果当前调用方属于某个账号系统，那么需要传这个值，否则不需要传这个值
        paramsMap.put("appAuthToken","");
        //【必传项】 时间戳，单位是秒
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Seconds come from integer division of the millisecond clock, so 1234567 ms becomes
        // "1234".
        paramsMap.put("timestamp", timestamp);
        //【必传项】 编码方式：系统支持的字符编码类型(目前系统只支持utf-8格式)
        paramsMap.put("charset", "utf-8");
        //【必传项】 接口的版本号
        paramsMap.put("version","2");
        //【必传项】 开发者id: 两个字段组合唯一确认开发者身份，平台会分配与之对应的developerId和businessId
        paramsMap.put("developerId","YOUR_DEVELOPER_ID");
        //【必传项】 业务id: 两个字段组合唯一确认开发者身份，平台会分配与之对应的developerId和businessId
        paramsMap.put("businessId","2");
        // The caller receives a mutable map and must add biz and then sign before posting.
        return paramsMap;
    }

    /**
     * 模拟 配送单抢单 系统调用
     * @param delivery_id
     * @param mt_peisong_id
     * @param test_url
     * @return String
     */
    @GetMapping("/test/orderArrange")
    public String orderArrang(@RequestParam String delivery_id, @RequestParam String mt_peisong_id, @RequestParam String test_url){
        // The address is checked before any parameter is built or signed. A rejected address
        // therefore costs no signing work and makes no network call; the request fails with
        // IllegalArgumentException instead.
        if (!isPeisongTestUrl(test_url)) {
            throw new IllegalArgumentException("test_url 不是美团配送测试地址");
        }
        //系统级参数
        Map<String,String> paramsMap = getSysParamMap();
        Map<String, String> bizMap = new HashMap<>();
        // Both values stay strings, so biz holds them as JSON strings, e.g. delivery_id=7 is
        // serialized as "7".
        bizMap.put("delivery_id",delivery_id);
        bizMap.put("mt_peisong_id",mt_peisong_id);
        //业务级参数
        paramsMap.put("biz", JSON.toJSONString(bizMap));

        // 获取sign
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        // biz is already in the map at this point, so the signature covers it. The signature
        // itself is computed before the sign key exists, so it is never part of its own input.
        MtServiceApiImpl.checkSign(sign);
        // 将 sign 加入请求参数
        paramsMap.put("sign", sign);
        log.info("美团配送订单状态查询接口入参:{}", paramsMap);
        // Any failure of the post, checked or unchecked, is logged by its message and replaced
        // with a RuntimeException carrying a fixed text, so callers never see the original
        // exception type.
        try{
            //请求地址 测试地址
            String post = HttpClient.post(test_url, paramsMap);
            return post;
        }catch (Exception e){
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
    }

    /**
     * 模拟商家状态变更通知
     * @param shop_id
     * @param status
     * @return String
     */
    @GetMapping("/test/shop_state_callback")
    public String testShopStateCallback(@RequestParam String shop_id, @RequestParam Integer status){
        //系统级参数
        Map<String,String> paramsMap = getSysParamMap();
        // This endpoint skips the address check used in orderArrang because it posts to a fixed
        // test path.
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("shop_id",shop_id);
        // The Integer becomes its decimal text, so status=5 is placed in biz as "5".
        bizMap.put("status",status+"");
        //业务级参数
        paramsMap.put("biz", JSON.toJSONString(bizMap));

        // 获取sign
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        // The signing order matches orderArrang: biz is added first, then the signature is
        // computed, checked and appended.
        MtServiceApiImpl.checkSign(sign);
        // 将 sign 加入请求参数
        paramsMap.put("sign", sign);
        log.info("美团配送订单状态查询接口入参:{}", paramsMap);
        try{
            //请求地址 测试地址
            String post = HttpClient.post("https://api-open-cater.meituan.com/peisong/test/shopStatusCallback", paramsMap);
            return post;
        }catch (Exception e){
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
    }

    /**
     * 模拟商家配送范围的范围变更通知
     * @param shop_id
     * @param delivery_service_code
     * @return String
     */
    @GetMapping("/test/shop_area_callback")
    public String testShopAreaCallback(@RequestParam String shop_id, @RequestParam Integer delivery_service_code){
        //系统级参数
        Map<String,String> paramsMap = getSysParamMap();
        // This map is built the same way as in the status callback but under a different business
        // key.
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("shop_id",shop_id);
        // delivery_service_code is converted to text the same way as status, so 12 becomes "12".
        bizMap.put("delivery_service_code",delivery_service_code+"");
        //业务级参数
        paramsMap.put("biz", JSON.toJSONString(bizMap));

        // 获取sign
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        MtServiceApiImpl.checkSign(sign);
        // 将 sign 加入请求参数
        paramsMap.put("sign", sign);
        log.info("美团配送订单状态查询接口入参:{}", paramsMap);
        try{
            //请求地址 测试地址
            String post = HttpClient.post("https://api-open-cater.meituan.com/peisong/test/shop/area/callback", paramsMap);
            return post;
        }catch (Exception e){
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
    }

    /**
     * 模拟商家配送风险等级变更通知
     * @param shop_id
     * @return String
     */
    @GetMapping("/test/shop_risk_callback")
    public String testShopRiskCallback(@RequestParam String shop_id){
        //系统级参数
        Map<String,String> paramsMap = getSysParamMap();
        // For the risk-level callback, biz carries only shop_id.
        Map<String, String> bizMap = new HashMap<>();
        bizMap.put("shop_id",shop_id);
        //业务级参数
        paramsMap.put("biz", JSON.toJSONString(bizMap));

        // 获取sign
        String sign = SignUtil.getSign(Config.SIGN_KEY, paramsMap);
        // The signature is computed over the system parameters plus this one-field biz.
        MtServiceApiImpl.checkSign(sign);
        // 将 sign 加入请求参数
        paramsMap.put("sign", sign);
        log.info("美团配送订单状态查询接口入参:{}", paramsMap);
        try{
            //请求地址 测试地址
            String post = HttpClient.post("https://api-open-cater.meituan.com/peisong/test/shop/deliveryRiskLevel/callback", paramsMap);
            return post;
        }catch (Exception e){
            log.error(e.getMessage());
            throw new RuntimeException("网络请求异常！");
        }
    }
    /**
     * This is the only constructor, so Spring injects the MtServiceApi bean through it.
     */
    public MtOrderController(final MtServiceApi mtServiceApiImpl) {
        this.mtServiceApiImpl = mtServiceApiImpl;
    }

    private static boolean isPeisongTestUrl(String url) {
        try {
            // normalize() removes dot segments before the path is checked, so "/peisong/test/../x"
            // becomes "/peisong/x" and fails the prefix test.
            URI uri = new URI(url).normalize();
            // The address is accepted only if all of the following hold. The scheme must be https
            // and the host must be the expected one, both compared without case. It must have no
            // user info and no explicit port, since getPort returns -1 only when none is written.
            // Its path must lie under /peisong/test/.
            return "https".equalsIgnoreCase(uri.getScheme())
                    && "api-open-cater.meituan.com".equalsIgnoreCase(uri.getHost())
                    && uri.getRawUserInfo() == null
                    && uri.getPort() == -1
                    && uri.getPath() != null
                    && uri.getPath().startsWith("/peisong/test/");
        } catch (URISyntaxException | NullPointerException e) {
            // A malformed string throws URISyntaxException and a null one throws
            // NullPointerException; either way the address is treated as not a test address.
            return false;
        }
    }
}
