/*
 * Authenticates each incoming API request by checking a signature over the raw JSON body before
 * the handler runs. It reads the body through a wrapper, takes the expected signature from the
 * `sign` request parameter, and flattens the JSON fields into a string map. It then checks the
 * timestamp freshness, looks up the merchant by `merchant_id`, and matches `app_id` against that
 * merchant's test or formal app id. The signature is recomputed with the matching secret. Every
 * failure throws AuthException; the method never returns false.
 */
package com.eltavel.common.interceptor;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.config.RequestWrapper;
import com.eltavel.exception.AuthException;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.service.MerchantService;
import com.eltavel.util.NewSignUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

@Component
public class NewAuthInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(NewAuthInterceptor.class);

    private static final String TEST_ENVIRONMENT = "test";

    private static final String PRO_ENVIRONMENT = "pro";

    /**
     * Selects which of the merchant's app id and secret pairs are used: "test" or "pro"; any other
     * value rejects every request.
     */
    @Value("${api-info.environment}")
    private String environment;


    @Autowired
    private MerchantService merchantService;


    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // The body is read once here and the same raw string is both parsed and signed, so the
        // signature covers the exact bytes sent, not the parsed map.
        RequestWrapper requestWrapper = new RequestWrapper(request);
        //对请求的内容进行验签
        //读取请求内容
        String body = requestWrapper.getBody();
        //校验签名是否为空
        String sign = request.getParameter("sign");
        if (sign == null || "".equals(sign)) {
            throw new AuthException("签名不能为空！");
        }
        // A body that parses to null, such as an empty one, is rejected here before any field
        // lookup.
        JSONObject jsonObject = JSONObject.parseObject(body);
        if (jsonObject == null) {
            throw new AuthException("请求参数不能为空！");
        }
        Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
        Map<String, String> map = new HashMap<String, String>(16);
        //取出所有的key -value
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            // Non-null values are flattened with toString, so a numeric timestamp field becomes
            // its decimal text and can be parsed below.
            String val = entry.getValue() == null ? null : entry.getValue().toString();
            map.put(key, val);
        }
        //校验签名是否过期
        //先判断时间是否为空
        String timestamp = map.get("timestamp");
        if (timestamp == null || "".equals(timestamp)) {
            throw new AuthException("鉴权时间戳缺失");
        }

        //获取系统时间（秒）
        long currentTimeMillis = System.currentTimeMillis() / 1000L;
        // A timestamp that is not a plain integer makes parseLong throw NumberFormatException,
        // which is not an AuthException.
        long reqTime = Long.parseLong(timestamp);
        // Both values are in seconds, so this rejects a timestamp more than 1000 seconds ahead of
        // the server clock, such as one sent in milliseconds, which is about 1000 times larger.
        if (currentTimeMillis + 1 * 1000 < reqTime) {
            log.info("currentTimeMillis = " + currentTimeMillis);
            log.info("reqTime = " + reqTime);
            throw new AuthException("时间戳需要精确到秒！");
        }

        // The request must lie within 300 seconds of server time in either direction; for example,
        // with now = 1000 a reqTime of 1301 fails and 1300 passes.
        if (Math.abs(currentTimeMillis - reqTime) > 5 * 60) {
            log.info("currentTimeMillis：" + currentTimeMillis);
            log.info("reqTime：" + reqTime);
            throw new AuthException("签名已经过期");
        }

        // 取商户id和appId
        String appId = map.get("app_id");
        if (appId == null || "".equals(appId.trim())) {
            throw new AuthException("appId不能为空！");
        }
        String merchantId = map.get("merchant_id");
        if (merchantId == null || "".equals(merchantId.trim())) {
            throw new AuthException("merchantId不能为空！");
        }

        //处理验签逻辑
        String mSign = "";
        // A merchant_id that is not a valid long makes Long.valueOf throw NumberFormatException
        // before the lookup.
        Merchant merchant = merchantService.selectByPrimaryKey(Long.valueOf(merchantId));

        if (merchant == null) {
            throw new AuthException("应用不存在！");
        }
        //测试环境用
        if (TEST_ENVIRONMENT.equals(environment)) {
            String testAppId = merchant.getTestAppId();
            if (!appId.equals(testAppId)) {
                throw new AuthException("应用不存在！");
            }
            String testAppSecret = merchant.getTestAppSecret();
            //生成签名
            mSign =NewSignUtil.sign(body , appId , testAppSecret);
            if (!mSign.equals(sign)) {
               throw new AuthException("签名错误");
            }
            //生产环境用
        } else if (PRO_ENVIRONMENT.equals(environment)) {
            String formalAppId = merchant.getFormalAppId();
            if (!appId.equals(formalAppId)) {
                throw new AuthException("应用不存在！");
            }
            String formalAppSecret = merchant.getFormalAppSecret();
            //生成签名
            mSign = NewSignUtil.sign(body , appId , formalAppSecret);
            //验证签名
            if (!mSign.equals(sign) ) {
                throw new AuthException("签名错误");
            }
        } else {
            throw new AuthException("环境信息错误，请联系开发人员！");
        }
        return true;
    }
}
