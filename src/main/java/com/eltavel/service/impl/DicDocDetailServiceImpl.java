/*
 * Reads region dictionary entries through DicDocDetailMapper. Cities and counties both come from
 * the same child lookup by parent code: a province code yields its cities and a city code yields
 * its counties. findByCityAndDist resolves a district and city given by name, and fails with code
 * "500" when nothing matches.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.DicDocDetailMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.bo.DicDocDetailBO;
import com.eltavel.pojo.entity.DicDocDetail;
import com.eltavel.service.DicDocDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DicDocDetailServiceImpl implements DicDocDetailService {
    @Autowired
    private DicDocDetailMapper dicDocDetailMapper;

    @Override
    public List<DicDocDetail> findByParentCode(String parentCode) {
        return dicDocDetailMapper.findByParentCode(parentCode);
    }

    @Override
    public List<DicDocDetail> findProvinceList() {
        return dicDocDetailMapper.findProvinceList();
    }

    @Override
    public List<DicDocDetail> findCityList(String provinceCode) {
        // The province code serves as the parent code of its cities.
        return findByParentCode(provinceCode);
    }

    @Override
    public List<DicDocDetail> findCountryList(String cityCode) {
        return findByParentCode(cityCode);
    }

    @Override
    public DicDocDetailBO findByCityAndDist(String district, String city) {
        DicDocDetailBO dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(district, city);
        if (dicDocDetailBO == null) {
            // The message puts the city and district names side by side, city first, with no
            // separator.
            throw new BusinessException("500", "地区填写有误：" + city + district);
        }
        return dicDocDetailBO;
    }
}
