/*
 * Interceptor that requires a JWT in the "token" header and parses it with JwtUtil. It reads the
 * claims' subject as JSON for an Account and uses the account's viewId as a Redis key. The token
 * stored under that key must equal the presented one, so only the token currently stored for a
 * viewId is accepted. Each failure throws AuthException with a message that distinguishes a
 * missing, invalid, expired or superseded token.
 */
package com.eltavel.interceptor;

import com.eltavel.exception.AuthException;
import com.eltavel.pojo.entity.Account;
import com.eltavel.util.JwtUtil;
import com.google.gson.Gson;

import io.jsonwebtoken.Claims;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class JWTInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(JWTInterceptor.class);
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {
        String jwt = request.getHeader("token");
        if (jwt == null) {
            throw new AuthException("用户未登录，验证失败！");
        }

        Claims claims = null;
        // Any parse failure, whatever its cause, is logged and reported as an invalid token.
        try {
            claims = JwtUtil.parseJWT(jwt);
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new AuthException("不合法的身份令牌，请重新登录！");
        }

        String subject = claims.getSubject();
        Gson gson = new Gson();
        // The subject holds the account as JSON, which Gson maps onto Account.
        Account account = gson.fromJson(subject, Account.class);

        String viewId = account.getViewId();
        // The Redis key is the viewId itself; a missing key means the session is treated as
        // expired.
        String token = redisTemplate.opsForValue().get(viewId);

        if (token == null) {
            throw new AuthException("token失效，请重新登录！");
        }

        // A stored token that differs from the presented one is reported as a login on another
        // device.
        if (!token.equals(jwt)) {
            throw new AuthException("您已经在其他设备登录！");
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
