/*
 * Exercises the Fengniao token cache in Redis and the /fengniao pass-through endpoints against the
 * Fengniao test double, using helpers inherited from FengniaoTestSupport. tokenRules checks the
 * keys and expirations that one token exchange leaves under "fengniao:<merchant>_AccessToken" and
 * "fengniao:<merchant>_Token", then checks that a repeated exchange fails and that a merchant with
 * no cached token fails. chainstores and orders first set credentials and call token(), since
 * tokenRules shows that calls without a cached token fail. Store codes and partner order codes get
 * uid() suffixes so that repeated runs do not collide in the test double.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.FengniaoTestSupport;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 蜂鸟 token 与 /fengniao 接口（透传到蜂鸟替身）
 */
class FengniaoApiTest extends FengniaoTestSupport {

    /**
     * 换 token：_AccessToken 按 expire_in、_Token 按 re_expire_in 缓存；授权码已用过（蜂鸟答非 200）时失败；
     * 商户在 Redis 里没有 token 时接口不发请求即失败
     */
    @Test
    void tokenRules() throws Exception {
        // The exchange must come first, because every assertion below reads what it left in Redis.
        token();
        String access = redis.opsForValue().get("fengniao:" + FN_MERCHANT + "_AccessToken");
        // The access token is cached as a bare string, while _Token holds the whole JSON reply, so
        // both keys must agree on access_token.
        JSONObject cached = JSON.parseObject(redis.opsForValue().get("fengniao:" + FN_MERCHANT + "_Token"));
        assertEquals(access, cached.getString("access_token"));
        assertNotNull(cached.getString("refresh_token"));
        long ttl = redis.getExpire("fengniao:" + FN_MERCHANT + "_AccessToken", TimeUnit.SECONDS);
        // _AccessToken lives at most expire_in seconds; for example, expire_in 86400 requires a
        // TTL in the range 1 to 86400.
        assertTrue(ttl > 0 && ttl <= cached.getLongValue("expire_in"), "ttl " + ttl);
        // _Token must outlive the access token, so the refresh token is still readable after the
        // access token key expires.
        assertTrue(redis.getExpire("fengniao:" + FN_MERCHANT + "_Token", TimeUnit.SECONDS) > cached.getLongValue("expire_in"));

        // 同一授权码再换一次：蜂鸟答 403
        assertTrue(failure("/fengniao/serverToken", "").contains("蜂鸟即配授权码获取Token失败"));
        // The failed second exchange must leave the cached access token unchanged.
        assertEquals(access, redis.opsForValue().get("fengniao:" + FN_MERCHANT + "_AccessToken"));

        // A fresh NO_TOKEN_ merchant code guarantees that Redis has no token cached for this
        // merchant.
        credentials("feng_niao", FN_APP, "NO_TOKEN_" + uid());
        String body = new JSONObject().fluentPut("merchantId", merchantId).fluentPut("channelType", "feng_niao").toJSONString();
        // Per the method comment, the missing token surfaces as this exception text before any
        // request reaches Fengniao.
        assertEquals("IllegalMonitorStateException: 蜂鸟即配授权码获取Token失败", failure("/fengniao/getAmount", body));
    }

    /**
     * Builds a create-store request with a fixed name, phone and address; callers choose
     * outShopCode and coordinates, and chainstores adds license hashes to the returned object.
     */
    private JSONObject store(String outShopCode, String lng, String lat) {
        return new JSONObject().fluentPut("headShopName", "蜂鸟测试店").fluentPut("contactPhone", "13800000000")
                .fluentPut("address", "南京东路1号").fluentPut("longitude", lng).fluentPut("latitude", lat)
                .fluentPut("positionSource", 3).fluentPut("outShopCode", outShopCode).fluentPut("categoryId", 11)
                .fluentPut("chainStoreType", 2);
    }

    /**
     * 门店：创建、查询、修改、列表、配送范围、图片上传
     */
    @Test
    void chainstores() throws Exception {
        credentials("feng_niao", FN_APP, FN_MERCHANT);
        token();
        String code = "S" + uid();
        // chain_store_id comes back as a string; the chainstoreRange call below parses it to an
        // int.
        String id = fnData("createChainstore", store(code, "121.4737", "31.2304")
                .fluentPut("medicalInstitutionLicensePicHash", "mi").fluentPut("medicineLicensePicHash", "md")).getString("chain_store_id");

        // Reading the store back by id confirms that the camelCase request fields appear under
        // snake_case reply names, including both license picture hashes.
        JSONObject shop = fnData("getShop", new JSONObject().fluentPut("chainStoreId", id));
        assertEquals("蜂鸟测试店", shop.getString("name"));
        assertEquals(code, shop.getString("out_shop_code"));
        assertEquals("mi", shop.getString("medical_institution_license_pic_hash"));
        assertEquals("md", shop.getString("medicine_license_pic_hash"));

        fnData("updateChainstore", new JSONObject().fluentPut("chainStoreId", id).fluentPut("headShopName", "改名店"));
        // After the rename, the store is looked up by outShopCode instead of by id, which covers
        // both query keys.
        assertEquals("改名店", fnData("getShop", new JSONObject().fluentPut("outShopCode", code)).getString("name"));
        JSONObject page = fnData("chainstoreQueryList", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 1000));
        // The test searches one page of up to 1000 stores for the new id and does not depend on
        // the store's position.
        assertTrue(page.getJSONArray("chain_store_list").stream().anyMatch(s -> id.equals(((JSONObject) s).getString("chain_store_id"))));
        assertEquals(code, fnData("chainstoreRange", new JSONObject().fluentPut("chainStoreId", Integer.parseInt(id))).getString("out_shop_code"));

        byte[] img = "png-bytes".getBytes(StandardCharsets.UTF_8);
        JSONObject file = fnData("uploadImg", new JSONObject().fluentPut("fileType", "png").fluentPut("fileBinary", Base64.getEncoder().encodeToString(img)));
        // The upload sends the base64 of the raw bytes, and the returned file_hash must be the
        // lowercase hex MD5 of those raw bytes (HexFormat.of() produces lowercase).
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(img)), file.getString("file_hash"));
    }

    /**
     * 订单：预下单、按预下单下单（扣余额）、详情、加小费、取消原因、骑手、投诉、索赔、预取消与取消
     */
    @Test
    void orders() throws Exception {
        credentials("feng_niao", FN_APP, FN_MERCHANT);
        token();
        String chainStoreId = fnData("createChainstore", store("S" + uid(), "121.4737", "31.2304")).getString("chain_store_id");
        String partner = "P" + uid();
        // This map is reused: the createOrder call adds its receiver, quote and tip fields to this
        // same object with fluentPut.
        JSONObject goods = new JSONObject().fluentPut("partnerOrderCode", partner).fluentPut("chainStoreId", chainStoreId)
                .fluentPut("receiverAddress", "南京西路100号").fluentPut("receiverLongitude", "121.4500").fluentPut("receiverLatitude", "31.2300")
                .fluentPut("goodsWeight", "2").fluentPut("goodsCount", 1).fluentPut("goodsActualAmountCent", 5000)
                .fluentPut("goodsItemList", List.of(new JSONObject().fluentPut("itemName", "花").fluentPut("itemQuantity", 1)));

        JSONObject quote = fnData("preCreateOrder", goods);
        // The first quote supplies both the fee checked below and the t_index_id that createOrder
        // must reference.
        JSONObject first = quote.getJSONArray("list").getJSONObject(0);
        long fee = first.getLongValue("actual_delivery_amount_cent");
        // The store and receiver are about 0.0237° of longitude apart at latitude 31.23, roughly
        // 2.2 km in a straight line, so the reported distance must exceed 2000.
        assertTrue(fee > 0 && quote.getLongValue("distance") > 2000, quote.toJSONString());

        long before = fnData("getAmount", new JSONObject()).getLongValue("balance_amount_cent");
        long orderId = fnData("createOrder", goods.fluentPut("receiverName", "李四").fluentPut("receiverPrimaryPhone", "13900000000")
                .fluentPut("preCreateOrderTIndexId", first.getString("t_index_id")).fluentPut("orderTipAmountCent", 100)).getLongValue("order_id");
        // The balance drops by the quoted fee plus the 100-cent tip; for example, 100000 before
        // with a fee of 1500 leaves 98400.
        assertEquals(before - fee - 100, fnData("getAmount", new JSONObject()).getLongValue("balance_amount_cent"));
        // Later queries identify the order by its partner code, not by order_id.
        JSONObject ref = new JSONObject().fluentPut("partnerOrderCode", partner);
        assertEquals(orderId, fnData("getOrderDetail", ref).getLongValue("order_id"));

        fnData("addTip", new JSONObject().fluentPut("orderId", orderId).fluentPut("addTipAmountCent", 300).fluentPut("thirdIndexId", 1L));
        // The 100-cent tip from creation plus the added 300 gives 400.
        assertEquals(400, fnData("getOrderDetail", ref).getLongValue("order_tip_amount_cent"));
        assertTrue(fnData("getCancelReasonList", ref).getJSONArray("cancel_reason_list").size() > 0);

        // The order is moved to status 20 before rider info is requested, and the carrier name
        // must then be present.
        simStatus(orderId, 20);
        assertNotNull(fnData("getKnightInfo", ref).getString("carrier_driver_name"));
        // clone() keeps the complaint and claim fields out of ref, which the later getOrderDetail
        // calls reuse.
        assertNotNull(fnData("complaintOrder", ref.clone().fluentPut("orderComplaintCode", 1).fluentPut("orderComplaintDesc", "慢")).get("complaint_id"));
        // fn is used instead of fnData so that the raw reply code can be read; a claim at this
        // stage must be answered with 422.
        assertEquals("422", fn("claimOrder", ref.clone().fluentPut("orderClaimCode", 1).fluentPut("orderClaimPriceCent", 100)).getString("code"));

        // The cost from the pre-cancel step is passed unchanged to the real cancel.
        long cost = fnData("preCancelOrder", ref.clone().fluentPut("orderCancelCode", 9)).getLongValue("actual_cancel_cost_cent");
        fnData("cancelOrder", ref.clone().fluentPut("orderCancelCode", 9).fluentPut("actualCancelCostCent", cost).fluentPut("orderCancelRole", 1));
        // After cancellation, the order detail reports status 4.
        assertEquals(4, fnData("getOrderDetail", ref).getIntValue("order_status"));
    }
}
