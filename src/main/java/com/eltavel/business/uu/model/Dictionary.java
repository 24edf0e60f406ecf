/*
 * Ordered parameter map; Add is put, so a repeated key replaces the value but keeps its first
 * position.
 */
package com.eltavel.business.uu.model;

import java.util.LinkedHashMap;

/**
 * UU 请求参数表（按加入顺序保存）
 */
public class Dictionary<K, V> extends LinkedHashMap<K, V> {

    public void Add(K key, V value) {
        put(key, value);
    }
}
