/*
 * Persists and queries the delivery channels attached to a store, keyed by stationCommonId and
 * channel type. Queries by store return all channels, their ChannelsDTO view, or those of one
 * logistics type. A query by store and type returns the origin shop id or a single channel. The
 * block after them provides primary-key CRUD with Selective variants.
 */
package com.eltavel.dao;

import com.eltavel.business.dto.local.ChannelsDTO;
import com.eltavel.business.po.StationChannel;

import java.util.List;
import java.util.Optional;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StationChannelMapper {

    /**
     * 保存某一个渠道
     * @param stationChannel
     * @return
     */
      int insertOne(StationChannel stationChannel);

    /**
     * 根据门店ID查询所有的渠道
     * @param stationCommonId
     * @return
     */
    List<StationChannel> selectList(Long stationCommonId);
    /**
     * Returns the same store's channels projected into ChannelsDTO instead of StationChannel
     * entities.
     */
    List<ChannelsDTO>  selectChannelList(Long stationCommonId);

    /**
     * 根据门店ID和物流类型 查询所有的渠道
     * @param stationCommonId 门店ID
     * @param logisticsType 物流类型
     * @return
     */
    List<StationChannel> getChannelsByCommonId(@Param("stationCommonId") Long stationCommonId, @Param("logisticsType") String logisticsType);

    /**
     * 根据外部门店Id查询
     * @param id
     * @return
     */
    StationChannel  selectById(Long id);

    /**
     * 根据门店ID和渠道类型 查询 源头门店ID
     * @param stationCommonId
     * @param type
     * @return
     */
    String selectOriginShopIdByIdAndType(@Param("stationCommonId") Long stationCommonId, @Param("type") String type);

    /**
     * Wraps the single channel for a store and type in an Optional, unlike selectById, which
     * returns the entity directly.
     */
    Optional<StationChannel> getOneByIdAndType(@Param("stationCommonId") Long stationCommonId, @Param("type") String type);

    int deleteByPrimaryKey(Long id);

    int insert(StationChannel record);

    int insertSelective(StationChannel record);

    StationChannel selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(StationChannel record);

    int updateByPrimaryKey(StationChannel record);
}
