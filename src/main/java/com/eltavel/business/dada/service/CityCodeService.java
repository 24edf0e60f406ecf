package com.eltavel.business.dada.service;

import com.eltavel.business.dada.config.UrlConstant;

/**
 * @Description: 查询城市code
 */
public class CityCodeService extends BaseService {

    /**
     * Each instance is bound to the city code URL, with params passed to the base class.
     */
    public CityCodeService(String params) {
        super(UrlConstant.CITY_CODE_URL, params);
    }
}
