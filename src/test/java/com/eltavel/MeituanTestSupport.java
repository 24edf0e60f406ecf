/*
 * Base class for local-delivery tests run through MockMvc against the real database and Redis.
 * merchant() inserts a merchant with random test credentials, and mtLocalCredentials attaches the
 * mt_local channel to it. token() places a JWT in Redis so that requests built by manage() pass
 * the back-office check. open() builds signed open-API requests from a merchant's test app id and
 * secret, and mtCallback builds signed form callbacks. json() and failure() turn a request into
 * its JSON reply or into the message of what it threw.
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.dao.MerchantMapper;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.util.JwtUtil;
import com.eltavel.util.NewSignUtil;
import com.eltavel.util.mt.Config;
import com.eltavel.util.mt.util.RequestUtils;
import com.eltavel.util.mt.util.SignUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 美团测试的公共部分：商户、后台 token、开放接口签名、美团回调表单
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class MeituanTestSupport {

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected MerchantMapper merchantMapper;
    @Autowired
    protected StringRedisTemplate redis;

    /**
     * The first 12 hex digits of a random UUID with the dashes removed.
     */
    protected static String uid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** 新商户（测试环境密钥） */
    protected Merchant merchant() {
        Merchant merchant = new Merchant();
        merchant.setViewId(uid());
        merchant.setStatus(1);
        merchant.setTestAppId("APPID" + uid());
        merchant.setTestAppSecret("APPSECRET" + uid());
        // open() later sends merchant.getId() as merchant_id, so later requests rely on the object
        // returned here.
        merchantMapper.insert(merchant);
        return merchant;
    }

    /** 商户的美团渠道（mt_local）身份信息 */
    protected void mtLocalCredentials(long merchantId) {
        // app_id and third_merchant_id are derived from the id: merchant 42 gets dev42 and mt42.
        // The secret is the literal "secret".
        jdbc.update("INSERT INTO merchant_third_channel (merchant_id, type, app_id, app_secret, third_merchant_id, status) VALUES (?,?,?,?,?,1)",
                merchantId, "mt_local", "dev" + merchantId, "secret", "mt" + merchantId);
    }

    /** 后台 token：与 AccountServiceImpl.login 一样签 JWT 并放进 Redis（60 分钟） */
    protected String token() throws Exception {
        String viewId = "mt-test-" + uid();
        // The subject is the view id, and the claims JSON carries the same id. Each call makes a
        // new view id, so one token does not overwrite another in Redis.
        String token = JwtUtil.createJWT(viewId, "{\"viewId\":\"" + viewId + "\"}");
        redis.opsForValue().set(viewId, token, java.time.Duration.ofMinutes(60));
        return token;
    }

    protected MockHttpServletRequestBuilder manage(String url, Object body) throws Exception {
        // Each manage() call mints a fresh token through token().
        return post(url).header("token", token()).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body));
    }

    /** 开放接口：请求体带 merchant_id、app_id、timestamp，query 参数 sign = NewSignUtil.sign(请求体) */
    protected MockHttpServletRequestBuilder open(String url, Merchant merchant, Map<String, Object> body) {
        // Uses the timestamp in seconds, and passes a null sign so the other overload computes it.
        return open(url, merchant, body, System.currentTimeMillis() / 1000, null);
    }

    /** sign 为 null 时按请求体签名 */
    protected MockHttpServletRequestBuilder open(String url, Merchant merchant, Map<String, Object> body, long timestamp, String sign) {
        // Copies the body into an insertion-ordered map, leaving the caller's map untouched.
        // merchant_id, app_id and timestamp override any caller keys of the same name, but those
        // keys keep their earlier position.
        Map<String, Object> all = new LinkedHashMap<>(body);
        all.put("merchant_id", merchant.getId());
        all.put("app_id", merchant.getTestAppId());
        all.put("timestamp", timestamp);
        // The sign is computed over exactly this JSON string, and the same string is sent as the
        // body.
        String json = JSON.toJSONString(all);
        if (sign == null) {
            // Passing an explicit sign, or an old timestamp through this overload, builds a
            // request whose signature or time no longer matches the body.
            sign = NewSignUtil.sign(json, merchant.getTestAppId(), merchant.getTestAppSecret());
        }
        // The sign travels as a query parameter, not inside the JSON.
        return post(url).param("sign", sign).contentType(MediaType.APPLICATION_JSON).content(json);
    }

    protected JSONObject json(MockHttpServletRequestBuilder request) throws Exception {
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** 美团回调表单（旧接口 /api/callback/meituan 用 mt.sign-key 签名） */
    protected MockHttpServletRequestBuilder mtCallback(String url, int msgType, Object message, String signKey) {
        Map<String, String> form = new HashMap<>();
        form.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        form.put("developerId", "100001");
        form.put("businessId", "2");
        // opBizCode is present even though empty, so it is part of the map that gets signed.
        form.put("opBizCode", "");
        form.put("msgId", uid());
        form.put("msgType", String.valueOf(msgType));
        form.put("message", JSON.toJSONString(message));
        // The sign is computed once every other field is in place and is then added to the form. A
        // null signKey falls back to Config.SIGN_KEY.
        form.put("sign", SignUtil.getSign(signKey == null ? Config.SIGN_KEY : signKey, form));
        return post(url).contentType(MediaType.APPLICATION_FORM_URLENCODED).content(RequestUtils.generateRequestStr(form));
    }

    /** 请求以异常结束时（MockMvc 不转错误页）取出程序抛出的异常信息 */
    protected String failure(MockHttpServletRequestBuilder request) {
        try {
            mvc.perform(request);
        } catch (Exception e) {
            // Returns the first cause's message, not the deepest one; with no cause it returns the
            // exception's own message.
            return e.getCause() == null ? e.getMessage() : e.getCause().getMessage();
        }
        // Reached only when perform returned normally, which includes replies with an error
        // status.
        throw new AssertionError("request did not fail");
    }
}
