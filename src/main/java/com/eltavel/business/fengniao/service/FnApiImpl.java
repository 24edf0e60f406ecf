/*
 * Wraps a set of remote order and store endpoints behind the FnApi interface. Each public method
 * copies its request object's fields into a map under snake_case keys and passes the map to
 * buildParam. It then logs the result with the access token masked, sends it with WebUtils.call
 * and parses the returned text with FnBaseResp.jsonStrToObj. buildParam is the shared step that
 * attaches the credentials and the signature. It reads the merchant's channel settings from
 * RequestHolder, so every call must run where RequestHolder can supply a MerchantThirdChannel for
 * the feng_niao channel. The injected FnOauthClientService, which supplies the cached access
 * token, is the only state the class keeps.
 */
package com.eltavel.business.fengniao.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.fengniao.entity.base.FnBaseResp;
import com.eltavel.business.fengniao.entity.order.AddTipReq;
import com.eltavel.business.fengniao.entity.order.AddTipRes;
import com.eltavel.business.fengniao.entity.order.CancelOrderReq;
import com.eltavel.business.fengniao.entity.order.CancelOrderRes;
import com.eltavel.business.fengniao.entity.order.CancelReasonListReq;
import com.eltavel.business.fengniao.entity.order.CancelReasonListRes;
import com.eltavel.business.fengniao.entity.order.ChainstoreRangeReq;
import com.eltavel.business.fengniao.entity.order.ChainstoreRangeRes;
import com.eltavel.business.fengniao.entity.order.ClaimOrderReq;
import com.eltavel.business.fengniao.entity.order.ClaimOrderRes;
import com.eltavel.business.fengniao.entity.order.ComplaintOrderReq;
import com.eltavel.business.fengniao.entity.order.ComplaintOrderRes;
import com.eltavel.business.fengniao.entity.order.CreateOrderReq;
import com.eltavel.business.fengniao.entity.order.CreateOrderRes;
import com.eltavel.business.fengniao.entity.order.GetAmountRes;
import com.eltavel.business.fengniao.entity.order.GetKnightInfoReq;
import com.eltavel.business.fengniao.entity.order.GetKnightInfoRes;
import com.eltavel.business.fengniao.entity.order.GetOrderDetailReq;
import com.eltavel.business.fengniao.entity.order.GetOrderDetailRes;
import com.eltavel.business.fengniao.entity.order.PreCancelOrderReq;
import com.eltavel.business.fengniao.entity.order.PreCancelOrderRes;
import com.eltavel.business.fengniao.entity.order.PreCreateOrderReq;
import com.eltavel.business.fengniao.entity.order.PreCreateOrderRes;
import com.eltavel.business.fengniao.entity.shop.ChainstoreCreateReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreCreateRes;
import com.eltavel.business.fengniao.entity.shop.ChainstoreQueryListReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreQueryListRes;
import com.eltavel.business.fengniao.entity.shop.ChainstoreUpdateReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreUpdateRes;
import com.eltavel.business.fengniao.entity.shop.QueryChainStoreReq;
import com.eltavel.business.fengniao.entity.shop.ShopInfo;
import com.eltavel.business.fengniao.entity.shop.UploadImgReq;
import com.eltavel.business.fengniao.entity.shop.UploadImgRes;
import com.eltavel.business.fengniao.utils.SignatureUtil;
import com.eltavel.business.fengniao.utils.WebUtils;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.util.RequestHolder;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose only dependency arrives through the Lombok-generated constructor, with Slf4j
 * supplying the static log field used by every endpoint method. No method writes to a field, so
 * concurrent calls share nothing but the injected service.
 */
@Service
@Slf4j
@AllArgsConstructor
public class FnApiImpl implements FnApi {

    /**
     * Source of the access token placed into every payload. buildParam looks the token up by the
     * third-party merchant id on each call instead of holding it in this class.
     */
    private final FnOauthClientService fnOauthClientService;

    /**
     * Turns business parameters into the signed envelope each endpoint receives: a fixed version,
     * app id, merchant id, access token, a millisecond timestamp, the parameters serialized to one
     * JSON string under business_data, and a signature. The caller's map is only serialized, never
     * modified. Example: getAmount passes an empty map, so business_data is the text {} and the
     * signature is computed over that same {}.
     */
    public Map<String, Object> buildParam(Map<String, Object> params) {
        // Captured once so that the payload and the signature input hold the same instant. Two
        // separate readings could differ by a millisecond, and the signature would then not
        // describe the timestamp that is sent.
        long timestamp = System.currentTimeMillis();
        // Channel settings come from the current request context, keyed by the enum constant's
        // name. If getMtc returns null, the next line dereferences it and a NullPointerException
        // ends the call before anything is sent.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.feng_niao.name());
        String appId = mtc.getAppId();
        String secret = mtc.getAppSecret();
        String merchantId = mtc.getThirdMerchantId();
        // Read from the service's cache for this merchant on every call, so a refreshed token is
        // picked up without restarting. The same string goes into both the payload and the
        // signature input.
        String accessToken = fnOauthClientService.getAccessTokenFromCache(merchantId);

        /*
         * 封装请求参数
         */
        Map<String, Object> requestPayload = new HashMap<>(8);
        // These envelope keys sit beside business_data rather than inside it. The endpoint methods
        // put their own fields only into params, so all of those fields travel together as one
        // JSON string.
        requestPayload.put("version", "1.0");
        requestPayload.put("app_id", appId);
        requestPayload.put("merchant_id", merchantId);
        requestPayload.put("access_token", accessToken);
        requestPayload.put("timestamp", timestamp);
        // Serialized again two lines below for the signature. Both serializations must yield the
        // same text, because the payload carries this copy while the signature is computed from
        // the other. params must therefore not change between the two lines.
        requestPayload.put("business_data", JSON.toJSONString(params));
        // Receives the timestamp as the decimal string of the same long stored above, together
        // with the business JSON, and returns the string that genSignature signs.
        String sortedParamsStr = SignatureUtil.sortApiParams(appId, merchantId, String.valueOf(timestamp), accessToken, JSON.toJSONString(params));
        // The app secret is used only as the signing key here and is never put into the payload.
        String signature = SignatureUtil.genSignature(secret, sortedParamsStr);
        // Added last, after the signature has been computed from explicit arguments, so the
        // signature never forms part of its own input.
        requestPayload.put("signature", signature);
        return requestPayload;
    }

    /**
     * 日志用副本，隐藏 access_token
     */
    private static Map<String, Object> masked(Map<String, Object> payload) {
        // Shallow copy in which only the top-level access_token entry is replaced. The map
        // returned by buildParam keeps the real token for sending, while the logged copy shows
        // ***. business_data, the signature and every other entry appear in the log unchanged.
        Map<String, Object> copy = new HashMap<>(payload);
        copy.put("access_token", "***");
        return copy;
    }

    /**
     * Sends the chain store id, the outer shop code and the basic goods id. A null from any getter
     * is still put into the map, since HashMap accepts null values.
     */
    @Override
    public FnBaseResp<ChainstoreRangeRes> chainstoreRange(ChainstoreRangeReq chainstoreRangeReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("chain_store_id", chainstoreRangeReq.getChainStoreId());
        params.put("out_shop_code", chainstoreRangeReq.getOutShopCode());
        params.put("basic_goods_id", chainstoreRangeReq.getBasicGoodsId());
        Map<String, Object> buildParam = buildParam(params);
        // Only the masked copy reaches the log; buildParam itself, with the real token, is what
        // goes to WebUtils.call on the next line.
        log.info("蜂鸟查询配送范围 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/chainstoreRange", buildParam);
        // The raw response text is logged before parsing, so it is recorded even if jsonStrToObj
        // then throws.
        log.info("蜂鸟查询配送范围 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Sends 22 order fields taken unchanged from the request. goods_item_list is put as the
     * request's own object, so it becomes nested JSON inside the business_data string instead of a
     * separately encoded string. The capacity of 32 is only a sizing hint for the map.
     */
    @Override
    public FnBaseResp<PreCreateOrderRes> preCreateOrder(PreCreateOrderReq preCreateOrderReq) {
        Map<String, Object> params = new HashMap<>(32);
        params.put("partner_order_code", preCreateOrderReq.getPartnerOrderCode());
        params.put("out_shop_code", preCreateOrderReq.getOutShopCode());
        params.put("chain_store_id", preCreateOrderReq.getChainStoreId());
        params.put("order_source", preCreateOrderReq.getOrderSource());
        params.put("service_goods_id", preCreateOrderReq.getServiceGoodsId());
        params.put("base_goods_id", preCreateOrderReq.getBaseGoodsId());
        params.put("order_type", preCreateOrderReq.getOrderType());
        params.put("require_receive_time", preCreateOrderReq.getRequireReceiveTime());
        params.put("order_add_time", preCreateOrderReq.getOrderAddTime());
        params.put("use_coupon", preCreateOrderReq.getUseCoupon());
        params.put("expect_fetch_time", preCreateOrderReq.getExpectFetchTime());
        params.put("transport_address", preCreateOrderReq.getTransportAddress());
        params.put("position_source", preCreateOrderReq.getPositionSource());
        params.put("receiver_address", preCreateOrderReq.getReceiverAddress());
        params.put("receiver_longitude", preCreateOrderReq.getReceiverLongitude());
        params.put("receiver_latitude", preCreateOrderReq.getReceiverLatitude());
        params.put("goods_total_amount_cent", preCreateOrderReq.getGoodsTotalAmountCent());
        params.put("goods_actual_amount_cent", preCreateOrderReq.getGoodsActualAmountCent());
        params.put("order_tip_amount_cent", preCreateOrderReq.getOrderTipAmountCent());
        params.put("goods_weight", preCreateOrderReq.getGoodsWeight());
        params.put("goods_count", preCreateOrderReq.getGoodsCount());
        params.put("goods_item_list", preCreateOrderReq.getGoodsItemList());
        Map<String, Object> buildParam = buildParam(params);
        log.info("蜂鸟预下单接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/preCreateOrder", buildParam);
        log.info("蜂鸟预下单接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Sends every key that preCreateOrder sends plus 13 more, 35 in all. The extras are serial and
     * source order ids, receiver name and phones, extension number, remark,
     * pre_create_order_t_index_id, warehouse, actual delivery amount, and the write-off, cancel
     * and fetch codes. All values are copied from CreateOrderReq as they are.
     */
    @Override
    public FnBaseResp<CreateOrderRes> createOrder(CreateOrderReq createOrderReq) {
        Map<String, Object> params = new HashMap<>(32);
        params.put("partner_order_code", createOrderReq.getPartnerOrderCode());
        params.put("out_shop_code", createOrderReq.getOutShopCode());
        params.put("chain_store_id", createOrderReq.getChainStoreId());
        params.put("order_source", createOrderReq.getOrderSource());
        params.put("service_goods_id", createOrderReq.getServiceGoodsId());
        params.put("base_goods_id", createOrderReq.getBaseGoodsId());
        params.put("order_type", createOrderReq.getOrderType());
        params.put("require_receive_time", createOrderReq.getRequireReceiveTime());
        params.put("order_add_time", createOrderReq.getOrderAddTime());
        params.put("use_coupon", createOrderReq.getUseCoupon());
        params.put("expect_fetch_time", createOrderReq.getExpectFetchTime());
        params.put("transport_address", createOrderReq.getTransportAddress());
        params.put("position_source", createOrderReq.getPositionSource());
        params.put("receiver_address", createOrderReq.getReceiverAddress());
        params.put("receiver_longitude", createOrderReq.getReceiverLongitude());
        params.put("receiver_latitude", createOrderReq.getReceiverLatitude());
        params.put("goods_total_amount_cent", createOrderReq.getGoodsTotalAmountCent());
        params.put("goods_actual_amount_cent", createOrderReq.getGoodsActualAmountCent());
        params.put("order_tip_amount_cent", createOrderReq.getOrderTipAmountCent());
        params.put("goods_weight", createOrderReq.getGoodsWeight());
        params.put("goods_count", createOrderReq.getGoodsCount());
        params.put("goods_item_list", createOrderReq.getGoodsItemList());
        params.put("serial_number", createOrderReq.getSerialNumber());
        params.put("order_source_order_id", createOrderReq.getOrderSourceOrderId());
        params.put("receiver_name", createOrderReq.getReceiverName());
        params.put("receiver_primary_phone", createOrderReq.getReceiverPrimaryPhone());
        params.put("receiver_second_phone", createOrderReq.getReceiverSecondPhone());
        params.put("customer_ext_tel", createOrderReq.getCustomerExtTel());
        params.put("order_remark", createOrderReq.getOrderRemark());
        params.put("pre_create_order_t_index_id", createOrderReq.getPreCreateOrderTIndexId());
        params.put("warehouse_id", createOrderReq.getWarehouseId());
        params.put("actual_delivery_amount_cent", createOrderReq.getActualDeliveryAmountCent());
        params.put("write_off_code", createOrderReq.getWriteOffCode());
        params.put("cancel_code", createOrderReq.getCancelCode());
        params.put("fetch_code", createOrderReq.getFetchCode());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 蜂鸟创建订单接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/createOrder", buildParam);
        log.info(" 蜂鸟创建订单接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Takes no request object. The empty map still goes through buildParam, so this call carries
     * the same token, timestamp and signature as every other, with business_data set to {}.
     */
    @Override
    public FnBaseResp<GetAmountRes> getAmount() {
        Map<String, Object> params = new HashMap<>(8);
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 查询余额接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/getAmount", buildParam);
        log.info(" 查询余额接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Sends both order_id and partner_order_code exactly as the request holds them. Which one is
     * filled is left to the caller, and either may be null.
     */
    @Override
    public FnBaseResp<GetOrderDetailRes> getOrderDetail(GetOrderDetailReq getOrderDetailReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", getOrderDetailReq.getOrderId());
        params.put("partner_order_code", getOrderDetailReq.getPartnerOrderCode());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 查询余额接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/getOrderDetail", buildParam);
        log.info(" 查询余额接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Uses the same identifier pair as getOrderDetail; only the endpoint and the parsed response
     * type GetKnightInfoRes differ.
     */
    @Override
    public FnBaseResp<GetKnightInfoRes> getKnightInfo(GetKnightInfoReq knightInfoReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", knightInfoReq.getOrderId());
        params.put("partner_order_code", knightInfoReq.getPartnerOrderCode());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 查询骑手信息接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/getKnightInfo", buildParam);
        log.info(" 查询骑手信息接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Besides the two order identifiers, sends add_tip_amount_cent and third_index_id taken
     * straight from AddTipReq. No sign or range check is applied to the amount here.
     */
    @Override
    public FnBaseResp<AddTipRes> addTip(AddTipReq addTipReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", addTipReq.getOrderId());
        params.put("partner_order_code", addTipReq.getPartnerOrderCode());
        params.put("add_tip_amount_cent", addTipReq.getAddTipAmountCent());
        params.put("third_index_id", addTipReq.getThirdIndexId());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 加小费接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/addTip", buildParam);
        log.info(" 加小费接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Sends the same order identifier pair as the detail query, and the response text is parsed
     * into CancelReasonListRes.
     */
    @Override
    public FnBaseResp<CancelReasonListRes> getCancelReasonList(CancelReasonListReq cancelReasonListReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", cancelReasonListReq.getOrderId());
        params.put("partner_order_code", cancelReasonListReq.getPartnerOrderCode());
        Map<String, Object> buildParam = buildParam(params);
        log.info("加小费接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/getCancelReasonList", buildParam);
        log.info("加小费接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }



    /**
     * Sends the identifier pair plus order_cancel_code. cancelOrder sends these same three keys
     * and three more, so both requests can be built from the same code value.
     */
    @Override
    public FnBaseResp<PreCancelOrderRes> preCancelOrder(PreCancelOrderReq preCancelOrderReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", preCancelOrderReq.getOrderId());
        params.put("partner_order_code", preCancelOrderReq.getPartnerOrderCode());
        params.put("order_cancel_code", preCancelOrderReq.getOrderCancelCode());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 预取消订单接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/preCancelOrder", buildParam);
        log.info(" 预取消订单接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Adds actual_cancel_cost_cent, order_cancel_other_reason and order_cancel_role to the keys
     * used by preCancelOrder. Nothing in this class calls preCancelOrder first, so any required
     * order of calls rests with the caller.
     */
    @Override
    public FnBaseResp<CancelOrderRes> cancelOrder(CancelOrderReq cancelOrderReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", cancelOrderReq.getOrderId());
        params.put("partner_order_code", cancelOrderReq.getPartnerOrderCode());
        params.put("order_cancel_code", cancelOrderReq.getOrderCancelCode());
        params.put("actual_cancel_cost_cent", cancelOrderReq.getActualCancelCostCent());
        params.put("order_cancel_other_reason", cancelOrderReq.getOrderCancelOtherReason());
        params.put("order_cancel_role", cancelOrderReq.getOrderCancelRole());
        Map<String, Object> buildParam = buildParam(params);
        log.info("正式取消订单接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/cancelOrder", buildParam);
        log.info("正式取消订单接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Sends a complaint code and its description alongside the order identifier pair.
     */
    @Override
    public FnBaseResp<ComplaintOrderRes> complaintOrder(ComplaintOrderReq complaintOrderReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", complaintOrderReq.getOrderId());
        params.put("partner_order_code", complaintOrderReq.getPartnerOrderCode());
        params.put("order_complaint_code", complaintOrderReq.getOrderComplaintCode());
        params.put("order_complaint_desc", complaintOrderReq.getOrderComplaintDesc());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 投诉订单接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/complaintOrder", buildParam);
        log.info("投诉订单接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Sends a claim code, description and price under a _cent key, plus the claimed SKUs.
     */
    @Override
    public FnBaseResp<ClaimOrderRes> claimOrder(ClaimOrderReq claimOrderReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("order_id", claimOrderReq.getOrderId());
        params.put("partner_order_code", claimOrderReq.getPartnerOrderCode());
        params.put("order_claim_code", claimOrderReq.getOrderClaimCode());
        params.put("order_claim_desc", claimOrderReq.getOrderClaimDesc());
        params.put("order_claim_price_cent", claimOrderReq.getOrderClaimPriceCent());
        // Serialized to a JSON string here, so inside business_data it appears as an escaped
        // string value rather than as nested JSON. goods_item_list in the order calls, by
        // contrast, is put as an object.
        params.put("order_claim_sku", JSON.toJSONString(claimOrderReq.getOrderClaimSku()));
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 索赔订单接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/claimOrder", buildParam);
        log.info(" 索赔订单接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Puts the file content and type into params like any other field. The file therefore ends up
     * inside the business_data string and is also part of the signed input.
     */
    @Override
    public FnBaseResp<UploadImgRes> uploadImg(UploadImgReq uploadImgReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("file_binary", uploadImgReq.getFileBinary());
        params.put("file_type", uploadImgReq.getFileType());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 图片上传接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/newUploadFile", buildParam);
        log.info(" 图片上传接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * The merchant_id from QueryChainStoreReq goes inside business_data, separate from the
     * top-level merchant_id that buildParam takes from the channel settings. The two are never
     * compared here.
     */
    @Override
    public FnBaseResp<ShopInfo> getShop(QueryChainStoreReq queryChainStoreReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("chain_store_id", queryChainStoreReq.getChainStoreId());
        params.put("merchant_id", queryChainStoreReq.getMerchantId());
        params.put("out_shop_code", queryChainStoreReq.getOutShopCode());
        Map<String, Object> buildParam = buildParam(params);
        log.info(" 预取消订单接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/chainstoreQuery", buildParam);
        log.info(" 预取消订单接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Requests one page of stores using page_no and page_size exactly as given. No default or
     * bound is applied in this method.
     */
    @Override
    public FnBaseResp<ChainstoreQueryListRes> chainstoreQueryList(ChainstoreQueryListReq chainstoreQueryListReq) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("merchant_id", chainstoreQueryListReq.getMerchantId());
        params.put("page_no", chainstoreQueryListReq.getPageNo());
        params.put("page_size", chainstoreQueryListReq.getPageSize());
        Map<String, Object> buildParam = buildParam(params);
        log.info("门店列表查询接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/chainstoreQueryList", buildParam);
        log.info("门店列表查询接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }

    /**
     * Sends 25 store fields: shop names and type, contact phone, address with longitude, latitude
     * and position_source, the outer shop code, category, owner identity, credit code, the licence
     * and ID picture hashes, and the settlement model and account. Each picture field carries
     * whatever hash value the request holds, not image data.
     */
    @Override
    public FnBaseResp<ChainstoreCreateRes> createChainstore(ChainstoreCreateReq chainstoreCreateReq) {
        Map<String, Object> params = new HashMap<>(32);
        params.put("head_shop_name", chainstoreCreateReq.getHeadShopName());
        params.put("branch_shop_name", chainstoreCreateReq.getBranchShopName());
        params.put("chainstore_type", chainstoreCreateReq.getChainStoreType());
        params.put("contact_phone", chainstoreCreateReq.getContactPhone());
        params.put("address", chainstoreCreateReq.getAddress());
        params.put("longitude", chainstoreCreateReq.getLongitude());
        params.put("latitude", chainstoreCreateReq.getLatitude());
        params.put("position_source", chainstoreCreateReq.getPositionSource());
        params.put("out_shop_code", chainstoreCreateReq.getOutShopCode());
        params.put("category_id", chainstoreCreateReq.getCategoryId());
        params.put("owner_name", chainstoreCreateReq.getOwnerName());
        params.put("owner_id_num", chainstoreCreateReq.getOwnerIdNum());
        params.put("handheld_licence_pic_hash", chainstoreCreateReq.getHandheldLicencePicHash());
        params.put("owner_id_pic_front_hash", chainstoreCreateReq.getOwnerIdPicFrontHash());
        params.put("owner_id_pic_back_hash", chainstoreCreateReq.getOwnerIdPicBackHash());
        params.put("credit_code", chainstoreCreateReq.getCreditCode());
        params.put("business_licence_pic_hash", chainstoreCreateReq.getBusinessLicencePicHash());
        params.put("food_license_pic_hash", chainstoreCreateReq.getFoodLicensePicHash());
        params.put("second_medical_equipment_license_pic_hash", chainstoreCreateReq.getSecondMedicalEquipmentLicensePicHash());
        params.put("medical_institution_license_pic_hash", chainstoreCreateReq.getMedicalInstitutionLicensePicHash());
        params.put("medical_equipment_license_pic_hash", chainstoreCreateReq.getMedicalEquipmentLicensePicHash());
        params.put("medicine_license_pic_hash", chainstoreCreateReq.getMedicineLicensePicHash());
        params.put("tabacoo_license_pic_hash", chainstoreCreateReq.getTabacooLicensePicHash());
        params.put("settlement_model", chainstoreCreateReq.getSettlementModel());
        params.put("settlement_account_id", chainstoreCreateReq.getSettlementAccountId());
        Map<String, Object> buildParam = buildParam(params);
        log.info("创建门店接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/chainstoreCreate", buildParam);
        log.info("创建门店接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }


    /**
     * Sends the same store fields as createChainstore, minus settlement_model and
     * settlement_account_id, plus chain_store_id to name the store, 24 keys in all. Settlement
     * settings therefore cannot be changed through this method.
     */
    @Override
    public FnBaseResp<ChainstoreUpdateRes> updateChainstore(ChainstoreUpdateReq chainstoreUpdateReq) {
        Map<String, Object> params = new HashMap<>(32);
        params.put("chain_store_id", chainstoreUpdateReq.getChainStoreId());
        params.put("head_shop_name", chainstoreUpdateReq.getHeadShopName());
        params.put("branch_shop_name", chainstoreUpdateReq.getBranchShopName());
        params.put("chainstore_type", chainstoreUpdateReq.getChainStoreType());
        params.put("contact_phone", chainstoreUpdateReq.getContactPhone());
        params.put("address", chainstoreUpdateReq.getAddress());
        params.put("longitude", chainstoreUpdateReq.getLongitude());
        params.put("latitude", chainstoreUpdateReq.getLatitude());
        params.put("position_source", chainstoreUpdateReq.getPositionSource());
        params.put("out_shop_code", chainstoreUpdateReq.getOutShopCode());
        params.put("category_id", chainstoreUpdateReq.getCategoryId());
        params.put("owner_name", chainstoreUpdateReq.getOwnerName());
        params.put("owner_id_num", chainstoreUpdateReq.getOwnerIdNum());
        params.put("handheld_licence_pic_hash", chainstoreUpdateReq.getHandheldLicencePicHash());
        params.put("owner_id_pic_front_hash", chainstoreUpdateReq.getOwnerIdPicFrontHash());
        params.put("owner_id_pic_back_hash", chainstoreUpdateReq.getOwnerIdPicBackHash());
        params.put("credit_code", chainstoreUpdateReq.getCreditCode());
        params.put("business_licence_pic_hash", chainstoreUpdateReq.getBusinessLicencePicHash());
        params.put("food_license_pic_hash", chainstoreUpdateReq.getFoodLicensePicHash());
        params.put("second_medical_equipment_license_pic_hash", chainstoreUpdateReq.getSecondMedicalEquipmentLicensePicHash());
        params.put("medical_institution_license_pic_hash", chainstoreUpdateReq.getMedicalInstitutionLicensePicHash());
        params.put("medical_equipment_license_pic_hash", chainstoreUpdateReq.getMedicalEquipmentLicensePicHash());
        params.put("medicine_license_pic_hash", chainstoreUpdateReq.getMedicineLicensePicHash());
        params.put("tabacoo_license_pic_hash", chainstoreUpdateReq.getTabacooLicensePicHash());
        Map<String, Object> buildParam = buildParam(params);
        log.info("修改门店接口接口 api 访问 入参:{}", masked(buildParam));
        String call = WebUtils.call("https://exam-anubis.ele.me/anubis-webapi/v3/invoke/chainstoreUpdate", buildParam);
        log.info("修改门店接口接口 api 访问 返回:{}", call);
        return FnBaseResp.jsonStrToObj(call);
    }
}
