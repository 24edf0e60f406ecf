/*
 * Implements UUOrderApi as a Spring service that calls the UU delivery HTTP endpoints. Each remote
 * call takes the same path: getBaseDictionary seeds a Dictionary with a fresh nonce, a timestamp
 * and the openid and appid from the merchant's uu channel record, and the method then adds its own
 * fields. A sign entry computed from that dictionary is appended last, the form is posted to the
 * configured host plus a /v2_0 path, and fastjson parses the reply text into the response class.
 * The only instance state is the injected configuration, while credentials are looked up again on
 * every call through RequestHolder.
 */
package com.eltavel.business.uu.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.uu.constants.UUerrorCode;
import com.eltavel.business.uu.model.Dictionary;
import com.eltavel.business.uu.req.GetBalanceDetailReq;
import com.eltavel.business.uu.req.GetGoodsWeightListReq;
import com.eltavel.business.uu.req.GetOrderDetailReq;
import com.eltavel.business.uu.req.GetShopListReq;
import com.eltavel.business.uu.req.UUAddOrderReq;
import com.eltavel.business.uu.req.UUBaseReq;
import com.eltavel.business.uu.req.UUCancelOrderReq;
import com.eltavel.business.uu.req.UUGetOpenidReq;
import com.eltavel.business.uu.req.UUOrderPriceReq;
import com.eltavel.business.uu.req.UUPayonlinefeeReq;
import com.eltavel.business.uu.resp.AddOrderResp;
import com.eltavel.business.uu.resp.CancelOrderResp;
import com.eltavel.business.uu.resp.GetBalanceDetailResp;
import com.eltavel.business.uu.resp.GetCityListResp;
import com.eltavel.business.uu.resp.GetGoodsWeightListResp;
import com.eltavel.business.uu.resp.GetOrderDetailResp;
import com.eltavel.business.uu.resp.GetOrderPriceResp;
import com.eltavel.business.uu.resp.GetShopListResp;
import com.eltavel.business.uu.resp.UUBaseResp;
import com.eltavel.business.uu.resp.UUGetOpenidResp;
import com.eltavel.business.uu.util.UUCommonFun;
import com.eltavel.business.uu.util.UUHttpRequestHelper;
import com.eltavel.config.LogisticsApiConfig;
import com.eltavel.util.GPSUtil;
import com.eltavel.util.RequestHolder;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class UUOrderApiImpl implements UUOrderApi {

    /**
     * Supplies the UU host that every endpoint path is appended to, and the callback URL sent with
     * new orders; it is set once through the constructor.
     */
    private final LogisticsApiConfig logisticsApiConfig;


    /**
     * Builds the fields common to every request, with a new nonce and timestamp each time, so no
     * dictionary may be reused between calls. The channel record is fetched by the uu channel name
     * on each call; if that lookup yields null, the getThirdMerchantId call throws
     * NullPointerException before any request is sent.
     */
    private Dictionary<String, String> getBaseDictionary() {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.uu.name());
        Dictionary<String, String> dictionary = new Dictionary<>();
        dictionary.Add("nonce_str", UUCommonFun.NewGuid());
        dictionary.Add("timestamp", UUCommonFun.getTimeStamp());
        dictionary.Add("openid", mtc.getThirdMerchantId());
        dictionary.Add("appid", mtc.getAppId());
        return dictionary;
    }

    /**
     * Copies every readable bean property into result as a string, using JavaBeans introspection.
     * The "class" entry that getClass contributes is skipped, and null values become the text
     * "null" through String.valueOf. Any exception is logged and swallowed, so properties copied
     * before the failure stay in result and the rest are missing.
     */
    public void backupProp(Dictionary<String, String> result, Object bean) {
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
            PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
            for (PropertyDescriptor des : descriptors) {
                String fieldName = des.getName();
                // A property that has only a setter has no read method, so the invoke on the next
                // line throws; the catch below then ends the whole copy.
                Method getter = des.getReadMethod();
                Object fieldValue = getter.invoke(bean);
                if (!fieldName.equalsIgnoreCase("class")) {
                    result.Add(fieldName, String.valueOf(fieldValue));
                }
            }
        } catch (Exception e) {
            log.error("属性拷贝异常:{}", e.getMessage());
        }
    }

    /**
     * The request argument is never read, so only the base fields and the sign are sent.
     */
    @Override
    public GetCityListResp getCityList(UUBaseReq uuBaseReq) {
        Dictionary<String, String> dictionary = getBaseDictionary();
        // The sign is computed from the entries present at this moment, which is why it is always
        // the last field added in every method; a field added after this line would not be covered
        // by the signature.
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU城市列表入参：{}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/getcitylist.ashx"), dictionary);
        log.info("UU城市列表返回：{}", data);
        return JSON.parseObject(data, GetCityListResp.class);
    }

    /**
     * 获取订单价格
     */
    @Override
    public GetOrderPriceResp getOrderPrice(UUOrderPriceReq uuprice) {
        log.info("获取订单价格入参：{}", JSON.toJSONString(uuprice));
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("origin_id", uuprice.getOrigin_id());
        dictionary.Add("from_address", uuprice.getFrom_address());
        dictionary.Add("from_usernote", uuprice.getFrom_usernote());
        dictionary.Add("to_address", uuprice.getTo_address());
        dictionary.Add("to_usernote", uuprice.getTo_usernote());
        dictionary.Add("city_name", uuprice.getCity_name());
        dictionary.Add("subscribe_type", String.valueOf(uuprice.getSubscribe_type()));
        dictionary.Add("county_name", uuprice.getCounty_name());
        dictionary.Add("subscribe_time", uuprice.getSubscribe_time());
        dictionary.Add("goods_type", uuprice.getGoods_type());
        dictionary.Add("coupon_id", uuprice.getCoupon_id());
        dictionary.Add("send_type", uuprice.getSend_type());
        // Both coordinate pairs must be numeric strings. A null value makes Double.parseDouble
        // throw NullPointerException, and non-numeric text makes it throw NumberFormatException,
        // in either case before the request is posted. Each pair is passed latitude first, and
        // element 0 of the returned array is sent as latitude and element 1 as longitude.
        double[] bd09To = GPSUtil.gcj02_To_Bd09(Double.parseDouble(uuprice.getTo_lat()), Double.parseDouble(uuprice.getTo_lng()));
        dictionary.Add("to_lat", String.valueOf(bd09To[0]));
        dictionary.Add("to_lng", String.valueOf(bd09To[1]));
        double[] bd09From = GPSUtil.gcj02_To_Bd09(Double.parseDouble(uuprice.getFrom_lat()), Double.parseDouble(uuprice.getFrom_lng()));
        dictionary.Add("from_lat", String.valueOf(bd09From[0]));
        dictionary.Add("from_lng", String.valueOf(bd09From[1]));
        dictionary.Add("coupon_type", uuprice.getCoupon_type());
        dictionary.Add("goods_weight_code", uuprice.getGoods_weight_code());
        dictionary.Add("shop_id", uuprice.getShop_id());
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU获取订单价格入参：{}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/getorderprice.ashx"), dictionary);
        log.info("UU获取订单价格出参：{}", data);
        return JSON.parseObject(data, GetOrderPriceResp.class);
    }

    /**
     * 发布订单
     */
    @Override
    public AddOrderResp addOrder(UUAddOrderReq UUAddOrderDto) {
        log.info("发布订单入参：UUAddOrderDto = {}", JSON.toJSONString(UUAddOrderDto));
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("price_token", UUAddOrderDto.getPrice_token());
        dictionary.Add("order_price", UUAddOrderDto.getOrder_price());
        dictionary.Add("balance_paymoney", UUAddOrderDto.getBalance_paymoney());
        dictionary.Add("receiver", UUAddOrderDto.getReceiver());
        dictionary.Add("receiver_phone", UUAddOrderDto.getReceiver_phone());
        dictionary.Add("note", UUAddOrderDto.getNote());
        // The callback address always comes from configuration, never from the incoming request,
        // so every order placed through this service reports back to the same URL.
        dictionary.Add("callback_url", logisticsApiConfig.getUu().getCallbackUrl());
        dictionary.Add("push_type", UUAddOrderDto.getPush_type());
        dictionary.Add("special_type", UUAddOrderDto.getSpecial_type());
        dictionary.Add("callme_withtake", UUAddOrderDto.getCallme_withtake());
        dictionary.Add("pubusermobile", UUAddOrderDto.getPubusermobile());
        dictionary.Add("pay_type", UUAddOrderDto.getPay_type());
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU发布订单入参：dictionary = {}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/addorder.ashx"), dictionary);
        log.info("UU发布订单出参：{}", data);
        // Only a reply whose return_code is not "ok" is searched for the error code. When it
        // matches, a response built from the error code's own code and description is returned
        // instead.
        AddOrderResp parsed = JSON.parseObject(data, AddOrderResp.class);
        // A null parse result, such as from an empty reply, skips the check and is returned as is.
        // The error code is matched as plain text anywhere in the raw reply, not against a
        // specific field, so those digits appearing in any part of a failed reply also trigger the
        // substitution.
        if (parsed != null && !"ok".equalsIgnoreCase(parsed.getReturn_code()) && data.contains(UUerrorCode.ONE_ZEROS_NINE.code().toString())) {
            AddOrderResp resp = new AddOrderResp();
            // The code is turned into a string, replacing the reply's own return_code with that
            // numeric text.
            resp.setReturn_code(UUerrorCode.ONE_ZEROS_NINE.code() + "");
            resp.setReturn_msg(UUerrorCode.ONE_ZEROS_NINE.desc());
            return resp;
        }
        return parsed;
    }

    /**
     * 支付在线小费
     */
    @Override
    public UUBaseResp payOnlineFee(UUPayonlinefeeReq payonlinefeeDto) {
        log.info("支付小费接口入参：cancelOrderDto = {}", JSON.toJSONString(payonlinefeeDto));
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("order_code", payonlinefeeDto.getOrder_code());
        dictionary.Add("origin_id", payonlinefeeDto.getOrigin_id());
        // String concatenation turns a null tip into the text "null" instead of failing.
        dictionary.Add("onlinefee", payonlinefeeDto.getOnlinefee() + "");
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU订单支付小费接口入参：param= {}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/payonlinefee.ashx"), dictionary);
        // A null, empty or whitespace-only reply produces a local response with return_code
        // "fail". This is the only method that checks for a blank reply before parsing; the others
        // hand the raw text straight to the parser.
        if (StringUtils.isBlank(data)) {
            UUBaseResp uuBaseResp = new UUBaseResp();
            uuBaseResp.setReturn_msg("UU订单支付小费接口错误！");
            uuBaseResp.setReturn_code("fail");
            return uuBaseResp;
        }
        log.info("UU订单支付小费接口出参：{}", data);
        return JSON.parseObject(data, UUBaseResp.class);
    }

    /**
     * 取消订单
     */
    @Override
    public CancelOrderResp cancelOrder(UUCancelOrderReq cancelOrderDto) {
        log.info("取消订单入参：cancelOrderDto = {}", JSON.toJSONString(cancelOrderDto));
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("order_code", cancelOrderDto.getOrder_code());
        dictionary.Add("origin_id", cancelOrderDto.getOrigin_id());
        dictionary.Add("reason", cancelOrderDto.getReason());
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU取消订单入参：cancelOrderDto={}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/cancelorder.ashx"), dictionary);
        log.info("UU取消订单出参：{}", data);
        return JSON.parseObject(data, CancelOrderResp.class);
    }

    /**
     * 获取余额详情
     */
    @Override
    public GetBalanceDetailResp getBalanceDetail(GetBalanceDetailReq getBalanceDetailRes) {
        // The request object is only logged; no field of it is added to the dictionary.
        log.info("获取余额入参：getBalanceDetailRes = {}", JSON.toJSONString(getBalanceDetailRes));
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU获取余额详情入参：{}", dictionary);
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/getbalancedetail.ashx"), dictionary);
        log.info("UU获取余额详情返回：{}", data);
        return JSON.parseObject(data, GetBalanceDetailResp.class);
    }

    /**
     * 获取订单详情
     */
    @Override
    public GetOrderDetailResp getOrderDetail(GetOrderDetailReq getOrderDetailDto) {
        log.info("订单详情入参：{}", JSON.toJSONString(getOrderDetailDto));
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("order_code", getOrderDetailDto.getOrder_code());
        dictionary.Add("origin_id", getOrderDetailDto.getOrigin_id());
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU获取订单详情入参：{}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/getorderdetail.ashx"), dictionary);
        log.info("UU获取订单详情出参：{}", data);
        return JSON.parseObject(data, GetOrderDetailResp.class);
    }

    /**
     * 获取重量计价信息
     */
    @Override
    public GetGoodsWeightListResp getGoodsWeight(GetGoodsWeightListReq getGoodsWeightListDto) {
        log.info("获取重量计价信息:{}", JSON.toJSONString(getGoodsWeightListDto));
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("city_name", getGoodsWeightListDto.getCity_name());
        dictionary.Add("county_name", getGoodsWeightListDto.getCounty_name());
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU获取重量计价信息入参：{}", JSON.toJSONString(dictionary));
        // The endpoint path is spelled "getgoodsweigthlist"; it must match the remote path
        // exactly, so it should not be respelled.
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/getgoodsweigthlist.ashx"), dictionary);
        log.info("UU获取重量计价信息出参：{}", data);
        return JSON.parseObject(data, GetGoodsWeightListResp.class);
    }

    /**
     * Runs the callback at once on the caller's thread, with no remote call and no signing; any
     * exception the Runnable throws propagates to the caller.
     */
    @Override
    public void orderCallBack(Runnable runnable) {
        runnable.run();
    }

    @Override
    public GetShopListResp getShopList(GetShopListReq getShopListDto) {
        Dictionary<String, String> dictionary = getBaseDictionary();
        // The page index must be non-null, or toString throws NullPointerException before the
        // request is sent.
        dictionary.Add("pageindex", getShopListDto.getPageindex().toString());
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU获取门店列表入参：{}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/getshoplist.ashx"), dictionary);
        log.info("UU获取门店返参：{}", data);
        return JSON.parseObject(data, GetShopListResp.class);
    }

    @Override
    public UUGetOpenidResp getOpenid(UUGetOpenidReq req) {
        // The base fields already carry an openid from the channel record, and this call sends it
        // alongside the mobile number and validation code to the bindusersubmit endpoint.
        Dictionary<String, String> dictionary = getBaseDictionary();
        dictionary.Add("user_mobile", req.getUser_mobile());
        dictionary.Add("validate_code", req.getValidate_code());
        dictionary.Add("city_name", req.getCity_name());
        dictionary.Add("county_name", req.getCounty_name());
        dictionary.Add("reg_ip", req.getReg_ip());
        dictionary.Add("sign", UUCommonFun.createMd5Sign(dictionary));
        log.info("UU 获取openid req={}", JSON.toJSONString(dictionary));
        String data = UUHttpRequestHelper.HttpPost(logisticsApiConfig.getUu().getHost().concat("/v2_0/bindusersubmit.ashx"), dictionary);
        log.info("UU获取openid response={}", data);
        return JSON.parseObject(data, UUGetOpenidResp.class);
    }


    /**
     * This is the only constructor, so Spring supplies the LogisticsApiConfig bean through it when
     * it creates the service.
     */
    public UUOrderApiImpl(LogisticsApiConfig logisticsApiConfig) {
        this.logisticsApiConfig = logisticsApiConfig;
    }

}
