package com.eltavel.service;

import com.eltavel.business.dto.local.ShopReqDTO;
import com.eltavel.business.po.StationCommon;
import com.ebaiyihui.framework.response.BaseResponse;

public interface StationCommonService {

    /**
     * 保存门店或者商户信息
     * @param shopReq ShopReqDTO 门店信息
     * @return StationCommon 门店实体类
     */
    StationCommon save(ShopReqDTO shopReq);

    /**
     * 更新门店或者商户信息
     * @param stationCommon StationCommon 门店或者商户信息
     * @return boolean true成功 false失败
     */
    boolean update(StationCommon stationCommon);

    /**
     * 保存或更新门店或者商户信息
     * @param shopReq ShopReqDTO 门店信息
     * @return StationCommon 门店实体类
     */
    StationCommon saveOrUpdateByScId(ShopReqDTO shopReq);

    /**
     * 根据外部门店ID修改有门店信息
     * @param shopReq 门店及第三方渠道信息
     * @return StationCommon 门店实体类
     */
    StationCommon updateByScId(ShopReqDTO shopReq);

    /**
     * 获取第三方渠道信息
     * @param id 外部门店ID
     * @return BaseResponse<Object> 第三方渠道信息
     */
    BaseResponse<Object> getChannel(Long id);

    /**
     * 根据外部门店ID，查询门店信息
     * @param stationCommonId 外部门店ID
     * @return
     */
    StationCommon getByStationCommonId(Long stationCommonId);
}
