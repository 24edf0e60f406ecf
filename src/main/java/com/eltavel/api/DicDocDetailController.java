/*
 * Serves the province, city and district lists from the DicDocDetail dictionary under /manage/dic,
 * one level per endpoint; a client walks down by passing a province code to get cities and then a
 * city code to get districts.
 */
package com.eltavel.api;

import com.eltavel.pojo.entity.DicDocDetail;
import com.eltavel.service.DicDocDetailService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "字典表相关接口（目前省市区）")
@RequestMapping("/manage/dic/")
public class DicDocDetailController {
    private static final Logger log = LoggerFactory.getLogger(DicDocDetailController.class);

    @Autowired
    private DicDocDetailService dicDocDetailService;

    @ApiOperation("查询省列表")
    @GetMapping("/findProvinceList")
    public BaseResponse findProvinceList() {
        List<DicDocDetail> dicDocDetailList = dicDocDetailService.findProvinceList();
        return BaseResponse.success(dicDocDetailList);
    }

    @ApiOperation("查询市列表")
    @GetMapping("/findCityList")
    public BaseResponse findCityList(String provinceCode) {
        List<DicDocDetail> dicDocDetailList = dicDocDetailService.findCityList(provinceCode);
        return BaseResponse.success(dicDocDetailList);
    }

    @ApiOperation("查询区列表")
    @GetMapping("/findCountryList")
    public BaseResponse findCountryList(String cityCode) {
        List<DicDocDetail> dicDocDetailList = dicDocDetailService.findCountryList(cityCode);
        return BaseResponse.success(dicDocDetailList);
    }
}
