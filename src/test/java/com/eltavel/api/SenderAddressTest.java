/*
 * Tests the sender-address management endpoints under /manage/sender/address, where one save
 * creates a sender address, a Meituan local store and an SF local store together. The static
 * builders produce the three request bodies. save posts them and reads back the merchant's single
 * list entry. ok and failure wrap each manage call so a test can assert on the success code or on
 * the error text. The tests then drive updates, review results and Meituan store-status callbacks,
 * check both the responses and the database rows through jdbc, and show which store or review
 * statuses block later edits.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.MeituanTestSupport;
import com.eltavel.SharedTestSupport.Receiver;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.util.mt.Config;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * 发件地址与门店（/manage/sender/address，后台 token；美团门店提交到替身 Meituan 的 18103）
 */
class SenderAddressTest extends MeituanTestSupport {

    /**
     * Every endpoint name is appended to this base path, so it must keep its trailing slash.
     */
    static final String URL = "/manage/sender/address/";

    /**
     * Only the name and merchant vary, so an update with a new name is detectable while phone,
     * address and coordinates stay fixed. The longitude given here is what the first test expects
     * back as the Meituan store's shopLng.
     */
    static JSONObject sender(Long merchantId, String name) {
        return new JSONObject().fluentPut("senderName", name).fluentPut("senderMobile", "13900000000").fluentPut("merchantId", merchantId)
                .fluentPut("senderDetailedAddress", "北京市朝阳区望京街 9 号").fluentPut("senderLng", "116.398419")
                .fluentPut("senderLat", "39.985005").fluentPut("coordinateType", 0);
    }

    /**
     * The merchantId is a separate argument so saveChecksMerchant can give the Meituan store a
     * different merchant from the sender and trigger the mismatch rejection.
     */
    static JSONObject mtStore(Long merchantId, String shopName) {
        return new JSONObject().fluentPut("shopName", shopName).fluentPut("category", 1).fluentPut("secondCategory", 101)
                .fluentPut("deliveryServiceCodes", "4011").fluentPut("merchantId", merchantId);
    }

    /**
     * The SF store body keeps a fixed shop name; only its merchant varies.
     */
    static JSONObject sfStore(Long merchantId) {
        return new JSONObject().fluentPut("shopName", "测试品牌-望京店").fluentPut("merchantId", merchantId);
    }

    /** 保存一个发件地址，返回 findMerchantAddressList 的那一项 */
    JSONObject save(Merchant merchant) throws Exception {
        // All three parts go in one save request, keyed by the VO names the endpoint expects.
        ok("save", new JSONObject().fluentPut("saveSenderCommonReqVO", sender(merchant.getId(), "王五"))
                .fluentPut("saveMtLocalStoreReqVO", mtStore(merchant.getId(), "测试品牌-望京店")).fluentPut("sfLocalStoreReqVO", sfStore(merchant.getId())));
        JSONArray list = json(get(URL + "findMerchantAddressList").header("token", token())
                .param("merchantId", String.valueOf(merchant.getId()))).getJSONArray("data");
        // The list must hold exactly one entry, which relies on the merchant having no earlier
        // addresses.
        assertEquals(1, list.size());
        return list.getJSONObject(0);
    }

    /**
     * Requires code "1" and passes the whole response as the assertion message, so a rejection's
     * text shows up in the test failure; the data is returned as a string.
     */
    String ok(String path, JSONObject body) throws Exception {
        JSONObject resp = json(manage(URL + path, body));
        assertEquals("1", resp.getString("code"), resp.toJSONString());
        return resp.getString("data");
    }

    /** 美团门店状态回调 19103 */
    void shopStatus(String shopId, int status) throws Exception {
        // The shop_id and status fields are sent as message type 19103 to the Meituan callback
        // route, which must answer code 0.
        JSONObject msg = new JSONObject().fluentPut("shop_id", shopId).fluentPut("status", status);
        assertEquals(0, json(mtCallback("/api/callback/meituan", 19103, msg, null)).getIntValue("code"));
    }

    @Test
    void saveListDetailPageAndUpdate() throws Exception {
        Merchant merchant = merchant();
        JSONObject item = save(merchant);
        JSONObject common = item.getJSONObject("senderCommon");
        JSONObject mt = item.getJSONObject("mtLocalStore");
        JSONObject sf = item.getJSONObject("sfLocalStore");
        // 门店状态取美团接口的返回（替身：10 审核中），门店坐标、联系人来自发件地址
        assertEquals(10, mt.getIntValue("shopStatus"));
        assertEquals("116.398419", mt.getString("shopLng"));
        assertEquals("王五", mt.getString("contactName"));
        // The SF store also starts at status 10 right after save.
        assertEquals(10, sf.getIntValue("shopStatus"));
        // Two channels exist straight after save; meituanStoreStatusLocksEdits shows the count
        // rising to three once a Meituan store callback arrives.
        assertEquals(2, item.getJSONArray("senderAddressChannelList").size());

        // The detail endpoint needs all three ids taken from the list entry.
        JSONObject detailReq = new JSONObject().fluentPut("senderCommonId", common.getLong("id"))
                .fluentPut("mtLocalStoreId", mt.getLong("id")).fluentPut("sfLocalStoreId", sf.getLong("id"));
        JSONObject detail = json(manage(URL + "getMerchantAddressDetail", detailReq)).getJSONObject("data");
        assertEquals(mt.getString("shopId"), detail.getJSONObject("mtLocalStore").getString("shopId"));

        JSONObject paged = json(manage(URL + "findAllMerchantAddressList", new JSONObject().fluentPut("pageNum", 1).fluentPut("pageSize", 1))).getJSONObject("data");
        assertEquals(1, paged.getJSONArray("content").size());
        // With pageSize 1 every page holds one address, so totalPages must equal total; for
        // example, 5 addresses across all merchants give 5 pages.
        assertEquals(paged.getIntValue("total"), paged.getIntValue("totalPages"));

        // update：三部分一起改，美团门店换新 shopId 重新提交
        JSONObject newSender = sender(merchant.getId(), "赵六").fluentPut("id", common.getLong("id"));
        // Adding the saved id turns each builder body into an update of the existing row. The new
        // shop name lets the row check below confirm the rewrite.
        JSONObject newMt = mtStore(merchant.getId(), "测试品牌-酒仙桥店").fluentPut("id", mt.getLong("id"));
        JSONObject update = new JSONObject().fluentPut("updateSenderCommonReqVO", newSender).fluentPut("updateMtLocalStoreReqVO", newMt)
                .fluentPut("updateSfLocalStoreReqVO", sfStore(merchant.getId()).fluentPut("id", sf.getLong("id")));
        ok("update", update);
        // The Meituan store row takes its contact name from the updated sender. Its shop_id must
        // differ from the saved one because the store is submitted again.
        Map<String, Object> row = jdbc.queryForMap("select * from mt_local_store where id = ?", mt.getLong("id"));
        assertEquals("测试品牌-酒仙桥店", row.get("shop_name"));
        assertEquals("赵六", row.get("contact_name"));
        assertNotEquals(mt.getString("shopId"), row.get("shop_id"));
        assertEquals("赵六", jdbc.queryForObject("select sender_name from sender_common where id = ?", String.class, common.getLong("id")));

        // updateSenderCommon：更新发件地址，并按它改美团门店、重新提交
        newSender.put("senderMobile", "13700000000");
        // Updating only the sender also carries its phone into the Meituan store's contact_phone,
        // which is checked both through the detail endpoint and in the table.
        ok("updateSenderCommon", newSender);
        assertEquals("13700000000", json(manage(URL + "getMerchantAddressDetail", detailReq)).getJSONObject("data").getJSONObject("senderCommon").getString("senderMobile"));
        assertEquals("13700000000", jdbc.queryForObject("select contact_phone from mt_local_store where id = ?", String.class, mt.getLong("id")));

        // updateMtLocalStore
        newMt.put("shopName", "测试品牌-798 店");
        // Reuses the body from the combined update with only the shop name changed, so this
        // endpoint alone must rewrite shop_name.
        ok("updateMtLocalStore", newMt);
        assertEquals("测试品牌-798 店", jdbc.queryForObject("select shop_name from mt_local_store where id = ?", String.class, mt.getLong("id")));

        // 顺丰同城门店已审核通过：update 被拒，且不先向美团重新提交门店
        jdbc.update("update sf_local_store set shop_status = 20 where id = ?", sf.getLong("id"));
        // Config.SHOP_CREATE is a static setting shared across tests. It is saved here and
        // restored in finally so the redirect to the receiver cannot leak into other tests.
        String shopCreate = Config.SHOP_CREATE;
        try (Receiver meituan = new Receiver()) {
            Config.SHOP_CREATE = meituan.url();
            assertEquals("顺丰同城店铺已通过审核，当前修改操作失败！", failure(manage(URL + "update", update)));
            // An empty receiver proves the SF status check rejects the update before any Meituan
            // store submission is made.
            assertTrue(meituan.received.isEmpty());
        } finally {
            Config.SHOP_CREATE = shopCreate;
        }
    }

    @Test
    void sfMedicalAndJdReviews() throws Exception {
        Merchant merchant = merchant();
        // Only the sender id is needed by the review endpoints.
        Long id = save(merchant).getJSONObject("senderCommon").getLong("id");
        JSONObject review = new JSONObject().fluentPut("senderCommonId", id).fluentPut("rejectReason", "资质不全");
        // One review body serves both rejections: each sets its status to 30, and the reason is
        // stored for JD.
        ok("sfMedicalReviewRejected", review);
        ok("jdReviewRejected", review);
        Map<String, Object> row = jdbc.queryForMap("select * from sender_common where id = ?", id);
        assertEquals(30, row.get("sf_medical_status"));
        assertEquals(30, row.get("jd_status"));
        assertEquals("资质不全", row.get("jd_reject_reason"));

        JSONObject update = sender(merchant.getId(), "赵六").fluentPut("id", id);
        // Passing the SF medical review also stores the hospital code and secret key, which are
        // added to the same body.
        review.put("sfMedicalHospitalCode", "H001");
        review.put("sfMedicalSecretKey", "secret");
        ok("sfMedicalReviewPassed", review);
        row = jdbc.queryForMap("select * from sender_common where id = ?", id);
        assertEquals(20, row.get("sf_medical_status"));
        assertEquals("H001", row.get("sf_medical_hospital_code"));
        // Once SF medical is at 20, sender edits are refused.
        assertEquals("顺丰医疗配送审核通过，不能进行修改！", failure(manage(URL + "updateSenderCommon", update)));

        // Putting SF medical back to 30 isolates the JD lock, so the next refusal message must
        // come from the JD status.
        jdbc.update("update sender_common set sf_medical_status = 30 where id = ?", id);
        ok("jdReviewPassed", review);
        assertEquals(20, jdbc.queryForObject("select jd_status from sender_common where id = ?", Integer.class, id));
        assertEquals("京东配送审核通过，不能进行修改！", failure(manage(URL + "updateSenderCommon", update)));

        review.put("senderCommonId", -1L);
        // An id with no row makes the review report the data as deleted.
        assertEquals("数据已删除，审核失败！", failure(manage(URL + "jdReviewPassed", review)));
    }

    @Test
    void meituanStoreStatusLocksEdits() throws Exception {
        Merchant merchant = merchant();
        JSONObject item = save(merchant);
        JSONObject mt = item.getJSONObject("mtLocalStore");
        // Both bodies carry the saved ids so they address the existing rows.
        JSONObject sender = sender(merchant.getId(), "赵六").fluentPut("id", item.getJSONObject("senderCommon").getLong("id"));
        JSONObject store = mtStore(merchant.getId(), "测试品牌-望京店").fluentPut("id", mt.getLong("id"));
        JSONObject update = new JSONObject().fluentPut("updateSenderCommonReqVO", sender).fluentPut("updateMtLocalStoreReqVO", store);

        // 美团门店状态回调：写门店状态，并给发件地址加上美团配送渠道
        shopStatus(mt.getString("shopId"), 20);
        // The callback raised the channel count from two to three.
        assertEquals(3, jdbc.queryForObject("select count(*) from sender_address_channel where sender_common_id = ?", Integer.class, sender.get("id")));
        // At status 20 the store and sender endpoints refuse with different messages.
        assertEquals("店铺审核通过，不能进行修改！", failure(manage(URL + "updateMtLocalStore", store)));
        assertEquals("美团店铺审核通过，不能进行修改！", failure(manage(URL + "updateSenderCommon", sender)));
        // Statuses 30 and 40 also lock edits, each with its own message; the combined update
        // reports the store status.
        shopStatus(mt.getString("shopId"), 30);
        assertEquals("店铺创建成功，不能进行修改！", failure(manage(URL + "update", update)));
        shopStatus(mt.getString("shopId"), 40);
        assertEquals("店铺可上线可发单，不能进行修改！", failure(manage(URL + "updateMtLocalStore", store)));
        // 驳回后可以再改
        shopStatus(mt.getString("shopId"), 10);
        // After status 10 the same store edit succeeds again.
        ok("updateMtLocalStore", store);
        // 每次门店状态回调不再重复加美团配送渠道
        assertEquals(3, jdbc.queryForObject("select count(*) from sender_address_channel where sender_common_id = ?", Integer.class, sender.get("id")));
    }

    @Test
    void saveChecksMerchant() throws Exception {
        Merchant merchant = merchant();
        // The Meituan store's merchant is one more than the sender's, so the ids disagree.
        JSONObject body = new JSONObject().fluentPut("saveSenderCommonReqVO", sender(merchant.getId(), "王五"))
                .fluentPut("saveMtLocalStoreReqVO", mtStore(merchant.getId() + 1, "店")).fluentPut("sfLocalStoreReqVO", sfStore(merchant.getId()));
        assertEquals("MerchantId不一致，参数校验不通过！", failure(manage(URL + "save", body)));
        // With sender and Meituan store both at -5 they agree, and -5 names no merchant, so the
        // merchant lookup fails instead.
        body.fluentPut("saveSenderCommonReqVO", sender(-5L, "王五")).fluentPut("saveMtLocalStoreReqVO", mtStore(-5L, "店"));
        assertEquals("商户不存在，参数校验不通过！", failure(manage(URL + "save", body)));
    }
}
