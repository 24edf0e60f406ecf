/*
 * Issues and verifies HS256 JSON Web Tokens. createJWT and parseJWT both derive the signing key
 * from JWT_SECRET through generalKey, so a token parses only if it was signed with that same
 * derived key. Issued tokens expire EXPIRE_TIME after creation.
 */
package com.eltavel.util;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Date;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class JwtUtil {

    //JWT签名秘钥
    public static final String JWT_SECRET = "JWT_SECRET_PLACEHOLDER";
    //JWT超时时间，单位毫秒
    public static final int EXPIRE_TIME = (1000 * 60 * 60);//1小时

    /**
     * The key material is the Base64 text of the UTF-8 secret, not the secret bytes themselves, so
     * any other code signing these tokens must derive the key the same way.
     */
    public static SecretKey generalKey(String secryKey) {
        Charset charset = Charset.forName("utf-8"); // 字符集
        Base64.Encoder encoder = Base64.getEncoder();
        byte[] encodedKey = encoder.encode(secryKey.getBytes(charset));
        SecretKey key = new SecretKeySpec(encodedKey, 0, encodedKey.length, "AES");
        return key;
    }

    /**
     * @param subject   JWT数据
     * @return tokenStr  返回JWT前端数据
     * @throws Exception
     */
    public static String createJWT(String jwtId, String subject) throws Exception{
        // 1. 声明签名方式：SignatureAlgorithm.HS256为HMAC-SHA签名方式
        SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.HS256;

        // 2. 生成签名密钥
        long nowTime = System.currentTimeMillis();
        Date issuedAt = new Date(nowTime);
        // 密钥
        SecretKey key = generalKey(JWT_SECRET);

        // 3. 创建一个JwtBuilder,设置JWT Token的body
        JwtBuilder builder = Jwts.builder().setId(jwtId)
                .setIssuedAt(issuedAt)
                .setSubject(subject)//JWT数据
                .signWith(signatureAlgorithm, key);

        // 达到指定期限，无法解析，过期
        long expTime=EXPIRE_TIME;
        // This is always true for the current constant, giving exp = now + 3,600,000 ms; a
        // negative EXPIRE_TIME would issue tokens with no exp claim.
        if (expTime >= 0) {
            long exp = nowTime + expTime;
            builder.setExpiration(new Date(exp));
        }

        // 4.生成JWT Token
        return builder.compact();
    }

    /**
     * 解密JWT
     * @param jwt
     * @return
     * @throws Exception
     */
    public static Claims parseJWT(String jwt) throws Exception{
        //签名秘钥，和生成的签名的秘钥一模一样
        SecretKey key = generalKey(JWT_SECRET);
        // 得到DefaultJwtParser
        Claims claims = Jwts.parser()
                // 设置签名的秘钥
                .setSigningKey(key)
                // 设置需要解析的jwt
                .parseClaimsJws(jwt).getBody();
        // 获取Claims
        return claims;
    }
}
