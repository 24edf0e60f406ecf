/*
 * Looks up Dada city codes in the local dic_dada_city table through the injected mapper. The
 * inherited BaseService call is fixed to the city-code URL.
 */
package com.eltavel.business.dada.service;

import com.eltavel.business.dada.config.UrlConstant;
import com.eltavel.business.po.DicDadaCity;
import com.eltavel.dao.DicDadaCityMapper;

import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 查询城市code
 */
@Service
public class CityCodeService extends BaseService {

    @Resource
    private DicDadaCityMapper dicDadaCityMapper;

    /**
     * Params stay null here, so only the URL reaches BaseService.
     */
    public CityCodeService() {
        super(UrlConstant.CITY_CODE_URL, null);
    }

    public CityCodeService(String params) {
        super(UrlConstant.CITY_CODE_URL, params);
    }

    /**
     * 按城市名称（dic_dada_city）查询达达城市编码，未收录时为 null
     */
    public String getCityCodeByName(String cityName) {
        DicDadaCity city = dicDadaCityMapper.selectOneByCityName(cityName);
        // A city with no row returns null instead of throwing, so callers must check for null.
        return Objects.isNull(city) ? null : city.getCityCode();
    }
}
