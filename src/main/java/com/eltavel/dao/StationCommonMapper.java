/*
 * Inserts, updates and reads StationCommon store records. The two update methods take the whole
 * entity, and one record can be read directly by id or wrapped in an Optional by stationCommonId.
 */
package com.eltavel.dao;

import com.eltavel.business.po.StationCommon;

import java.util.Optional;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StationCommonMapper {

    void insertOne(StationCommon stationCommon);

    /**
     * 根据外部门店ID更新 更新第三方同步状态等
     * @return
     */
    int updateOne(StationCommon stationCommon);

    /**
     * 根据外部ID更新 更新商户门店信息
     */
    void updateMerchantInfoByCommonId(StationCommon stationCommon);

    StationCommon selectOne(Long id);

    /**
     * Returns an Optional, unlike selectOne, which returns the entity directly.
     */
    Optional<StationCommon> getByStationCommonId(Long stationCommonId);
}
