package com.eltavel.service;

import com.eltavel.pojo.bo.DicDocDetailBO;
import com.eltavel.pojo.entity.DicDocDetail;

import java.util.List;

/**
 * (DicDocDetail)表服务接口
 *
 */
public interface DicDocDetailService {

    /**
     * 根据上级行政区划代码查询
     * @param parentCode
     * @return
     */
    List<DicDocDetail> findByParentCode(String parentCode);
    /**
     * 查询所有省级行政区划
     * @return
     */
    List<DicDocDetail> findProvinceList();

    /**
     * 查询所有地市级行政区划
     * @param parentCode
     * @return
     */
    List<DicDocDetail> findCityList(String parentCode);

    /**
     * 查询所有区县级行政区划
     * @param parentCode
     * @return
     */
    List<DicDocDetail> findCountryList(String parentCode);

    /**
     * 根据区县名称和城市名称查询区县、市、省代码，查不到时抛出异常
     * @param district 区县名称
     * @param city 城市名称
     * @return
     */
    DicDocDetailBO findByCityAndDist(String district, String city);
}
