/*
 * Thin wrapper over StringRedisTemplate that gets, sets and deletes string values.
 */
package com.eltavel.util;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 工具
 */
@Component
public class RedisUtil {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * Returns the stored String typed as Object, or null when the key is absent.
     */
    public Object get(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    public void set(String key, String value) {
        // No expiry is set, so the value stays until it is deleted or overwritten.
        stringRedisTemplate.opsForValue().set(key, value);
    }

    public void del(String key) {
        stringRedisTemplate.delete(key);
    }
}
