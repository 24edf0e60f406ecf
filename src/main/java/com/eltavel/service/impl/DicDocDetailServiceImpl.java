package com.eltavel.service.impl;

import com.eltavel.dao.DicDocDetailMapper;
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
        return findByParentCode(provinceCode);
    }

    @Override
    public List<DicDocDetail> findCountryList(String cityCode) {
        return findByParentCode(cityCode);
    }
}
