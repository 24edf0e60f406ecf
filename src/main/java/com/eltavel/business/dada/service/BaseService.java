/*
 * Immutable pair of a Dada endpoint path or full URL and the JSON business parameters to send to
 * it.
 */
package com.eltavel.business.dada.service;

/**
 * 达达接口请求：接口路径（或完整地址）与业务参数 JSON
 */
public class BaseService {

    private final String url;

    private final String params;

    public BaseService(String url, String params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }
}
