/*
 * Spring MVC interceptor that authenticates a request from its JSON body. It flattens the body
 * into a string map and looks up the merchant by merchantId. It then checks appId against that
 * merchant's test or production app id, chosen by the environment property, and hands the map and
 * the matching secret to BYSignUtil.checkSign. Every failed check throws AuthException instead of
 * returning false, and returning true lets the handler run.
 */
package com.eltavel.interceptor;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.config.RequestWrapper;
import com.eltavel.exception.AuthException;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.service.MerchantService;
import com.eltavel.util.BYSignUtil;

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
import org.springframework.web.servlet.ModelAndView;

@Component
public class AuthInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(AuthInterceptor.class);

    private static final String TEST_ENVIRONMENT = "test";

    private static final String PRO_ENVIRONMENT = "pro";


    /**
     * Injected from the "environment" property; only "test" and "pro" are accepted by preHandle.
     */
    @Value("${environment}")
    private String environment;

    @Autowired
    private MerchantService merchantService;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {
        log.info("environment = " + environment);
        // The body is read through a new RequestWrapper built around the incoming request.
        RequestWrapper requestWrapper = new RequestWrapper(request);
        String body = requestWrapper.getBody();
        log.info(("body = " + body));

        JSONObject jsonObject = JSONObject.parseObject(body);
        // A body that parses to null is rejected before any field is read.
        if (jsonObject == null) {
            throw new AuthException("请求参数不能为空！");
        }

        Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
        Map<String, String> map = new HashMap<>();
        // Null-valued fields are skipped, so they are absent from the map given to checkSign;
        // other values are converted with toString, so nested objects become their toString text.
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            if (entry.getValue() == null) {
                continue;
            }
            String val = entry.getValue().toString();

            map.put(key, val);
        }

        String appId = map.get("appId");
        // The value is trimmed before the emptiness test, so a value of only spaces is rejected as
        // well.
        if (appId == null || "".equals(appId.trim())) {
            throw new AuthException("appId不能为空！");
        }
        String merchantId = map.get("merchantId");
        if (merchantId == null || "".equals(merchantId.trim())) {
            throw new AuthException("merchantId不能为空！");
        }

        // Long.valueOf throws NumberFormatException for a non-numeric merchantId such as "abc",
        // which is not an AuthException.
        Merchant merchant = merchantService.selectByPrimaryKey(Long.valueOf(merchantId));

        if (merchant == null) {
            throw new AuthException("应用不存在！");
        }

        // The environment picks the credential pair: with "test", appId must equal testAppId and
        // the test secret is used; with "pro", the formal pair is used; any other value is
        // rejected.
        if (TEST_ENVIRONMENT.equals(environment)) {

            String testAppId = merchant.getTestAppId();
            if (!appId.equals(testAppId)) {
                throw new AuthException("应用不存在！");
            }

            String testAppSecret = merchant.getTestAppSecret();
            // The return value of checkSign is not used; the request reaches return true once this
            // call completes normally.
            BYSignUtil.checkSign(map, testAppSecret);

        } else if (PRO_ENVIRONMENT.equals(environment)) {

            String formalAppId = merchant.getFormalAppId();
            if (!appId.equals(formalAppId)) {
                throw new AuthException("应用不存在！");
            }

            String formalAppSecret = merchant.getFormalAppSecret();
            BYSignUtil.checkSign(map, formalAppSecret);
        } else {
            throw new AuthException("环境信息错误，请联系开发人员！");
        }

        return true;
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
            ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
            throws Exception {

    }
}
